package debug;

import android.util.Log;

/**
 * Debug messages of the sticker data code, written to logcat while DebugFlags.isDebug is on.
 */
public final class DebugLog {

    public static void log(String msg) {
        if (DebugFlags.isDebug) {
            Log.d("DebugLog", String.valueOf(msg));
        }
    }
}
