package widget;

import com.gl.media.view.stickerx.StickerViewX;

import sticker.render.StickerRenderer;

/**
 * Ties a sticker's renderer to the overlay that moves it.
 */
public final class StickerTouchCallback implements StickerRenderer.OnLoadBitmapListener {
    public final StickerViewX view;

    public StickerTouchCallback(StickerViewX view) {
        this.view = view;
    }
}
