package androidx.activity.result;

import android.util.Log;

import debug.DebugFlags;

/**
 * Trace lines of the ad adapters, written only in a debug build.
 */
public final class AdLog {
    public static void log(String message) {
        if (DebugFlags.isDebug) {
            Log.d("AdLog", message);
        }
    }
}
