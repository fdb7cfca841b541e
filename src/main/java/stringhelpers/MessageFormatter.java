package stringhelpers;

/**
 * Joins a message prefix and the value it reports.
 */
public final class MessageFormatter {
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }
}
