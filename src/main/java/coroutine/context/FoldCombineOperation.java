/*
 * Two-argument lambda used as the fold step of plus: given the accumulated context and one
 * incoming element, it returns the merged context. It first drops any existing element with the
 * same key, then appends the incoming one, keeping a ContinuationInterceptor, if present, as the
 * outermost right-hand part.
 */
package coroutine.context;

import Ka.Function2;

import La.Intrinsics;
import La.Lambda;

public final class FoldCombineOperation extends Lambda implements Function2 {
    /**
     * Holds no state, so this one arity-2 instance is shared.
     */
    public static final FoldCombineOperation INSTANCE = new FoldCombineOperation(2);

    public FoldCombineOperation(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object acc, Object element) {
        CoroutineContext result;
        CoroutineContext context = (CoroutineContext) acc;
        CoroutineContext.Element added = (CoroutineContext.Element) element;
        Intrinsics.checkNotNullParameter(context, "acc");
        Intrinsics.checkNotNullParameter(added, "element");
        // Removing added's key first means a duplicate key is replaced, not kept twice; if nothing
        // else remains, added alone is the result.
        CoroutineContext remaining = context.minusKey(added.getKey());
        if (remaining == EmptyCoroutineContext.INSTANCE) {
            return added;
        }
        // The interceptor is placed at the end of the combined context.
        ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) remaining.get(ContinuationInterceptor.a_2.a);
        if (continuationInterceptor == null) {
            return new CombinedContext(remaining, added);
        }
        CoroutineContext rest = remaining.minusKey(ContinuationInterceptor.a_2.a);
        if (rest == EmptyCoroutineContext.INSTANCE) {
            result = new CombinedContext(added, continuationInterceptor);
        } else {
            // Example: acc holds A and interceptor I, added is B: rest is A, so the result is
            // CombinedContext(CombinedContext(A, B), I); if acc held only I, rest is empty and the
            // result is CombinedContext(B, I).
            result = new CombinedContext(new CombinedContext(rest, added), continuationInterceptor);
        }
        return result;
    }
}
