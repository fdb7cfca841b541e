/*
 * Saves the edit held in the shared ItemHolder and routes the result. saveSticker creates a new
 * sticker: an unedited single image goes straight to saveAndExit. Otherwise StickerEditSaver
 * renders on an io thread and OwnStickerCreator gets the result on the main thread.
 * saveEditedSticker re-saves through StickerManageSaver and StickerSaveResultHandler, or simply
 * closes when nothing changed. saveWidth and saveHeight must be set beforehand. The saved flag is
 * set once a save finishes and reset by resume(), and it decides whether release() clears the
 * shared items.
 */
package app.sticker;

import android.annotation.SuppressLint;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import zaltavik.ui.AppUtils;
import app.analytics.Analytics;
import app.base.BasePresenter;
import app.image.ImageUtils;
import app.image.Logger;
import app.imageedit.item.EmojiStickerItem;
import app.imageedit.item.ImageItem;
import app.imageedit.item.ItemHolder;
import app.imageedit.item.StickerItem;
import app.imageedit.item.TextItem;
import app.model.PhotoModel;
import app.model.Sticker;
import app.model.StickerPack;
import app.settings.AppPrefs;
import app.sticker.manage.ValueHolder;
import app.contract.StickerEditView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.NewGalleryActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

public final class StickerEditPresenter extends BasePresenter<StickerEditView> {
    /**
     * Render size for saves and previews. A zero in either value blocks edited saves.
     */
    public int saveWidth;
    public int saveHeight;
    public boolean saved;
    public Sticker sticker;

    @Override
    public final String getTag() {
        return "StickerEditPresenter";
    }

    @Override
    public final void release() {
        // Without a completed save, the shared items are left in place.
        if (this.saved) {
            ItemHolder.getInstance().clearItems();
        }
    }

    @Override
    public final void resume() {
        // Each resume starts a new save cycle, so release keeps the items until another save
        // completes.
        this.saved = false;
    }

    public final void saveSticker(StickerEditActivity context, boolean republish) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The first save with logging on marks UseApp and logs a NewUser event. Later saves find
        // the flag and skip this.
        if (AppUtils.loggingEnabled) {
            if (!AppPrefs.getPrefs(context).getBoolean("UseApp", false)) {
                AppPrefs.setUseApp(context);
                Analytics.logEvent(context, EventName.NewUser, "Save_Create");
            }
        }
        ImageItem firstImageItem = ItemHolder.getInstance().getFirstImageItem();
        // Without an image item there is nothing to save. The case goes to crash reporting and the
        // view is left unchanged.
        if (firstImageItem == null) {
            AppUtils.recordCrash(new Throwable("保存图片imageItem = null"));
            return;
        }
        // One item that needs no update means the original file is used as is, with no rendering.
        if (ItemHolder.getInstance().items.size() == 1 && !firstImageItem.needsUpdate()) {
            Logger.log("StickerEditPresenter", "创建贴纸时未编辑图片--使用原图创建");
            Analytics.logEvent(context, EventName.Save_Success, "RegularSticker_Yes");
            PhotoModel sourceInfo = ItemHolder.getInstance().getFirstImageItem().sourceItem;
            Intrinsics.checkNotNullExpressionValue(sourceInfo, "getMediaFileInfo(...)");
            saveAndExit(context, sourceInfo, republish);
            return;
        }
        // Both sizes must be non-zero, or the method falls through to the crash report below and
        // saves nothing.
        if (this.saveWidth != 0 && this.saveHeight != 0) {
            boolean stickerEdit = false;
            boolean textEdit = false;
            // Every item is cast to StickerItem. The flags log each feature once per save: for
            // items image, text, text, emoji, Text and Sticker are each logged once.
            for (Object item : ItemHolder.getInstance().items) {
                Intrinsics.checkNotNullExpressionValue(item, "next(...)");
                StickerItem stickerItem = (StickerItem) item;
                if ((stickerItem instanceof TextItem) && !textEdit) {
                    Analytics.logEvent(context, EventName.SaveFeature_Edit, "Text");
                    textEdit = true;
                }
                if ((stickerItem instanceof EmojiStickerItem) && !stickerEdit) {
                    Analytics.logEvent(context, EventName.SaveFeature_Edit, "Sticker");
                    stickerEdit = true;
                }
            }
            // A crop counts when the target path differs from the source or the crop filter
            // reports a crop.
            if (!TextUtils.equals(firstImageItem.sourceItem.path, firstImageItem.targetItem.path) || firstImageItem.cropFilter.isCropped()) {
                Analytics.logEvent(context, EventName.SaveFeature_Edit, "Crop");
            }
            // Shown before subscribing. StickerEditErrorHandler hides it again on failure.
            this.view.showLoading(true);
            StickerEditSaver savePhotoCallable = new StickerEditSaver(this, context);
            // Rendering and writing run on the io scheduler, and results arrive on the main
            // thread, where the activity can be touched.
            Observable<String> disposable = Observable.create(savePhotoCallable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            OwnStickerCreator onSuccess = new OwnStickerCreator(this, context, republish);
            FunctionConsumer forConsumer = new FunctionConsumer(onSuccess);
            StickerEditErrorHandler onError = new StickerEditErrorHandler(this);
            ActivityConsumer forConsumer2 = new ActivityConsumer(onError);
            HideLoadingRunnable onComplete = new HideLoadingRunnable(this);
            // The Kotlin functions are wrapped in adapters so they fit subscribe's next, error and
            // complete slots.
            disposable.subscribe(forConsumer, forConsumer2, onComplete);
            return;
        }
        AppUtils.recordCrash(new Throwable("保存失败：保存的宽高不能为0"));
    }

