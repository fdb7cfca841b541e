package widget;

import android.view.View;

import sticker.render.StickerRenderer;

/** The view a sticker renderer redraws once, when its bitmap has loaded. */
public class StickerViewHolder implements StickerRenderer.OnLoadBitmapListener {
    public View view;
}
