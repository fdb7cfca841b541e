/*
 * Lazy holder that runs its initializer at most once, under a lock on c, which is the holder
 * itself. getValue first reads the volatile b without the lock, and only when b still holds the
 * n_2.a marker does it take the lock and check again.
 */
package xa;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class l_2<T> implements e_2<T>, Serializable {
    public Function0<? extends T> a;
    public volatile Object b;
    public final Object c;

    public l_2(Function0 initializer) {
        a = initializer;
        b = n_2.a;
        c = this;
    }

    @Override
    public final T getValue() {
        Object value = this.b;
        n_2 uninitialized = n_2.a;
        if (value != uninitialized) {
            return (T) value;
        }
        Object result;
        synchronized (c) {
            result = this.b;
            // Second check inside the lock, because another thread may have filled b while this
            // one was waiting.
            if (result == uninitialized) {
                Function0<? extends T> initializer = a;
                Intrinsics.checkNotNull(initializer);
                result = initializer.invoke();
                this.b = result;
                // The initializer is cleared after use, so a stays null once b is set.
                a = null;
            }
        }
        return (T) result;
    }

    @Override
    public final String toString() {
        return b != n_2.a ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
