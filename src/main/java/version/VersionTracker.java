package version;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import app.settings.AppPrefs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

/**
 * Compares the installed version code with the one stored at the last start. oldVersion is 0 on
 * a fresh install; newVersion is -1 when the installed version can't be read.
 */
public final class VersionTracker {
    private static VersionTracker instance;
    private VersionInfo versionInfo;

    public static synchronized VersionTracker getInstance() {
        if (instance == null) {
            instance = new VersionTracker();
        }
        return instance;
    }

    public synchronized VersionInfo getVersionInfo() {
        if (versionInfo == null) {
            Context context = StickerApplication.getAppContext();
            SharedPreferences prefs = AppPrefs.getPrefs(context);
            long oldVersion = prefs.getLong("lastVersionCode", 0L);
            long newVersion;
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                newVersion = info.getLongVersionCode();
            } catch (Exception e) {
                newVersion = -1L;
            }
            prefs.edit().putLong("lastVersionCode", newVersion).apply();
            versionInfo = new VersionInfo(oldVersion, newVersion);
        }
        return versionInfo;
    }

    public static final class VersionInfo {
        public final long oldVersion;
        public final long newVersion;

        VersionInfo(long oldVersion, long newVersion) {
            this.oldVersion = oldVersion;
            this.newVersion = newVersion;
        }
    }
}
