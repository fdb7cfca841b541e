package text;

/**
 * Text joined onto what came before.
 */
public final class Strings {
    public static StringBuilder appendSeparator(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }
}
