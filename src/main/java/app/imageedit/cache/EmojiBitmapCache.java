package app.imageedit.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

import app.image.ImageUtils;

/**
 * Emoji sticker bitmaps, decoded once per URI (at most 512 px a side, the size of a sticker) and
 * shared by every emoji item that shows it; an item's recycle takes its entry out.
 */
public final class EmojiBitmapCache {
    public static final ArrayMap<String, Bitmap> cache = new ArrayMap<>();
    public static final ArrayList<String> keys = new ArrayList<>();

    public static synchronized Bitmap getBitmap(Context context, Uri uri) {
        String key = uri.toString();
        Bitmap bitmap = cache.get(key);
        if (!ImageUtils.isValidBitmap(bitmap)) {
            bitmap = ImageUtils.decodeScaledUri(context, 512, 512, uri, false, false);
            if (bitmap != null) {
                cache.put(key, bitmap);
                keys.add(key);
            }
        }
        return bitmap;
    }
}
