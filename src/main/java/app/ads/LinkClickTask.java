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
        BaseFilter filter = addTextSticker(activity, bitmap, textItem);
        if (filter instanceof StickerFilter) {
            activity.binding.editSticker.addSticker((StickerFilter) filter);
        }
    }

    /** Puts the text's bitmap on the clip as a sticker that keeps its text item. */
    public static BaseFilter addTextSticker(WebpEditWebpActivity activity, Bitmap bitmap, TextItem textItem) {
        BitmapStickerSource source = new BitmapStickerSource(1, "webp贴纸");
        source.bitmap = bitmap;
        source.data = textItem;
        return activity.binding.webpSurfaceView.addFilter(source);
    }
}
