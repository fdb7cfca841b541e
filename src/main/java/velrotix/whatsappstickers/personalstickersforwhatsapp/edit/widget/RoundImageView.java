/*
 * Clips an image view to a rounded rectangle before it draws, and can also scale the content about
 * its centre. If any of the four per-corner radii is positive, that shape is used and drawn to the
 * full view bounds, ignoring padding. Otherwise a positive uniform radius gives a shape inset by
 * the padding. Corners are quadratic curves whose control point is the corner itself, so they are
 * close to circular but not exact arcs. The radius setters and setRadiusPath only store their
 * value; only setScale invalidates.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import font.FontTextViewStyleable;

public class RoundImageView extends AppCompatImageView {
    /**
     * Radii are pixel values read with getDimension; attribute index 0 is the uniform radius, 1
     * left-bottom, 2 left-top, 3 right-bottom and 4 right-top.
     */
    public float leftBottomRadius;
    public float leftTopRadius;
    public float radius;
    /**
     * Reused on every draw: it is reset and rebuilt each time, so changing it through
     * setRadiusPath does not keep a custom shape.
     */
    public Path radiusPath;
    public float rightBottomRadius;
    public float rightTopRadius;
    /**
     * Content scale about the view centre; 1 draws normally.
     */
    public float scale;

    public RoundImageView(Context context, AttributeSet set) {
        super(context, set);
        this.radiusPath = new Path();
        this.scale = 1.0f;
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(set, FontTextViewStyleable.RADIUS_ATTRS);
        this.radius = obtainStyledAttributes.getDimension(0, 0.0f);
        this.leftBottomRadius = obtainStyledAttributes.getDimension(1, 0.0f);
        this.rightBottomRadius = obtainStyledAttributes.getDimension(3, 0.0f);
        this.leftTopRadius = obtainStyledAttributes.getDimension(2, 0.0f);
        this.rightTopRadius = obtainStyledAttributes.getDimension(4, 0.0f);
        obtainStyledAttributes.recycle();
    }

    public final float getLeftBottomRadius() {
        return this.leftBottomRadius;
    }

    public final float getLeftTopRadius() {
        return this.leftTopRadius;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final Path getRadiusPath() {
        return this.radiusPath;
    }

    public final float getRightBottomRadius() {
        return this.rightBottomRadius;
    }

    public final float getRightTopRadius() {
        return this.rightTopRadius;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Any single positive corner selects the per-corner path, so in that case the uniform
        // radius is ignored.
        if (this.leftTopRadius > 0.0f || this.rightTopRadius > 0.0f || this.leftBottomRadius > 0.0f || this.rightBottomRadius > 0.0f) {
            float width = (float) getWidth();
            float height = (float) getHeight();
            this.radiusPath.reset();
            // The outline goes clockwise from the top-left, with straight edges between curves.
            // For a 200x100 view with only rightTopRadius 20, it runs from (0,0) to (180,0),
            // curves through (200,0) to (200,20), then continues with sharp corners.
            this.radiusPath.moveTo(this.leftTopRadius, 0.0f);
            this.radiusPath.lineTo(width - this.rightTopRadius, 0.0f);
            this.radiusPath.quadTo(width, 0.0f, width, this.rightTopRadius);
            this.radiusPath.lineTo(width, height - this.rightBottomRadius);
            this.radiusPath.quadTo(width, height, width - this.rightBottomRadius, height);
            this.radiusPath.lineTo(this.leftBottomRadius, height);
            this.radiusPath.quadTo(0.0f, height, 0.0f, height - this.leftBottomRadius);
            this.radiusPath.lineTo(0.0f, this.leftTopRadius);
            this.radiusPath.quadTo(0.0f, 0.0f, this.leftTopRadius, 0.0f);
            canvas.clipPath(this.radiusPath);
        } else if (this.radius > 0.0f) {
            float width2 = (float) getWidth();
            float height2 = (float) getHeight();
            this.radiusPath.reset();
            // Every point is shifted by the padding. For a 100x100 view with radius 10 and padding
            // 5 on all sides, the path starts at (15,5), runs to (85,5), and curves through the
            // control point (95,5) down to (95,15).
            this.radiusPath.moveTo(this.radius + ((float) getPaddingStart()), 0.0f + ((float) getPaddingTop()));
            this.radiusPath.lineTo((width2 - this.radius) - ((float) getPaddingEnd()), 0.0f + ((float) getPaddingTop()));
            this.radiusPath.quadTo(width2 - ((float) getPaddingEnd()), 0.0f + ((float) getPaddingTop()), width2 - ((float) getPaddingEnd()), this.radius + ((float) getPaddingTop()));
            this.radiusPath.lineTo(width2 - ((float) getPaddingEnd()), (height2 - this.radius) - ((float) getPaddingBottom()));
            this.radiusPath.quadTo(width2 - ((float) getPaddingEnd()), height2 - ((float) getPaddingBottom()), (width2 - this.radius) - ((float) getPaddingEnd()), height2 - ((float) getPaddingBottom()));
            this.radiusPath.lineTo(this.radius + ((float) getPaddingStart()), height2 - ((float) getPaddingBottom()));
            this.radiusPath.quadTo(0.0f + ((float) getPaddingStart()), height2 - ((float) getPaddingBottom()), 0.0f + ((float) getPaddingStart()), (height2 - this.radius) - ((float) getPaddingBottom()));
            this.radiusPath.lineTo(0.0f + ((float) getPaddingStart()), this.radius + ((float) getPaddingTop()));
            this.radiusPath.quadTo(0.0f + ((float) getPaddingStart()), 0.0f + ((float) getPaddingTop()), this.radius + ((float) getPaddingStart()), 0.0f + ((float) getPaddingTop()));
            canvas.clipPath(this.radiusPath);
        }
        // A scale of 0 is skipped as well as 1, so setting 0 draws at normal size instead of
        // hiding the content.
        if (!(this.scale == 0.0f || this.scale == 1.0f)) {
            canvas.scale(this.scale, this.scale, ((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f);
        }
        // Clipping and scaling are applied to the canvas before the image view draws, so both
        // affect the drawable.
        super.onDraw(canvas);
    }

    public final void setLeftBottomRadius(float f) {
        this.leftBottomRadius = f;
    }

    public final void setLeftTopRadius(float f) {
        this.leftTopRadius = f;
    }

    public final void setRadius(float f) {
        this.radius = f;
    }

    public final void setRadiusPath(Path path) {
        this.radiusPath = path;
    }

    public final void setRightBottomRadius(float f) {
        this.rightBottomRadius = f;
    }

    public final void setRightTopRadius(float f) {
        this.rightTopRadius = f;
    }

    public final void setScale(float f) {
        this.scale = f;
        invalidate();
    }
}
