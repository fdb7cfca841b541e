package app.render;

import android.graphics.Bitmap;

/**
 * Provides utility functions for handling {@link Bitmap} objects.
 */
public final class BitmapUtils {

    /**
     * Checks if the given bitmap is empty.
     *
     * A bitmap is considered empty if its width or height is zero.
     *
     * @param bitmap The {@link Bitmap} to check.
     * @return {@code true} if the bitmap is empty, {@code false} otherwise.
     */
    public static boolean isEmpty(Bitmap bitmap) {
        // A null bitmap throws here instead of counting as empty; a 0x5 bitmap counts as empty.
        return bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }
}
