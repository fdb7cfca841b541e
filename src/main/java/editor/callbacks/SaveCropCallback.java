/*
 * Applies a finished crop to the first ImageItem held by ItemHolder and reloads it when
 * subscribed. A non-null CropFilter is set on the item, and the activity keeps a clone of it.
 * Without fromTenor, photo is refreshed from the item's target and bound back to the item. The
 * Boolean load result is emitted, or onError fires when ItemHolder has no image item.
 */
package editor.callbacks;

import zaltavik.ui.DrawableFrames;

import android.graphics.Bitmap;

import app.imageedit.crop.CropFilter;
import app.imageedit.item.ImageItem;
import app.imageedit.item.ItemHolder;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class SaveCropCallback implements ObservableOnSubscribe {

    public final CropFilter item;

    public final StickerEditActivity activity;

    public SaveCropCallback(CropFilter item, StickerEditActivity activity) {
        this.item = item;
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        final StickerEditActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ImageItem f = ItemHolder.getInstance().getFirstImageItem();
        if (f != null) {
            // A null filter leaves the item's current cropFilter in place but sets the activity's
            // cropFilter to null.
            if (null != this.item) {
                f.cropFilter = this.item;
            }
            this$0.cropFilter = this.item != null ? this.item.clone() : null;

            if (!this$0.fromTenor) {
                this$0.photo = f.targetItem.copy();
                // Sample photos get edited reset to false before they are bound again.
                if (this$0.photo.isSample()) {
                    f.edited = false;
                }
                f.bindSource(this$0.photo);
            }
            if (this$0.fromTenor) {
                Bitmap localBitmap = DrawableFrames.lastBitmap;
                Boolean isLoaded = f.applyBitmap(localBitmap);
                emitter.onNext(isLoaded);
            } else {
                Boolean load = f.load();
                emitter.onNext(load);
            }
        } else {
            Throwable throwable = new Throwable("save crop - imageItem = null");
            emitter.onError(throwable);
        }
        // This also runs after onError, where the terminated emitter ignores it.
        emitter.onComplete();
    }
}
