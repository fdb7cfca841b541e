/*
 * Static method with an empty body; calling it has no effect.
 */
package zaltavik.ui;

public final class NoOpHelper {
    public static void doNothing() {
    }
}
