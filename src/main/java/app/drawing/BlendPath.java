package app.drawing;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One step of the cut-out history: a stroke drawn with a copy of the brush at that time, or the
 * AI mask, a lasso or a shape laid on the image.
 */
public final class BlendPath extends Path {
    public final Paint paint;
    public CutoutMode mode = CutoutMode.NORMAL;
    public boolean isAi;
    public boolean isLasso;
    public boolean isShape;
    public Path shapePath;
    public int shapePosition;
    public PathState shapeModel;
    /** Where a shape goes on the image. */
    public Matrix matrix;

    public BlendPath(Paint paint) {
        this.paint = new Paint(paint);
    }
}
