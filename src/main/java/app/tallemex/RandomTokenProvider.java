/*
 * Reads booleans from the shared app preferences and makes random tokens by Base64-encoding 12
 * bytes from SecureRandom.
 */
package app.tallemex;

import android.util.Base64;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import app.settings.AppPrefs;

public final class RandomTokenProvider {
    /**
     * Returns defaultValue when the key has never been written.
     */
    public static boolean readBooleanPreference(String key, boolean defaultValue) {
        return AppPrefs.getPrefs(StickerApplication.getAppContext()).getBoolean(key, defaultValue);
    }

    public Object get() {
        // 12 bytes encode to exactly 16 Base64 characters with no padding.
        byte[] bytes = new byte[12];
        new java.security.SecureRandom().nextBytes(bytes);
        // URL_SAFE | NO_WRAP
        return Base64.encodeToString(bytes, 10);
    }
}