    @SuppressLint({"CheckResult"})
    public final void saveEditedSticker(StickerEditActivity context, Boolean republish) {
        // areEqual accepts null, so only an explicit FALSE is logged.
        if (Intrinsics.areEqual(republish, Boolean.FALSE)) {
            Logger.log("StickerEditPresenter", "编辑保存未创建的贴纸");
        }
        if (AppUtils.loggingEnabled) {
            if (!AppPrefs.getPrefs(context).getBoolean("UseApp", false)) {
                AppPrefs.setUseApp(context);
                Analytics.logEvent(context, EventName.NewUser, "Save_Create");
            }
        }
        ImageItem firstImageItem = ItemHolder.getInstance().getFirstImageItem();
        if (firstImageItem == null) {
            AppUtils.recordCrash(new Throwable("保存图片imageItem = null"));
            return;
        }
        // For an unchanged edit the activity closes without setting a result or touching saved.
        if (ItemHolder.getInstance().items.size() == 1 && !firstImageItem.needsUpdate()) {
            Analytics.logEvent(context, EventName.Save_Success, "RegularSticker_Yes");
            Logger.log("StickerEditPresenter", "保存时未编辑 直接退出编辑页");
            context.finish();
            return;
        }
        if (this.saveWidth != 0 && this.saveHeight != 0) {
            boolean stickerEdit = false;
            boolean textEdit = false;
            for (Object item : ItemHolder.getInstance().items) {
                Intrinsics.checkNotNullExpressionValue(item, "next(...)");
                StickerItem stickerItem = (StickerItem) item;
                if ((stickerItem instanceof TextItem) && !textEdit) {
                    Analytics.logEvent(context, EventName.SaveFeature_Edit, "Text");
                    textEdit = true;
                }
                if ((stickerItem instanceof EmojiStickerItem) && !stickerEdit) {
                    Analytics.logEvent(context, EventName.SaveFeature_Edit, "Sticker");
                    stickerEdit = true;
                }
            }
            if (!TextUtils.equals(firstImageItem.sourceItem.path, firstImageItem.targetItem.path) || firstImageItem.cropFilter.isCropped()) {
                Analytics.logEvent(context, EventName.SaveFeature_Edit, "Crop");
            }
            this.view.showLoading(true);
            // Same pipeline as saveSticker, but StickerManageSaver writes the file,
            // StickerSaveResultHandler returns its path, and StickerSaveErrorHandler hides loading
            // on failure.
            StickerManageSaver saveCallback = new StickerManageSaver(this, context);
            Observable<String> disposable = Observable.create(saveCallback).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            StickerSaveResultHandler onSuccess = new StickerSaveResultHandler(this, context);
            AdLoadCallback forConsumer = new AdLoadCallback(onSuccess);
            StickerSaveErrorHandler onError = new StickerSaveErrorHandler(this);
            ContextProvider forConsumer2 = new ContextProvider(onError);
            CacheProvider onComplete = new CacheProvider(this);
            disposable.subscribe(forConsumer, forConsumer2, onComplete);
            return;
        }
        AppUtils.recordCrash(new Throwable("保存失败：保存的宽高不能为0"));
    }

    /** The edit as it would be saved: every item drawn at the save size, transparent border cut off. */
    public final Bitmap getPreviewBitmap() {
        // createBitmapSafe can return null, which is passed on to the caller.
        Bitmap bitmap = ImageUtils.createBitmapSafe(saveWidth, saveHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        // Items are drawn in list order, so later ones paint over earlier ones.
        for (Object item : ItemHolder.getInstance().items) {
            ((StickerItem) item).drawPreview(canvas);
        }
        Bitmap cropped = ImageUtils.cropTransparentBorder(bitmap);
        // The crop may return the same bitmap. Only a separate uncropped source is recycled, so
        // the result stays usable.
        if (cropped != bitmap) {
            bitmap.recycle();
        }
        return cropped;
    }

    public final void saveAndExit(Activity context, PhotoModel sourceInfo, boolean republish) {
        // The first image item is flagged pending before its source path is handed on.
        ItemHolder.getInstance().getFirstImageItem().pending = true;
        // State 2 is used for republishing and 4 otherwise, and is passed to
        // StickerManageActivity.start.
        // A photo sticker made here is never animated, so the pack is marked static.
        addToPackAndOpen(context, sourceInfo.path, false, republish ? 2 : 4);
        // Set after addToPackAndOpen has finished the activity, so a later release() clears the
        // shared items.
        this.saved = true;
    }

    /**
     * Puts a made sticker's file first in the selected pack, or in a new empty pack, opens pack
     * management in the given state and closes the editor.
     */
    public static void addToPackAndOpen(Activity context, String path, boolean animated, int state) {
        // A pack chosen in the gallery receives the sticker if there is one. Otherwise a new pack
        // with empty strings and false flags is created.
        StickerPack stickerPack = NewGalleryActivity.pendingPack;
        if (stickerPack == null) {
            stickerPack = new StickerPack("", "", false, false, null);
        }
        // Replaces the pack's animated flag with the caller's value, even for an existing pack.
        stickerPack.isAnimated = animated;
        Sticker sticker = new Sticker(false, stickerPack.identifier, path);
        stickerPack.addStickerFirst(sticker);
        StickerManageActivity.start(context, state, stickerPack);
        // Cleared after start() has received the pack, so a later sticker does not reuse it unless
        // it is set again.
        NewGalleryActivity.pendingPack = null;
        // Posts ValueHolder(4) to the default EventBus for any subscriber.
        EventBus.getDefault().post(new ValueHolder(4));
        // -1 is Activity.RESULT_OK.
        context.setResult(-1);
        context.finish();
    }
}
