package app.imageedit.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * The part of an image the user kept in the crop view, as fractions of the image's width and
 * height, so it applies to the same image at any size. A new filter keeps the whole image.
 */
public final class CropFilter implements Cloneable {
    public final RectF area = new RectF(0f, 0f, 1f, 1f);
    /** The turn the image item lays the bitmap out with. */
    public Matrix rotationMatrix;

    public CropFilter() {
    }

    /** Keeps cropRect (in pixels) of an image of this size. */
    public CropFilter(RectF cropRect, int imageWidth, int imageHeight) {
        area.set(cropRect.left / imageWidth, cropRect.top / imageHeight,
                cropRect.right / imageWidth, cropRect.bottom / imageHeight);
    }

    public boolean isCropped() {
        return area.left > 0f || area.top > 0f || area.right < 1f || area.bottom < 1f;
    }

    /** The kept part of the bitmap, or the bitmap itself when nothing is cropped. */
    public Bitmap apply(Bitmap bitmap) {
        if (!isCropped()) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int left = Math.max(0, Math.round(area.left * width));
        int top = Math.max(0, Math.round(area.top * height));
        int right = Math.min(width, Math.round(area.right * width));
        int bottom = Math.min(height, Math.round(area.bottom * height));
        if (right <= left || bottom <= top) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    public CropFilter clone() {
        CropFilter copy = new CropFilter();
        copy.area.set(area);
        copy.rotationMatrix = rotationMatrix == null ? null : new Matrix(rotationMatrix);
        return copy;
    }
}
