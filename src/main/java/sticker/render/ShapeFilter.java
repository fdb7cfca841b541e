/*
 * Feeds a shape shader three uniforms: a normalized center, a half size and a crop amount. Callers
 * place the shape with updateCropRect, which turns a rectangle in surface pixels into fractions of
 * the view size. If that call comes before the view size is known, onSizeChanged replays it once
 * with the stored rectangle and flag. onInit must run before uploadUniforms so that the three
 * uniform locations are valid.
 */
package sticker.render;

import android.content.Context;
import android.graphics.RectF;
import android.opengl.GLES20;

public class ShapeFilter extends BaseFilter {
    /**
     * Crop amount uploaded as uCrop; onPreDraw sets fullCrop only when it is exactly 1.
     */
    public float crop;
    public boolean fullCrop;
    public float centerX = 0.5f;
    public float centerY = 0.5f;
    public float size = 0.28125f;
    public float viewWidth = 0.0f;
    public float viewHeight = 0.0f;
    public boolean autoSquare = false;
    public RectF cropRect = new RectF();

    public ShapeFilter(Context context, String name, String fag) {
        super(context, name, fag);
        drawEnabled = (true);
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        // The replay is needed only on the first size change after a rectangle was stored while
        // viewWidth was still zero; later resizes keep the earlier center and size.
        boolean isNeedUpdateRatio = this.viewWidth == 0.0f && this.cropRect.width() > 0.0f;
        this.viewWidth = (width);
        this.viewHeight = (height);
        if (isNeedUpdateRatio) {
            updateCropRect(this.cropRect, this.autoSquare);
        }
    }

    @Override
    public final void onPreDraw() {
        super.onPreDraw();
        this.fullCrop = (this.crop == 1.0f);
    }

    public int centerLocation;
    public int sizeLocation;
    public int cropLocation;

    @Override
    public final void onInit() {
        super.onInit();
        this.centerLocation = (GLES20.glGetUniformLocation(this.program, "uCenter"));
        this.sizeLocation = (GLES20.glGetUniformLocation(this.program, "uSize"));
        this.cropLocation = (GLES20.glGetUniformLocation(this.program, "uCrop"));
    }

    @Override
    public final void uploadUniforms() {
        GLES20.glUniform2f(this.centerLocation, this.centerX, this.centerY);
        GLES20.glUniform1f(this.sizeLocation, this.size);
        GLES20.glUniform1f(this.cropLocation, this.crop);
    }

    // Normalized center of the crop area and its half size relative to the surface.
    public final void updateCropRect(RectF cropRect, boolean autoSquare) {
        this.cropRect.set(cropRect);
        this.autoSquare = autoSquare;
        this.centerX = cropRect.centerX() / this.viewWidth;
        this.centerY = cropRect.centerY() / this.viewHeight;
        // With autoSquare the size follows the rectangle height over the filter height, otherwise
        // its width over the filter width; e.g. a 540-pixel-wide rectangle on a 1080-wide filter
        // gives 0.5, halved to 0.25.
        this.size = ((autoSquare ? cropRect.height() / this.height : cropRect.width() / this.width) / 2.0f);
    }
}
