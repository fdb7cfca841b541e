/*
 * Renders the current sticker composition to storage for an RxJava Observable. Every item in the
 * shared ItemHolder is drawn onto an ARGB canvas of the presenter's save size, the transparent
 * border is cropped away, and the result is saved. On success it emits the saved path and
 * completes; when saving fails it emits an error.
 */
package app.sticker;

import zaltavik.ui.AppConstants;
import zaltavik.ui.AppUtils;
import zaltavik.ui.StickerMediaStore;
import app.analytics.Analytics;
import app.image.BitmapSaver;
import app.image.ImageUtils;
import app.image.Logger;
import app.imageedit.item.ItemHolder;
import app.imageedit.item.StickerItem;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class StickerEditSaver implements ObservableOnSubscribe<String> {
    public final StickerEditPresenter owner;
    public final Activity context;

    public StickerEditSaver(StickerEditPresenter owner, StickerEditActivity context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        StickerEditPresenter presenter = this.owner;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Activity activity = this.context;
        Intrinsics.checkNotNullParameter(activity, "$context");

        Bitmap bitmap = ImageUtils.createBitmapSafe(presenter.saveWidth, presenter.saveHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Items are drawn in list order, so later entries end up on top; an empty list leaves the
        // canvas undrawn.
        ArrayList<StickerItem> items = (ArrayList<StickerItem>) ItemHolder.getInstance().items;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            ((StickerItem) iterator.next()).drawPreview(canvas);
        }

        String path;

        // On Android 11 and newer the destination comes from the media store as a string, and the
        // same check tells saveBitmap to write through it. Older versions get a file path in the
        // own-sticker directory.
        if (AppUtils.isAndroid11OrNewer()) {
            path = StickerMediaStore.saveStickerImage(presenter.context).toString();
            Intrinsics.checkNotNullExpressionValue(path, "toString(...)");
        } else {
            path = StickerMediaStore.createStickerPath(AppConstants.ownStickerDirectory);
            Intrinsics.checkNotNullExpressionValue(path, "createStickerPath(...)");
        }


        Bitmap cropped = ImageUtils.cropTransparentBorder(bitmap);

        boolean saved = BitmapSaver.saveBitmap(presenter.context, cropped, path, AppUtils.isAndroid11OrNewer());
        // Both bitmaps are recycled before emitting, since only the path leaves this method.
        ImageUtils.recycleAll(bitmap, cropped);
        Logger.log("StickerEditPresenter", "保存成功");
        if (saved) {
            Analytics.logEvent(activity, EventName.Save_Success,  "RegularSticker_Yes");
            emitter.onNext(path);
        } else {
            Analytics.logEvent(activity, EventName.Save_Success,  "RegularSticker_No");
            emitter.onError(new Throwable("图片保存失败"));
        }

        // RxJava's create emitter ignores onComplete after onError, so a failed save ends with the
        // error alone.
        emitter.onComplete();
    }
}
