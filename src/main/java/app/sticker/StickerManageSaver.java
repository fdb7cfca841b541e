/*
 * Renders the sticker composition like StickerEditSaver but chooses where the image goes. When the
 * edited sticker has a display name and StickerManageActivity's static pack has showPreview set,
 * the image is saved uncropped into the pack's folder as the next numbered webp. Otherwise it is
 * cropped and saved as an own sticker. The Observable emits the path, or an error when saving
 * fails or no path exists.
 */
package app.sticker;

import zaltavik.ui.AppConstants;
import zaltavik.ui.AppUtils;
import zaltavik.ui.StickerMediaStore;
import zaltavik.ui.StickerPackUtil;
import app.analytics.Analytics;
import app.image.BitmapSaver;
import app.image.ImageUtils;
import app.image.Logger;
import app.imageedit.item.ItemHolder;
import app.imageedit.item.StickerItem;
import app.model.Sticker;
import cloudstore.StoragePaths;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class StickerManageSaver implements ObservableOnSubscribe<String> {
    public final StickerEditPresenter owner;
    public final Activity context;

    public StickerManageSaver(StickerEditPresenter owner, StickerEditActivity context) {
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

        ArrayList<StickerItem> items = (ArrayList<StickerItem>) ItemHolder.getInstance().items;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            ((StickerItem) iterator.next()).drawPreview(canvas);
        }

        Sticker sticker = presenter.sticker;
        // A null sticker gives a null name, which TextUtils.isEmpty treats as empty, so such saves
        // take the own-sticker branch.
        String displayName = sticker != null ? sticker.displayName : null;

        String path;

        boolean needRound;
        boolean isScopedStorage;
        if (!TextUtils.isEmpty(displayName) && StickerManageActivity.stickerPack != null && StickerManageActivity.stickerPack.showPreview) {
            // Example: if nextStickerIndex returns 7, the file is 7.webp inside the folder named
            // by the pack identifier.
            String fileName = StickerPackUtil.nextStickerIndex(StickerManageActivity.stickerPack) + ".webp";
            StoragePaths.initBaseDir(activity);
            String folder = StickerManageActivity.stickerPack.identifier;

            path = StoragePaths.resolveZaltaVikPath(new String[]{folder, fileName});
            // Pack files skip the border crop, keeping the full saveWidth by saveHeight canvas,
            // and pass false as saveBitmap's last flag.
            needRound = false;
            isScopedStorage = needRound;
        } else {
            // needRound selects the border crop and isScopedStorage selects the flag passed to
            // saveBitmap. Before Android 11 only the crop applies.
            if (!AppUtils.isAndroid11OrNewer()) {
                path = StickerMediaStore.createStickerPath(AppConstants.ownStickerDirectory);
                needRound = true;
                isScopedStorage = false;
            } else {
                path = StickerMediaStore.saveStickerImage(presenter.context).toString();
                needRound = true;
                isScopedStorage = needRound;
            }
        }

        Bitmap output;
        if (needRound) {
            output = ImageUtils.cropTransparentBorder(bitmap);
        } else {
            output = bitmap;
        }

        boolean saved = BitmapSaver.saveBitmap(presenter.context, output, path, isScopedStorage);
        ImageUtils.recycleAll(bitmap, output);
        if (saved) {
            Logger.log("StickerEditPresenter", "保存成功");
            Analytics.logEvent(activity, EventName.Save_Success,  "RegularSticker_Yes");
            // RxJava 3 rejects null values in onNext, so a missing path is turned into an error
            // instead.
            if (path == null) {
                emitter.onError(new Throwable("saveEditPath = null"));
            } else {
                emitter.onNext(path);
            }
        } else {
            Analytics.logEvent(activity, EventName.Save_Success, "RegularSticker_No"
            );
            emitter.onError(new Throwable("图片保存失败"));
        }

        // After onError the emitter ignores this call, so only successful saves complete normally.
        emitter.onComplete();
    }
}
