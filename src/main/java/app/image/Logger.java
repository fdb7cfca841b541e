package app.image;

import android.util.Log;

/**
 * The app's log: each call writes one line to logcat under the given tag, at the given level
 * (android.util.Log's priorities, 4 being INFO).
 */
public final class Logger {

    public static void log(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void log(int level, String tag, String msg) {
        Log.println(level, tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
