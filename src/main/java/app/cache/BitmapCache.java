package app.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Thumbnails shared by the sticker and emoji lists, keyed by URI string. The lists put decoded
 * bitmaps into entries under its lock; a read moves an entry into the memory cache, which is bounded
 * at 4 MiB per unit.
 */
public final class BitmapCache {
    public final LruCache<String, Bitmap> memoryCache;
    public final Map<String, Bitmap> entries = new HashMap<>();

    public BitmapCache(int units) {
        memoryCache = new LruCache<String, Bitmap>(units * 4 * 1024 * 1024) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getAllocationByteCount();
            }
        };
    }

    public Bitmap get(String key) {
        Bitmap bitmap = memoryCache.get(key);
        if (bitmap == null) {
            synchronized (entries) {
                bitmap = entries.remove(key);
            }
            if (bitmap != null) {
                memoryCache.put(key, bitmap);
            }
        }
        return bitmap;
    }
}
