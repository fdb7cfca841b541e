package config;

import android.content.Context;

import app.settings.AppPrefs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

/**
 * Reads the app's saved configuration: the remote config JSON kept under "my_ad_config", and
 * single saved values such as cached currency rates.
 */
public final class JsonUtil {

    /** The saved remote config JSON, or "" before any was saved. */
    public static String getJson(Context context) {
        return AppPrefs.getPrefs(context).getString("my_ad_config", "");
    }

    public static String getString(String key, String defaultValue) {
        return AppPrefs.getPrefs(StickerApplication.getAppContext()).getString(key, defaultValue);
    }
}
