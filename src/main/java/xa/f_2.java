/*
 * Factory for lazy value holders. a picks the holder class from the mode's ordinal and gives it
 * the initializer plus the n_2.a marker, which its getValue treats as "not yet computed". b always
 * builds the locking l_2 holder directly.
 */
package xa;

import errors.UnmatchedBranchException;

import kotlin.jvm.functions.Function0;

public class f_2 {
    // Ordinal 0 locks on first access, 1 publishes through compare-and-set, 2 is unsynchronized
    public static <T> e_2<T> a(g_2 mode, Function0<? extends T> initializer) {
        int ordinal = mode.ordinal();
        e_2 lazy;
        if (ordinal != 0) {
            n_2 uninitialized = n_2.a;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any ordinal above 2 has no holder and fails here.
                    throw new UnmatchedBranchException();
                }
                q_2 unsafeLazy = new q_2<>();
                lazy = unsafeLazy;
                unsafeLazy.a = initializer;
                unsafeLazy.b = uninitialized;
            } else {
                // The int constructor of k_2 leaves both fields unset, so they are assigned right
                // after it.
                k_2 publicationLazy = new k_2<>(0);
                lazy = publicationLazy;
                publicationLazy.a = initializer;
                publicationLazy.b = uninitialized;
            }
        } else {
            lazy = new l_2<>(initializer);
        }
        return lazy;
    }

    public static l_2 b(Function0 initializer) {
        return new l_2<>(initializer);
    }
}
