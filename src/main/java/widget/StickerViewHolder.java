// Stand-in for the GL video renderer the animated-sticker screens draw through, which can't be had
// here: the view a sticker renderer redraws once its bitmap is loaded.
package widget;

import android.view.View;

import sticker.render.StickerRenderer;

public class StickerViewHolder implements StickerRenderer.OnLoadBitmapListener {
    public View view;
}
