/*
 * Key for an element type that sits under a base key, carrying safeCast to turn a generic Element
 * into the specific type E. The constructor stores safeCast and resolves b to the root of the key
 * chain.
 */
package coroutine.context;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCoroutineContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.b_2<E> {
    public final Function1<CoroutineContext.Element, E> safeCast;
    public final CoroutineContext.b_2<?> b;

    public AbstractCoroutineContextKey(CoroutineContext.b_2<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = (Function1<CoroutineContext.Element, E>) (Function1) safeCast;
        // Example: with plain key K1, K2 built on K1 and K3 built on K2, K3.b is K2.b, which is
        // K1.
        this.b = baseKey instanceof AbstractCoroutineContextKey ? ((AbstractCoroutineContextKey) baseKey).b : baseKey;
    }
}
