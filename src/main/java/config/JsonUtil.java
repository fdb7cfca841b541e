package config;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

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

    /** The preferences the single saved values live in. */
    public static SharedPreferences getPreferences(Context context) {
        return AppPrefs.getPrefs(context);
    }

    public static String getString(String key, String defaultValue) {
        return AppPrefs.getPrefs(StickerApplication.getAppContext()).getString(key, defaultValue);
    }

    private static JSONObject config(Context context) {
        try {
            String json = getJson(context);
            return json.isEmpty() ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** A value of the saved remote config (the config file name is always "my_ad_config"). */
    public static int getInt(Context context, String configName, String key, int defaultValue) {
        return config(context).optInt(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String configName, String key, boolean defaultValue) {
        return config(context).optBoolean(key, defaultValue);
    }

    public static String getString(Context context, String configName, String key, String defaultValue) {
        return config(context).optString(key, defaultValue);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static String getConfigString(String key, String defaultValue) {
        return getString(StickerApplication.getAppContext(), null, key, defaultValue);
    }
}
