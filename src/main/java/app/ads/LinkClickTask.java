package app.ads;

import android.graphics.Bitmap;

import app.imageedit.item.TextItem;
import sticker.model.BitmapStickerSource;
import sticker.render.BaseFilter;
import sticker.render.StickerFilter;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;

/**
 * Run on the surface's thread: adds the text's bitmap as a new sticker on the clip and selects it
 * in the overlay; the text item stays with the sticker so a tap can edit it again.
 */
public final class LinkClickTask implements Runnable {
    public final TextItem textItem;
    public final Bitmap bitmap;
    public final WebpEditWebpActivity activity;

    public LinkClickTask(TextItem textItem, Bitmap bitmap, WebpEditWebpActivity activity) {
        this.textItem = textItem;
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public void run() {
        BitmapStickerSource source = new BitmapStickerSource(1, "webp贴纸");
        source.bitmap = bitmap;
        source.data = textItem;
        BaseFilter filter = activity.binding.webpSurfaceView.addFilter(source);
        if (filter instanceof StickerFilter) {
            activity.binding.editSticker.addSticker((StickerFilter) filter);
        }
    }
}
