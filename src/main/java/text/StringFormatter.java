package text;

/**
 * A message followed by the number it reports.
 */
public final class StringFormatter {
    public static String format(int value, String message) {
        return message + value;
    }
}
