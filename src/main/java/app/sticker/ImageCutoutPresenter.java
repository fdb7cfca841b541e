/*
 * Prepares AI cutout for the cutout editor. It checks that the segmentation and matting model
 * files exist and requests any missing one through CloudStoreManager. Once both are on disk, it
 * either reuses the mask in cutoutBitmap or starts a MattingTask on the worker executor, which
 * fills cutoutBitmap and posts runnables back to the UI thread. onDownloadSuccess re-enters
 * ensureModelsReady when a model arrives, and release drops the download listener and clears the
 * handler.
 */
package app.sticker;


import zaltavik.ui.FileUtils;
import zaltavik.ui.FragmentNavigator;
import zaltavik.ui.NetworkUtilsKt;
import app.base.BasePresenter;
import app.contract.ImageCutoutView;
import app.cutout.NoNetworkFragment;
import app.drawing.BlendPath;
import app.image.ImageUtils;
import app.image.Logger;
import app.image.WorkerTask;
import app.model.PortraitModelInfo;
import cloudstore.CloudStoreManager;
import cloudstore.StoragePaths;
import kotlin.jvm.internal.Intrinsics;
import app.collection.ListUtils;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CutoutEditorView;

import java.util.ArrayList;
import androidx.core.view.ViewCompat;

public final class ImageCutoutPresenter extends BasePresenter<ImageCutoutView> implements CloudStoreManager.DownloadListener {
    public final String segModelPath;
    public final String mattingModelPath;
    /**
     * Alpha-only mask that MattingTask sets from a worker thread. While it is not a valid bitmap,
     * ensureModelsReady starts matting instead of reusing it.
     */
    public Bitmap cutoutBitmap;
    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the presenter.
     */
    public final Handler handler;

    public ImageCutoutPresenter() {
        String modelsPath = StoragePaths.cutoutDir();
        Intrinsics.checkNotNullExpressionValue(modelsPath, "cutoutDir(...)");
        // The file names are appended straight onto cutoutDir, so the paths lie inside that
        // directory only when the value ends in a separator.
        this.segModelPath = modelsPath + "portrait_seg_v5.1.model";
        this.mattingModelPath = modelsPath + "portrait_matting_v5.1.model";
        this.handler = new Handler();
    }

    @Override
    public final String getTag() {
        return "ImageCutoutPresenter";
    }

    @Override
    public final void release() {
        this.handler.removeCallbacksAndMessages(null);
        CloudStoreManager.getInstance().removeDownloadListener(this);
    }

    // Starts downloads for missing models; applies or computes the cutout once both are present.
    public final boolean ensureModelsReady() {
        AppCompatActivity activity = ((ImageCutoutView) this.view).getHostActivity();
        CutoutEditorView mCutoutView = ((ImageCutoutView) this.view).getCutoutEditorView();

        // segReady ends false only when a missing model could not be requested, either because the
        // device is offline or because that model is already downloading. mattingReady ends true
        // only when both files already exist.
        boolean mattingReady = FileUtils.fileExists(mattingModelPath);
        boolean segReady;
        if (!mattingReady) {
            Logger.log(getTag(), "no file mattingModelFilePath");
            if (NetworkUtilsKt.isNetworkConnected(context) && !CloudStoreManager.getInstance().isDownloading("old_portrait_matting_v5.1.model")) {
                CloudStoreManager.getInstance().download(PortraitModelInfo.createPortraitInfo(false), false);
                CloudStoreManager.getInstance().addDownloadListener(this);
                // Example: the matting file is missing, the device is online and nothing is in
                // flight. The download starts and segReady stays true, so the method returns false
                // below without touching the loader.
                segReady = true;
            } else {
                segReady = false;
            }
            mattingReady = false;
        } else {
            segReady = true;
        }

        boolean segModelExists = FileUtils.fileExists(segModelPath);
        if (!segModelExists) {
            Logger.log(getTag(), "no file segModelFilePath");
            if (NetworkUtilsKt.isNetworkConnected(context) && !CloudStoreManager.getInstance().isDownloading("old_portrait_seg_v5.1.model")) {
                CloudStoreManager.getInstance().download(PortraitModelInfo.createPortraitInfo(true), false);
                CloudStoreManager.getInstance().addDownloadListener(this);
            } else {
                segReady = false;
            }
            mattingReady = false;
        }

        // Example: the matting model is already downloading while online, which makes segReady
        // false. The loader is hidden and false is returned, and this call adds no listener. When
        // offline, the no-network screen opens in R.id.root instead.
        if (!segReady) {
            if (!NetworkUtilsKt.isNetworkConnected(context)) {
                FragmentNavigator.createFragment(activity, NoNetworkFragment.class, null, R.id.root, true, true);
            } else {
                ((ImageCutoutView) this.view).hideLoading();
            }
            return false;
        }

        if (mattingReady) {
            if (ImageUtils.isValidBitmap(cutoutBitmap)) {
                // A mask already exists, so no matting runs. If the view is outside mode 5 and the
                // path returned by getFromEnd(savePaths, 1) is an AI path, switching to mode 5 and
                // redrawing is enough. Otherwise a new isAi BlendPath built on the brush paint is
                // committed.
                int mode = mCutoutView.editMode;
                if (mode != 5) {
                    ArrayList<BlendPath> paths = mCutoutView.savePaths;
                    if (paths.size() > 0) {
                        BlendPath last = (BlendPath) ListUtils.getFromEnd(paths, 1);
                        if (last.isAi) {
                            mCutoutView.editMode = 5;
                            ViewCompat.postInvalidateOnAnimation(mCutoutView);
                            return mattingReady;
                        }
                    }
                }
                mCutoutView.editMode = 5;
                mCutoutView.hasAiPath = true;
                BlendPath path = new BlendPath(mCutoutView.brushPaint);
                mCutoutView.currentPath = path;
                path.isAi = true;
                mCutoutView.commitCurrentPath();
                mCutoutView.notifyHistoryChanged(true);
                mCutoutView.needsRedraw = true;
                ViewCompat.postInvalidateOnAnimation(mCutoutView);
            } else {
                Logger.log(getTag(), "loadSegmentTask");
                AppCompatActivity taskActivity = ((ImageCutoutView) this.view).getHostActivity();
                CutoutEditorView taskCutoutView = ((ImageCutoutView) this.view).getCutoutEditorView();
                ((ImageCutoutView) this.view).showLoading();
                // The method returns true here while the task is still running, before any mask
                // exists.
                WorkerTask.sDefaultExecutor.execute(new MattingTask(taskCutoutView.bitmap, this, taskActivity, taskCutoutView));
            }
        }

        return mattingReady;
    }

    @Override
    public final void onDownloadStart(String name) {
    }

    @Override
    public final void onDownloadSuccess(String name) {
        // Only these two model names count, and only while both files are on disk and the editor
        // is in mode 5. ensureModelsReady then returns true and may start matting as a side
        // effect.
        if ((TextUtils.equals("old_portrait_matting_v5.1.model", name) || TextUtils.equals("old_portrait_seg_v5.1.model", name)) && FileUtils.fileExists(mattingModelPath) && FileUtils.fileExists(segModelPath) && ((ImageCutoutView) this.view).getCutoutEditorView().editMode == 5 && this.ensureModelsReady()) {
            ((ImageCutoutView) this.view).updateToolIcon(2131361982);
            // A success that fails these checks leaves the listener registered for the next
            // download.
            CloudStoreManager.getInstance().removeDownloadListener(this);
        }
    }

    @Override
    public final void onDownloadProgress(int progress, String name) {
    }

    @Override
    public final void onDownloadFailed(String name) {
    }
}
