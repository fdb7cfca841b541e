package widget;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * A corner icon of the selected sticker: its drawable, drawn through its own matrix, with x and y
 * the icon's centre in view coordinates.
 */
public class StickerIcon {
    public final Drawable drawable;
    private final Matrix matrix = new Matrix();
    public float x;
    public float y;

    public StickerIcon(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }
}
