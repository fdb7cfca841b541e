/*
 * Assertion helpers that throw IllegalStateException when a condition is false or a value is null.
 */
package app.ui.panel;

public final class Preconditions {
    public static boolean enabled = false;
    public static int limit = 50;

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // The message is the name followed by " is null". A null name throws
            // NullPointerException from concat instead.
            throw new IllegalStateException(name.concat(" is null"));
        }
    }
}
