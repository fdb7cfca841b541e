/*
 * Wraps a StickerRenderer and exposes the renderer's output texture as this filter's texture id.
 * Size, stop, draw and destroy calls go straight to the renderer, and draw also copies the
 * renderer's output texture id, which is -1 until the first draw. getStickerBean snapshots the
 * renderer's frame textures, size, timing and transform into a StickerRenderBean, the form that
 * loadStickerBean reads back.
 */
package sticker.render;

import android.content.Context;

import sticker.model.FilterParams;
import sticker.model.StickerRenderBean;

/**
 * stickerRenderer 封装
 */
public final class StickerOutFilter extends BaseFilter {
    public final StickerRenderer stickerRenderer;
    public int fboTextureIdOut;

    public StickerOutFilter(Context context) {
        super(context);
        this.fboTextureIdOut = (-1);
        this.stickerRenderer = new StickerRenderer(context);
    }

    @Override
    public final int getTextureId()
    {
        return this.fboTextureIdOut;
    }

    @Override
    public final void onSizeChanged(int width, int height)
    {
        this.stickerRenderer.onSizeChanged(width, height);
    }

    @Override
    public final void onStop()
    {
        this.stickerRenderer.onStop();
    }

    @Override
    public final void onDraw(int textureId) {
        this.stickerRenderer.onDraw(textureId);
        this.fboTextureIdOut = (stickerRenderer.outputTextureId);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.stickerRenderer.onDestroy();
    }

    @Override
    public final String toString() {
        int fboId = this.fboTextureIdOut;

        StringBuilder sb = new StringBuilder("StickerOutFilter{sticker=");
        sb.append(stickerRenderer);
        sb.append(", fboTextureIdOut=");
        sb.append(fboId);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final void setStickerSource(FilterParams stickerSource) {
        // The source is kept both here and on the renderer, which reads it on its next size change
        // to start loading.
        this.params = (stickerSource);
        this.stickerRenderer.params = (stickerSource);
    }

    public final StickerRenderBean getStickerBean() {
        StickerRenderer sticker = this.stickerRenderer;

        return new StickerRenderBean(
                sticker.imageTextureIds,
                sticker.stickerWidth,
                sticker.stickerHeight,
                sticker.frameSize,
                sticker.gifDuration,
                sticker.scaleX,
                sticker.scaleY,
                sticker.translateX,
                sticker.translateY,
                sticker.angle,
                sticker.flipped);
    }
}
