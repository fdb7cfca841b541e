/*
 * Draws progress as part of a rounded-rectangle outline. Each draw builds the outline inside the
 * view, measures its length, copies the first progress percent into path and strokes it.
 * setProgress clamps to 0..100 and redraws; halfHeight, the corner radius, is read only at draw
 * time, so changing it shows after the next invalidate.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.squareprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A download's progress drawn as a line running clockwise round the edge of a tile, whose corners
 * are rounded by halfHeight; 100 closes the outline.
 */
public class SquareProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int progress;
    public int halfHeight;

    public SquareProgressView(Context context) {
        this(context, null);
    }

    public SquareProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp converted to pixels.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#FF25A244"));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is inset by half the stroke width so the stroke isn't clipped at the view's
        // edges.
        float inset = paint.getStrokeWidth() / 2;
        float w = getWidth() - inset, h = getHeight() - inset;
        Path square = new Path();
        // Drawn clockwise from the path's start, so the line grows clockwise.
        square.addRoundRect(new RectF(inset, inset, w, h), halfHeight, halfHeight, Path.Direction.CW);
        PathMeasure measure = new PathMeasure(square, true);
        path.reset();
        // The segment is that fraction of the whole outline: an outline 400 long at progress 25
        // gives the first 100. path is reset first so no earlier segment stays in it.
        measure.getSegment(0, measure.getLength() * progress / 100f, path, true);
        canvas.drawPath(path, paint);
    }
}
