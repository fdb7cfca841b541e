/*
 * Context element type for interception, stored and looked up under the singleton key a_2.a, as
 * FoldCombineOperation does.
 */
package coroutine.context;

import xa.j_2;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    j_2 interceptContinuation(Continuation continuation);

    void u0(Continuation<?> continuation);

    final class a_2 implements CoroutineContext.b_2<ContinuationInterceptor> {
        public static final a_2 a = new a_2();
    }
}
