/*
 * Wraps a bitmap keyed by its url and lets it move into a process-wide LRU cache. Until recycle()
 * runs, the bitmap lives in the inherited value field. Afterwards value is null and getBitmap()
 * looks it up in the static cache by key, so it can come back null once the cache has evicted it.
 */
package app.media;

import android.graphics.Bitmap;
import android.util.LruCache;

import app.model2.KeyedValue;

public final class ImageData extends KeyedValue<Bitmap> {
    /**
     * Shared by every instance and replaceable. sizeOf counts allocation bytes, so the limit is
     * 31,457,280 bytes, and the least recently used bitmaps are dropped beyond it.
     */
    public static volatile BitmapCache cache = new BitmapCache(0x1E00000);
    public volatile boolean recycled;

    public static final class BitmapCache extends LruCache<String, Bitmap> {
        public BitmapCache(int maxSize) {
            super(maxSize);
        }

        @Override public final int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getAllocationByteCount();
        }
    }

    public ImageData(String url) {
        super(url);
    }

    public final Bitmap getBitmap() {
        return recycled ? cache.get(key) : value;
    }

    // Hands the bitmap over to the shared cache; afterwards it is read from there.
    public final void recycle() {
        if (true == recycled) return;
        recycled = true;
        // LruCache rejects null values, so an empty holder only becomes recycled, with no cache
        // entry.
        if (null != value) cache.put(key, value);
        value = null;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ImageData imageData = (ImageData) o;

        // Two holders with the same key are unequal when only one of them is recycled.
        return recycled == imageData.recycled;

    }

    @Override public final String toString() {
        final StringBuilder sb = new StringBuilder("ImageData{");
        sb.append("url='").append(key).append('\'');
        sb.append(", width=").append(rank);
        sb.append(", height=").append(version);
        sb.append(", bitmap=").append(getBitmap());
        sb.append('}');
        return sb.toString();
    }
}
