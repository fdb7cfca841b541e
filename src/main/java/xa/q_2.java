/*
 * Lazy holder without any locking: on the first call, while b still holds the n_2.a marker,
 * getValue runs the initializer, stores its result in b and clears a.
 */
package xa;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class q_2<T> implements e_2<T>, Serializable {
    public Function0<? extends T> a;
    public Object b;

    @Override
    public final T getValue() {
        // Nothing guards this check, so concurrent first calls can each run the initializer.
        if (b == n_2.a) {
            Function0<? extends T> initializer = a;
            Intrinsics.checkNotNull(initializer);
            b = initializer.invoke();
            a = null;
        }
        return (T) b;
    }

    @Override
    public final String toString() {
        return b != n_2.a ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
