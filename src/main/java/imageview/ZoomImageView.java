package imageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its bitmap into the view (the base matrix) and lays the user's pan on
 * top of that (the supplementary matrix). Subclasses hear of each pan and matrix change.
 */
public class ZoomImageView extends AppCompatImageView {
    public BitmapHolder bitmapHolder = new BitmapHolder(null);
    public final Matrix baseMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    /** Scratch for reading the image matrix. */
    public final float[] matrixValues = new float[9];

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** Shows the holder's bitmap fitted into the view; resetSupp also drops the pan. */
    public void setBitmapHolder(BitmapHolder holder, boolean resetSupp) {
        bitmapHolder = holder;
        setImageBitmap(holder.bitmap);
        fitBase();
        if (resetSupp) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
        onMatrixChanged(1f, 0f);
    }

    public Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /** The user's zoom on top of the fit. */
    public float getScale() {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /** Shows the current base and pan. */
    public void updateDisplay() {
        setImageMatrix(getImageViewMatrix());
        invalidate();
    }

    public void onTranslate(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
    }

    /** Called after the shown matrix changed by these factors; nothing to do here. */
    public void onMatrixChanged(float scaleChange, float rotChange) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && bitmapHolder.bitmap != null) {
            fitBase();
            setImageMatrix(getImageViewMatrix());
        }
    }

    private void fitBase() {
        baseMatrix.reset();
        if (bitmapHolder.bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF src = new RectF(0, 0, bitmapHolder.bitmap.getWidth(), bitmapHolder.bitmap.getHeight());
        baseMatrix.setRectToRect(src, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
    }
}
