/*
 * Lazy holder in which several threads may each run the initializer, but only the first value
 * stored is kept. getValue compares field b against the n_2.a marker, runs a, and publishes the
 * result into b through the field updater c with compare-and-set.
 */
package xa;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

public final class k_2<T> implements e_2<T>, Serializable {
    /**
     * The updater is bound to the volatile field b by its name, so renaming that field breaks this
     * at class load.
     */
    public static final AtomicReferenceFieldUpdater<k_2, Object> c = AtomicReferenceFieldUpdater.newUpdater(k_2.class,
            Object.class, "b");
    public volatile Function0<? extends T> a;
    public volatile Object b;

    @Override
    public final T getValue() {
        Object value = this.b;
        n_2 uninitialized = n_2.a;
        if (value != uninitialized) {
            return (T) value;
        }
        Function0<? extends T> initializer = a;
        if (initializer != null) {
            T newValue = initializer.invoke();
            AtomicReferenceFieldUpdater updater = k_2.c;
            do {
                if (updater.compareAndSet(this, uninitialized, newValue)) {
                    // Dropping the initializer after a successful store lets it be
                    // garbage-collected.
                    a = null;
                    return newValue;
                }
            } while (updater.get(this) == uninitialized);
        }
        return (T) this.b;
    }

    @Override
    public final String toString() {
        return b != n_2.a ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public k_2() {
        throw null;
    }

    public k_2(int i) {}
}
