package app.image;

import android.util.Log;

/**
 * The app's log: each call writes one line to logcat under the given tag, at the given level
 * (android.util.Log's priorities, 4 being INFO); a missing tag logs under "Logger".
 */
public final class Logger {
    private static final Logger instance = new Logger();

    public static Logger getInstance() {
        return instance;
    }

    public static void log(String msg) {
        log(Log.DEBUG, "Logger", msg);
    }

    public static void log(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void log(int level, String tag, String msg) {
        Log.println(level, tag == null || tag.isEmpty() ? "Logger" : tag, String.valueOf(msg));
    }

    public static void logAtLevel(int level, String tag, String msg) {
        log(level, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        logError(tag, msg, e);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        logError(tag, msg, e);
    }

    public static void logError(String tag, String msg, Throwable e) {
        Log.e(tag == null || tag.isEmpty() ? "Logger" : tag, msg, e);
    }
}
