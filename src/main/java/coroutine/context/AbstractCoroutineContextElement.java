/*
 * Base for a context that is a single element under a fixed key. fold applies the operation once
 * to this element, get and minusKey defer to the key-comparing helpers in
 * CoroutineContext.Element.a_3, and plus merges another context by folding it onto this element
 * with FoldCombineOperation.
 */
package coroutine.context;

import Ka.Function2;

import La.Intrinsics;

public abstract class AbstractCoroutineContextElement implements CoroutineContext.Element {
    public final CoroutineContext.b_2<?> key;

    public AbstractCoroutineContextElement(CoroutineContext.b_2<?> key) {
        this.key = key;
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return operation.invoke(initial, this);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.b_2<E> key) {
        return CoroutineContext.Element.a_3.a(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.b_2<?> key) {
        return CoroutineContext.Element.a_3.b(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding the empty context returns this unchanged; otherwise each incoming element is
        // folded in with this as the starting accumulator, so on a key clash the incoming element
        // replaces this one.
        return context == EmptyCoroutineContext.INSTANCE ? this : context.fold(this, FoldCombineOperation.INSTANCE);
    }

    @Override
    public final CoroutineContext.b_2<?> getKey() {
        return this.key;
    }
}
