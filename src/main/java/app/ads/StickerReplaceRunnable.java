package app.ads;

import android.graphics.Bitmap;

import app.imageedit.item.TextItem;
import sticker.render.BaseFilter;
import sticker.render.StickerFilter;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;

/**
 * Run on the surface's thread: puts the edited text's bitmap in place of the old text sticker, at
 * the old one's place, and selects it in the overlay.
 */
public final class StickerReplaceRunnable implements Runnable {
    public final StickerFilter oldSticker;
    public final Bitmap bitmap;
    public final TextItem textItem;
    public final WebpEditWebpActivity activity;

    public StickerReplaceRunnable(StickerFilter oldSticker, Bitmap bitmap, TextItem textItem, WebpEditWebpActivity activity) {
        this.oldSticker = oldSticker;
        this.bitmap = bitmap;
        this.textItem = textItem;
        this.activity = activity;
    }

    @Override
    public void run() {
        BaseFilter filter = LinkClickTask.addTextSticker(activity, bitmap, textItem);
        activity.binding.webpSurfaceView.removeFilter(oldSticker);
        if (filter instanceof StickerFilter) {
            ((StickerFilter) filter).presetMatrix.set(oldSticker.presetMatrix);
            activity.binding.editSticker.addSticker((StickerFilter) filter);
        }
    }
}
