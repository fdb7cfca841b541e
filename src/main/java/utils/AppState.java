package utils;

import android.content.Context;

import version.VersionTracker;

/**
 * How this start of the app relates to the last: a new install, an upgrade, and whether the user
 * has left the app since the main screen was last shown.
 */
public final class AppState {
    public static boolean isNewUser = VersionTracker.getInstance().getVersionInfo().oldVersion == 0;
    public static boolean isUpgrade = !isNewUser
            && VersionTracker.getInstance().getVersionInfo().oldVersion != VersionTracker.getInstance().getVersionInfo().newVersion;
    public static boolean hasLeftApp;
    /** Set once a start-up block (the launcher's, or the receive screen's) has run past its checks. */
    public static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
