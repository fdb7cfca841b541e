/*
 * Reloads an ImageItem when subscribed. It copies itemView's current size into the item, then
 * fills the item from DrawableFrames.lastBitmap when fromTenor is set, or through the item's own
 * load otherwise. It emits that Boolean once, then completes.
 */
package editor.callbacks;

import zaltavik.ui.DrawableFrames;

import android.graphics.Bitmap;

import app.imageedit.item.ImageItem;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSizeCallback implements ObservableOnSubscribe {

    public final ImageItem imageItem;

    public final StickerEditActivity activity;

    public ItemSizeCallback(ImageItem imageItem, StickerEditActivity activity) {
        this.imageItem = imageItem;
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        final StickerEditActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Sizes are read at subscribe time, so subscribing before itemView is laid out gives the
        // item a width and height of zero.
        int itemWidth = this$0.binding.itemView.getWidth();
        imageItem.setLayoutWidth(itemWidth);
        imageItem.layoutHeight = this$0.binding.itemView.getHeight();
        if (this$0.fromTenor) {
            Bitmap localBitmap = DrawableFrames.lastBitmap;
            Boolean isLoaded = imageItem.applyBitmap(localBitmap);
            // Failure comes through as a false value, not through onError, so subscribers must
            // check the Boolean.
            emitter.onNext(isLoaded);
        } else {
            Boolean load = imageItem.load();
            emitter.onNext(load);
        }
        emitter.onComplete();
    }
}
