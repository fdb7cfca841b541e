package widget;

import com.gl.media.view.stickerx.StickerViewX;

/**
 * Ties a sticker's renderer to the overlay that moves it: the overlay is redrawn once the
 * sticker's bitmap has loaded.
 */
public final class StickerTouchCallback extends StickerViewHolder {
    public StickerTouchCallback(StickerViewX view) {
        this.view = view;
    }
}
