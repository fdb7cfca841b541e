/*
 * Helpers for frames on their way to the WebP encoder: one keeps either a lone value or an
 * ArrayList of values in a single slot, and one scales a bitmap to a square of a given side,
 * optionally flipping it.
 */
package webp;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class BitmapUtils {

    // 单个元素直接返回，多个元素合并到列表中
    public static final Object appendItem(Object current, Object item) {
        // The slot's new value is returned. Null becomes item itself. An ArrayList gets item
        // appended in place. Any other value is wrapped with item in a new list, so a value that
        // is already an ArrayList is always treated as the list and never as one element.
        if (current == null) {
            current = item;
        } else if (current instanceof ArrayList) {
            ((ArrayList) current).add(item);
        } else {
            ArrayList list = new ArrayList<>(4);
            list.add(current);
            list.add(item);
            current = list;
        }
        return current;
    }

    public static final Bitmap scaleAndFlip(Bitmap bitmap, int width, int height, boolean isFrontCamera, float targetWidth) {
        Matrix matrix = new Matrix();
        // Both factors divide targetWidth, so the output is targetWidth square whatever the
        // aspect: a 1080x1920 source gets 0.474 by 0.267 and comes out 512x512.
        float scale = targetWidth / (float)width;
        float scaleHeight = targetWidth / (float)height;
        matrix.postScale(scale, scaleHeight);

        // A mirror followed by a 180-degree turn maps (x, y) to (x, -y), so the net effect is a
        // vertical flip.
        if (isFrontCamera) {
            matrix.postScale(-1.0F, 1.0F);
            matrix.postRotate(180.0F);
        }

        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        Intrinsics.checkNotNullExpressionValue(scaled, "createBitmap(...)");
        return scaled;
    }
}
