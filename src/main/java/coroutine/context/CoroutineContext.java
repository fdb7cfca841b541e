/*
 * Defines a context as a set of elements addressed by keys of type b_2, where each Element is
 * itself a context holding only itself. fold walks the elements into an accumulator, get finds one
 * by key, minusKey removes one and plus merges two contexts.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public interface CoroutineContext {
    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    <E extends Element> E get(b_2<E> key);

    CoroutineContext minusKey(b_2<?> key);

    CoroutineContext plus(CoroutineContext context);

    interface b_2<E extends Element> {
    }

    interface Element extends CoroutineContext {
        b_2<?> getKey();

        final class a_3 {
            public static <E extends Element> E a(Element element, b_2<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Keys are compared with null-safe equality; on a mismatch get yields null.
                return !Intrinsics.areEqual(element.getKey(), key) ? null : (E) element;
            }

            public static CoroutineContext b(Element element, b_2<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing the element's own key leaves the empty context; any other key returns
                // the element unchanged.
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
            }
        }
    }
}
