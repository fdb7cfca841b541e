package debug;

import android.app.Activity;

/**
 * Debug switches; all off in a release build.
 */
public final class DebugFlags {
    public static boolean isDebug;

    /** Ads are muted (not loaded) in a debug build. */
    public static boolean isMuted(Activity activity) {
        return isDebug;
    }
}
