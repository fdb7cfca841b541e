package text;

/**
 * Log lines naming two numbers, each after its label.
 */
public final class LogFormat {
    public static String format(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }
}
