/*
 * Holds a crop rectangle in image pixels and the matrix copied at setup, and maps one to the other
 * for drawing and for hit tests. It also keeps the paints and sizes used to draw the frame. Until
 * setup runs, the matrix is identity and cropRect is empty, so computeDrawRect and getHit work on
 * an empty rectangle.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.crop;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;

import app.image.DisplayUtils;

/**
 * The crop frame on the crop view. cropRect is in image pixels, drawRect is where it shows on the
 * view (through matrix, the view's image matrix). getHit tells what a touch grabs: 1 nothing,
 * 32 the inside (move), else 1 plus the edges it is near (2 left, 4 right, 8 top, 16 bottom).
 */
public final class CropBox {
    public enum Mode { None, Move, Grow, Initial }

    public final CropImageView view;
    public final Matrix matrix = new Matrix();
    public RectF imageRect = new RectF();
    public RectF cropRect = new RectF();
    public Rect drawRect = new Rect();
    public boolean ready;
    public boolean circle;
    public Mode mode = Mode.Initial;
    public boolean edgeOnlyResize;
    public boolean maintainAspectRatio;
    public float aspectRatio = 1f;
    /**
     * Whole pixels, as the width of frameDrawable's white stroke. The outline is twice lineInset
     * wide and the grid lines once.
     */
    public final int framePadding;
    public final float lineInset;
    public final GradientDrawable frameDrawable = new GradientDrawable();
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint focusPaint = new Paint();
    public final Paint noFocusPaint = new Paint();
    public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A touch counts as on an edge when it is closer than this distance (20dp) to that edge.
     */
    private final float touchSlop;

    public CropBox(CropImageView view) {
        this.view = view;
        framePadding = DisplayUtils.dpToPx(view.getContext(), 2f);
        lineInset = DisplayUtils.dp(view.getContext(), 1f);
        touchSlop = DisplayUtils.dp(view.getContext(), 20f);
        frameDrawable.setStroke(framePadding, Color.WHITE);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(lineInset * 2f);
        focusPaint.setARGB(125, 50, 50, 50);
        noFocusPaint.setARGB(125, 50, 50, 50);
        gridPaint.setColor(Color.WHITE);
        gridPaint.setStrokeWidth(lineInset);
    }

    public void setup(Matrix imageMatrix, Rect imageRect, RectF cropRect, boolean maintainAspectRatio) {
        matrix.set(imageMatrix);
        this.imageRect = new RectF(imageRect);
        // imageRect is copied, but cropRect is kept as the caller's object. Later changes the
        // caller makes to it show up the next time computeDrawRect runs.
        this.cropRect = cropRect;
        this.maintainAspectRatio = maintainAspectRatio;
        // The aspect ratio comes from the rectangle given, so 300 by 200 gives 1.5.
        aspectRatio = cropRect.width() / cropRect.height();
        drawRect = computeDrawRect();
        mode = Mode.Initial;
    }

    /** Takes the view's current matrix into the place the frame shows. */
    public void refresh() {
        drawRect = computeDrawRect();
    }

    public Rect computeDrawRect() {
        RectF mapped = new RectF();
        matrix.mapRect(mapped, cropRect);
        // Each side is rounded to the nearest whole pixel.
        return new Rect(Math.round(mapped.left), Math.round(mapped.top), Math.round(mapped.right), Math.round(mapped.bottom));
    }

    public int getHit(float x, float y) {
        // The hit test works from the stored matrix and cropRect as they are now, not from the
        // cached drawRect.
        Rect r = computeDrawRect();
        // Both spans are widened by touchSlop, so a touch just past a corner still counts for the
        // two edges that meet there.
        boolean inY = y >= r.top - touchSlop && y < r.bottom + touchSlop;
        boolean inX = x >= r.left - touchSlop && x < r.right + touchSlop;
        int hit = 1;
        if (inY && Math.abs(x - r.left) < touchSlop) {
            hit |= 2;
        }
        if (inY && Math.abs(x - r.right) < touchSlop) {
            hit |= 4;
        }
        if (inX && Math.abs(y - r.top) < touchSlop) {
            hit |= 8;
        }
        if (inX && Math.abs(y - r.bottom) < touchSlop) {
            hit |= 16;
        }
        // With left 100, right 400, top 100, bottom 300 and touchSlop 60: a touch at (110, 200)
        // gives 1|2 = 3. A touch at (105, 95) gives 1|2|8 = 11. A touch at (250, 200) is near no
        // edge but inside the rectangle, so it gives 32, and one at (700, 200) stays 1.
        if (hit == 1 && r.contains((int) x, (int) y)) {
            hit = 32;
        }
        return hit;
    }
}
