package util;

/**
 * One step of a data class's hash: (hash + value's hash) × multiplier.
 */
public final class HashHelper {

    public static int combine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
