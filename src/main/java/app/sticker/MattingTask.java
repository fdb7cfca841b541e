/*
 * Runs portrait matting off the UI thread. It allocates an alpha-only mask the size of the source
 * bitmap and initialises the native matting engine with the app context, an asset JSON and both
 * model paths. It then fills the mask and releases the engine handle. Results return through
 * activity.runOnUiThread: CutoutUpdateRunnable for a valid mask, CutoutInvalidateRunnable for an
 * invalid one, and CutoutFailureRunnable for any throwable.
 */
package app.sticker;

import a.bd.jniutils.MattingUtils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.contract.ImageCutoutView;
import app.image.ImageUtils;
import app.image.Logger;
import app.sticker.home.AssetJsonLoader;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CutoutEditorView;
import kotlin.jvm.internal.Intrinsics;

public final class MattingTask implements Runnable {
    /**
     * Source image captured when the task was built. It may already be recycled by the time run
     * starts, which run checks before using it.
     */
    public final Bitmap sourceBitmap;
    public final ImageCutoutPresenter presenter;
    public final AppCompatActivity activity;
    public final CutoutEditorView cutoutView;

    public MattingTask(Bitmap sourceBitmap, ImageCutoutPresenter presenter, AppCompatActivity activity, CutoutEditorView cutoutView) {
        this.sourceBitmap = sourceBitmap;
        this.presenter = presenter;
        this.activity = activity;
        this.cutoutView = cutoutView;
    }

    @Override
    public final void run() {
        ImageCutoutPresenter presenter = this.presenter;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        AppCompatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$mActivity");
        CutoutEditorView cutoutView = this.cutoutView;
        Intrinsics.checkNotNullParameter(cutoutView, "$mCutoutView");

        Bitmap orgBitmap = this.sourceBitmap;

        try {
            if (orgBitmap != null && !orgBitmap.isRecycled()) {
                // ALPHA_8 stores one byte per pixel, which is enough for a mask; a 512 by 512
                // source, for example, needs a 262,144-byte mask buffer.
                Bitmap mBitmap = Bitmap.createBitmap(orgBitmap.getWidth(), orgBitmap.getHeight(), Bitmap.Config.ALPHA_8);
                Intrinsics.checkNotNullExpressionValue(mBitmap, "createBitmap(...)");
                Logger.log("ImageCutoutPresenter", "MattingUtils.init");
                MattingUtils instance = MattingUtils.INSTANCE;
                Context appContext = StickerApplication.getAppContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getAppContext(...)");
                String allJson = AssetJsonLoader.loadAssetJson(activity.getAssets(), "res/cer");
                Intrinsics.checkNotNullExpressionValue(allJson, "loadAssetJson(...)");
                String segModelFilePath = presenter.segModelPath;
                String mattingModelFilePath = presenter.mattingModelPath;

                // init takes both model paths from the presenter, so the files must exist;
                // ensureModelsReady starts this task only after confirming they do.
                long handle = instance.init(appContext, allJson, segModelFilePath, mattingModelFilePath);
                Logger.log("ImageCutoutPresenter", "MattingUtils.init  end");

                // a zero handle or one in -103..-100 means init failed
                if (handle == 0L || (handle >= -103 && handle <= -100)) {
                    ((ImageCutoutView) presenter.view).hideLoading();
                } else {
                    Logger.log("ImageCutoutPresenter", "MattingUtils.run");

                    // run writes the mask into mBitmap in place. The handle is released straight
                    // after because every run of this task calls init for its own handle.
                    instance.run(handle, orgBitmap, mBitmap);
                    instance.release(handle);
                    if (ImageUtils.isValidBitmap(mBitmap)) {
                        // The mask is stored before posting, because CutoutUpdateRunnable reads
                        // presenter.cutoutBitmap when it runs.
                        presenter.cutoutBitmap = mBitmap;

                        activity.runOnUiThread(new CutoutUpdateRunnable(presenter, orgBitmap, cutoutView, 0));
                    } else {
                        activity.runOnUiThread(new CutoutInvalidateRunnable(cutoutView, orgBitmap, presenter, 0));
                    }
                }
            } else {
                ((ImageCutoutView) presenter.view).hideLoading();
            }
        } catch (Throwable th) {
            // Catching Throwable also covers errors raised by the native calls and by the bitmap
            // allocation. The posted failure runnable still clears the loader.
            Logger.log("ImageCutoutPresenter", "process failed:" + th);
            activity.runOnUiThread(new CutoutFailureRunnable(cutoutView, orgBitmap, presenter));
        }
    }
}
