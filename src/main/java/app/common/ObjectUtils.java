package app.common;

import markers.HashFunction;

/**
 * Static helpers for null-safe equality and hash combination.
 */
public final class ObjectUtils implements HashFunction {

    /**
     * Compares two objects for semantic equality where either of them could be null.
     *
     * @return {@code true} if the values of both objects are the same.
     */
    public static boolean equalsNullSafe(final Object obj1, final Object obj2) {
        return (obj1 == null) ? (obj2 == null) : obj1.equals(obj2);
    }

    /**
     * Both null counts as equal. Elements use equals, so nested arrays match only by identity.
     */
    public static boolean arraysEqual(Object[] array1, Object[] array2) {
        if (array1 == null) {
            return (array2 == null);
        }
        if (array2 == null || array1.length != array2.length) {
            return false;
        }

        for (int i = 0; i < array1.length; i++) {
            if (!equalsNullSafe(array1[i], array2[i])) {
                return false;
            }
        }
        return true;
    }

    public static int combineHash(final int multiple, final int hashCode) {
        // Example: combineHash(17, 5) = 17 * 37 + 5 = 634; int overflow wraps silently.
        return multiple * 37 + hashCode;
    }

    public static int appendHash(final int hashCode, final Object object) {
        // A null object contributes 0.
        return combineHash(hashCode, object != null ? object.hashCode() : 0);
    }
}
