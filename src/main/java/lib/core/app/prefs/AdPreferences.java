/*
 * Keeps one shared wrapper over the private "ad_preferences" store, created on the first request
 * and reused after that; string settings are written asynchronously through it and read back, with
 * null for a key that is absent.
 */
package lib.core.app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings file, "ad_preferences" (the debug screen keeps its ad choices there).
 */
public final class AdPreferences {
    private static AdPreferences instance;
    private final SharedPreferences prefs;

    private AdPreferences(Context context) {
        // Uses the application context so that the single instance holds no activity.
        prefs = context.getApplicationContext().getSharedPreferences("ad_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized AdPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AdPreferences(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }
}
