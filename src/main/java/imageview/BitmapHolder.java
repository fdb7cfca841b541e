package imageview;

import android.graphics.Bitmap;

/** The bitmap a zoomable image view shows; null when it shows none. */
public final class BitmapHolder {
    public final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
