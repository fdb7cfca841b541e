/*
 * Draws an arrow icon as one filled path scaled to the drawable's bounds. The path is kept in a
 * field and rebuilt only when the width or height differs from the last draw. Each draw then fills
 * the cached path with the paint inherited from IconDrawable.
 */
package app.icon;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import drawable.IconDrawable;

public final class HomeIconDrawable extends IconDrawable {
    public final Path path;
    /**
     * Both sizes start at 0, so the first draw with non-empty bounds always builds the path; a 0×0
     * bounds draws the empty path.
     */
    public int cachedWidth = 0;
    public int cachedHeight = 0;

    public HomeIconDrawable() {
        this.path = new Path();
    }

    // Draws a downward arrow whose shaft is 30/225 of the width; the path is rebuilt only when the bounds change.
    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        if (this.cachedWidth != width || this.cachedHeight != height) {
            // Integer arithmetic truncates: width 225 gives 30, width 100 gives 3000/225 = 13.
            int stroke = width * 30 / 225;
            this.path.reset();
            float strokeWidth = stroke;
            // 0.70710677 is 1/√2, so for stroke 30 the 45° wing is offset about 21.2 in x and y.
            float diagonal = strokeWidth * 0.70710677F;
            float widthF = width;
            float centerX = widthF / 2.0F;
            float heightF = height;
            this.path.moveTo(centerX, heightF);
            float centerY = heightF / 2.0F;
            this.path.lineTo(0.0F, centerY);
            float wingY = centerY - diagonal;
            this.path.lineTo(diagonal, wingY);
            float halfStroke = strokeWidth / 2.0F;
            float shaftLeft = centerX - halfStroke;
            // Example for 225×225: 225 − 30/0.7071 − 15 ≈ 167.6, where the shaft meets the inner
            // wing edges.
            float shaftBottom = heightF - strokeWidth / 0.70710677F - halfStroke;
            this.path.lineTo(shaftLeft, shaftBottom);
            this.path.lineTo(shaftLeft, 0.0F);
            float shaftRight = centerX + halfStroke;
            this.path.lineTo(shaftRight, 0.0F);
            this.path.lineTo(shaftRight, shaftBottom);
            this.path.lineTo(widthF - diagonal, wingY);
            this.path.lineTo(widthF, centerY);
            this.path.close();
            this.cachedWidth = width;
            this.cachedHeight = height;
        }
        canvas.drawPath(this.path, this.paint);
    }
}
