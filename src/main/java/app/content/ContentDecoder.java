package app.content;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The encoding of the app's own data files (pack manifests, the preferences backup): the text's
 * UTF-8 bytes mixed with the key's bytes, then Base64. decode(int) boxes a resource id for the
 * lists of drawables.
 */
public final class ContentDecoder {
    public static Object decode(int resId) {
        return Integer.valueOf(resId);
    }

    public static String encode(String text, String key) {
        return Base64.encodeToString(mix(text.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
    }

    public static String decode(String text, String key) {
        return new String(mix(Base64.decode(text.trim(), Base64.NO_WRAP), key), StandardCharsets.UTF_8);
    }

    private static byte[] mix(byte[] data, String key) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < data.length; i++) data[i] ^= k[i % k.length];
        return data;
    }
}
