/*
 * Composites a sticker onto the input frame in two passes. Each draw first runs the wrapped
 * StickerOutFilter, which renders the sticker into its own texture. It then binds that texture as
 * a second sampler while the parent draws the input. Size changes are passed to the inner filter
 * and, once the sticker bitmap has loaded, place the sticker rectangle centered on the surface
 * through presetMatrix and set its starting scale. getAnchorPoint reports the on-screen center of
 * that rectangle.
 */
package sticker.render;

import app.image.ScaleUtilsKt;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLES20;

import sticker.model.FilterParams;

public final class StickerFilter extends BaseFilter {
    /**
     * Inner pass that renders the sticker; onDraw copies its output texture id into
     * stickerTextureId on every draw.
     */
    public final StickerOutFilter stickerOutFilter;
    public int stickerTextureId;
    public int uSampler2Location = -1;
    public final RectF imageRectF = new RectF();
    /**
     * Maps the sticker rectangle from sticker pixels to surface pixels; getAnchorPoint maps
     * through a copy of it.
     */
    public final Matrix presetMatrix = new Matrix();
    public float defaultScale = 1.0f;
    /**
     * Accumulated scale: the scale of presetMatrix after centering, multiplied by defaultScale on
     * first layout.
     */
    public float scale = 1.0f;
    /** False while the sticker's text is being edited, so its frame is not shown. */
    public boolean visible = true;

    public StickerFilter(Context
                                 context) {
        super(context, "render/base/stick/vertex.frag", "render/base/stick/frag.frag");
        StickerOutFilter stickerOutFilter =
                new StickerOutFilter(context);
        this.stickerOutFilter = stickerOutFilter;
    }

    @Override
    public final void onDestroy() {
        throw null;
    }

    @Override
    public final void onDrawTexture(int tex) {
        super.onDrawTexture(tex);
        // The sticker texture is bound to unit 1 after the parent's texture setup, and uSampler2
        // is pointed at unit 1 so the shader can read both images.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.stickerTextureId);
        GLES20.glUniform1i(this.uSampler2Location, 1);
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);

        stickerOutFilter.onSizeChanged(width, height);

        // Layout waits for the bitmap to load, since the sticker size is unknown before that, and
        // runs only while imageRectF is empty, so it happens once.
        if (stickerOutFilter.stickerRenderer.bitmapLoaded) {
            if (this.imageRectF.isEmpty()) {
                float halfWidth = (width / 2);
                float halfHeight = (height / 2);
                float stickerWidth = stickerOutFilter.stickerRenderer.stickerWidth;
                float stickerHeight = stickerOutFilter.stickerRenderer.stickerHeight;

                RectF imageRectF = this.imageRectF;
                imageRectF.left = (0);
                imageRectF.top = (0);
                imageRectF.right = (0 + stickerWidth);
                imageRectF.bottom = (0 + stickerHeight);
                // Centers the sticker on the surface: for a 1080x1920 surface and a 200x100
                // sticker the offset is (540 - 100, 960 - 50) = (440, 910).
                presetMatrix.postTranslate(halfWidth - (stickerWidth / 2.0f), halfHeight - (stickerHeight / 2.0f));
                this.scale = (this.scale * ScaleUtilsKt.getScale(this.presetMatrix));
                this.defaultScale = (stickerOutFilter.stickerRenderer.computeScale());
                this.scale = (this.scale * this.defaultScale);
                // Scaling about the mapped center of the sticker keeps it centered while it grows
                // or shrinks.
                PointF anchorPoint = getAnchorPoint(0.0f);
                this.presetMatrix.postScale(this.defaultScale, this.defaultScale, anchorPoint.x, anchorPoint.y);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        stickerOutFilter.onStop();
    }

    @Override
    public final void onDraw(int
                                        inputTexture) {
        // Order matters: the inner pass must draw before its output texture id is read, and the id
        // must be stored before the parent draw binds it.
        stickerOutFilter.onDraw(inputTexture);
        this.stickerTextureId = stickerOutFilter.fboTextureIdOut;
        super.onDraw(inputTexture);
    }

    @Override
    public final void onFrameReady() {
        boolean isDecoderClose;
        isDecoderClose = stickerOutFilter.stickerRenderer.bitmapLoaded;
    }


    @Override
    public final void onInit() {
        super.onInit();
        this.uSampler2Location = GLES20.glGetUniformLocation(this.program, "uSampler2");
    }

    @Override
    public final void setStickerSource(FilterParams model) {
        this.params = model;
        stickerOutFilter.setStickerSource(model);
    }

    public final PointF getAnchorPoint(float offsetY) {
        RectF rectF = new RectF();
        Matrix matrix = new Matrix(this.presetMatrix);
        // The vertical offset is applied to a copy, so presetMatrix itself is left unchanged.
        matrix.postTranslate(0.0f, offsetY);
        matrix.mapRect(rectF, this.imageRectF);
        return new PointF(rectF.centerX(), rectF.centerY());
    }

    @Override
    public final String toString() {
        int textureId = this.stickerTextureId;
        RectF rectF = this.imageRectF;
        Matrix matrix = this.presetMatrix;
        float currentScale = this.scale;
        float initialScale = this.defaultScale;
        int samplerLocation = this.uSampler2Location;
        StringBuilder sb = new StringBuilder("StickerFilter(sticker=");
        sb.append(stickerOutFilter);
        sb.append(", stickerTextureId=");
        sb.append(textureId);
        sb.append(", imageRectF=");
        sb.append(rectF);
        sb.append(", presetMatrix=");
        sb.append(matrix);
        sb.append(", mScale=");
        sb.append(currentScale);
        sb.append(", mDefaultScale=");
        sb.append(initialScale);
        sb.append(", uSampler2Location=");
        return sb.append(samplerLocation).append(")").toString();
    }
}
