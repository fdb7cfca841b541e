/*
 * Singleton context with no elements, acting as the identity for plus: fold returns the initial
 * value without calling the operation, get always returns null and minusKey returns the instance
 * itself. Other code tests for emptiness by comparing against INSTANCE by reference, as
 * AbstractCoroutineContextElement.plus and FoldCombineOperation do.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.b_2<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.b_2<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Empty plus X is X, mirroring the shortcut in AbstractCoroutineContextElement.plus for X
        // plus empty.
        return context;
    }

    @Override
    public final int hashCode() {
        // A constant hash with equals inherited from Object keeps equality by reference.
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
