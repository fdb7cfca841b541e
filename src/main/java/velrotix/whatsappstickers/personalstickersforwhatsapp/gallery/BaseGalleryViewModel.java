/*
 * Holds the gallery screen's selection state and drives the face and gender detection that comes
 * before the AI editor. A pick calls startFaceDetect, which runs FaceDetectTask on the IO
 * dispatcher. A single detected face stores faceBoxes and landmarks here, and ensureModelAndRun
 * then starts GenderDetectTask or first loads the gender model. Model-download callbacks reach
 * ModelDownloadListener and go through prepareFaceDetect and prepareGenderDetect, which act only
 * while the loading dialog is showing. Results reach observers through faceResult and
 * genderResult, and openEditor reads the stored landmarks, boxes and gender to pick the next
 * screen.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelKt;

import app.api.RetrofitUtil;
import app.billing.ResultRunnable;
import app.ads.CoroutineLauncher;
import androidx.core.os.BundleKt;
import cloudstore.CloudStoreManager;
import cloudstore.StoragePaths;
import kotlin.collections.CollectionsKt;
import parcel.StringConcat;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlin.NoWhenBranchMatchedException;
import app.fragment.AiUploadErrorFragment;
import app.fragment.GenerateTipFragment;
import kotlin.jvm.functions.Function0;
import app.image.Logger;
import app.image.ScaleUtilsKt;
import parcel.StringConcat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import app.backup.BaseLoadingDialog;
import mediatype.MediaKind;
import app.model.MediaType2;
import app.model.PhotoModel;
import app.model.StickerPack;
import network.NoNetworkRunnable;
import picker.GenderDetectRunnable;
import app.gallery.GenderModelDownloadRunnable;
import app.gallery.GenderModelFailureRunnable;
import picker.MediaQuery;
import picker.ModeHolder;
import picker.ShowLoadingRunnable;
import app.tallemex.RandomTokenProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import app.settings.AppPrefs;
import app.bean.GlobalState;
import kotlin.text.StringsKt;
import zaltavik.ui.AppUtils;
import util.CameraType;
import zaltavik.ui.FileUtils;
import zaltavik.ui.FragmentNavigator;
import zaltavik.ui.NetworkUtilsKt;
import zaltavik.ui.PreferenceUtils;

import a.bd.jniutils.FaceInfo;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AiLoadingActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Subclasses supply refreshMedia. The inherited dialog field is what prepareFaceDetect and
 * prepareGenderDetect check before doing anything.
 */
public abstract class BaseGalleryViewModel extends BaseLoadingDialog {

    /**
     * A synchronized LinkedList of picked items in pick order. selectedCount mirrors its size, and
     * each item's orderState holds its 1-based position in it.
     */
    public final List<PhotoModel> selectedMedia;
    public int selectedIndex;
    public final MediaQuery mediaQuery;
    public final androidx.databinding.ObservableField<String> statusText;
    /**
     * Pairs the detected face, or null on any failure, with the image's path, or with the
     * asset-relative source for samples. The IO worker posts these values.
     */
    public final androidx.lifecycle.MutableLiveData<Pair<FaceInfo, String>> faceResult;
    /**
     * Pairs the five values filled by the gender model, or null on failure, with the path or
     * sample source.
     */
    public final androidx.lifecycle.MutableLiveData<Pair<int[], String>> genderResult;
    public boolean isLoading;
    /**
     * Job of the running face detection. startFaceDetect cancels it before launching the next one.
     */
    public Job faceDetJob;
    public Job genderJob;
    /**
     * Holds the path last passed to openEditor and stays empty until then.
     */
    public String lastPath;
    /**
     * Starts at -1 and is forwarded both in the editor bundle and to the AI loading screen.
     */
    public int gender;
    /**
     * Int landmarks and boxes from the last single-face detection. Empty arrays mean no face, and
     * openEditor sends those calls to the upload-error screen.
     */
    public int[] landmarks;
    public int[] faceBoxes;
    public boolean isFaceSwap;
    /** The gallery was opened to add to a chosen pack. */
    public boolean isAdd;
    /**
     * 0 is normal, 1 is AI and 2 is face swap, as isNormalMode, isAiMode and isFaceSwapMode read
     * it.
     */
    public int galleryMode;
    /**
     * Must be set before the sample-media loader first runs, because that loader throws when this
     * is null.
     */
    public CameraType cameraType;
    public final ModeHolder modeHolder = new ModeHolder();
    /**
     * Computed on the first isGuideVisible call and then fixed for this instance.
     */
    public final Lazy guideVisible$delegate;
    public boolean isInitialized;
    public final Lazy sampleMedia$delegate;
    public final androidx.databinding.ObservableField<Integer> selectedCount;
    /**
     * While this is false, isSelectionFull always returns false.
     */
    public boolean isLimitEnabled;
    /**
     * Upper bound on selected items plus counted pending-pack stickers; see isSelectionFull.
     */
    public final int maxCount = 30;
    /**
     * Kept as one instance so that removeStateListener in prepareFaceDetect and
     * prepareGenderDetect can detach it by reference.
     */
    public final ModelDownloadListener modelDownloadListener = new ModelDownloadListener();

    /**
     * Receives the model store's download outcome for the item waiting on detection. mediaInfo,
     * needsGender and faceRect must be filled before a callback arrives.
     */
    public final class ModelDownloadListener implements CloudStoreManager.StateListener {
        public PhotoModel mediaInfo;
        public boolean needsGender;
        public float[] faceRect;

        @Override
        public final void onLoaded() {
            // Continues only when an item is present and gender detection was requested. Any other
            // state is logged and recorded as a crash, and no detection runs.
            if (this.mediaInfo != null && this.needsGender) {
                Logger.log("GalleryViewModel", "下载性别检测模型成功");
                PhotoModel mediaFileInfo = this.mediaInfo;
                Intrinsics.checkNotNull(mediaFileInfo);
                float[] landmarks = this.faceRect;
                // faceRect is passed as the landmarks, so a null value takes the model-file checks
                // inside prepareFaceDetect.
                BaseGalleryViewModel.prepareFaceDetect(
                        mediaFileInfo,
                        BaseGalleryViewModel.this,
                        "gender.model",
                        landmarks
                );
                return;
            }
            Logger.log("GalleryViewModel", "mediaFileInfo is not init;-----toGender : " + this.needsGender);
            AppUtils.recordCrash(new RuntimeException("mediaFileInfo is null"));
        }

        @Override
        public final void onFailed() {
            PhotoModel mediaFileInfo = this.mediaInfo;
            // Without an item nothing can be retried, so the failure is only logged and recorded.
            if (mediaFileInfo == null) {
                Logger.log("GalleryViewModel", "mediaFileInfo is not init");
                AppUtils.recordCrash(new RuntimeException("mediaFileInfo is null"));
                return;
            }
            Logger.log("GalleryViewModel", "下载人脸检测模型成功");
            PhotoModel mediaFileInfo2 = this.mediaInfo;
            Intrinsics.checkNotNull(mediaFileInfo2);
            // needsGender becomes isFromLoading, which decides whether prepareGenderDetect
            // detaches the listener and whether it checks the model file.
            BaseGalleryViewModel.prepareGenderDetect(
                    mediaFileInfo2,
                    BaseGalleryViewModel.this,
                    "pic_v110.model",
                    this.needsGender
            );
        }
    }
    public final String genderModelPath;
    public final String faceModelPath;
    public final String sample1Path;
    public final String sample2Path;

    /**
     * The lazy fields only capture this. Their loaders run on first access, after the sample paths
     * below are assigned and cameraType has been set.
     */
    public BaseGalleryViewModel() {
        final class LastAlbumLoader extends Lambda implements Function0 {
            public LastAlbumLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                CameraType type = BaseGalleryViewModel.this.cameraType;
                if (type == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraType");
                    throw null;
                }
                String key = type == CameraType.VIDEO ? "lastSelectAlbum_Video" : "lastSelectAlbum_Photo";
                return AppPrefs.getPrefs(StickerApplication.getAppContext()).getString(key, null);
            }
        }
        LazyKt.lazy(new LastAlbumLoader());
        new ArrayList<>();
        this.selectedMedia = Collections.synchronizedList(new LinkedList<>());
        MediaKind mediaType = MediaKind.ALL;
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        MediaQuery query = new MediaQuery();
        query.offset = 0;
        query.spanCount = 3;
        query.mediaType = mediaType;
        this.mediaQuery = query;
        this.statusText = new androidx.databinding.ObservableField<>();
        this.faceResult = new androidx.lifecycle.MutableLiveData<>();
        this.genderResult = new androidx.lifecycle.MutableLiveData<>();
        this.lastPath = "";
        this.gender = -1;
        this.landmarks = new int[0];
        this.faceBoxes = new int[0];
        final class GuideVisibleLoader extends Lambda implements Function0 {
            public GuideVisibleLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BaseGalleryViewModel viewModel = BaseGalleryViewModel.this;
                // Hidden in AI mode. Face-swap mode shows it while the FirstAIGalleryGuide
                // preference is true (default true), and other modes show it while
                // AppPrefs.isFirstGuide is true for 2 or 3.
                return !viewModel.isAiMode() && (viewModel.isFaceSwapMode() ? RandomTokenProvider.readBooleanPreference("FirstAIGalleryGuide", true) : AppPrefs.isFirstGuide(2) || AppPrefs.isFirstGuide(3));
            }
        }
        this.guideVisible$delegate = LazyKt.lazy(new GuideVisibleLoader());
        final class SampleMediaLoader extends Lambda implements Function0 {
            public SampleMediaLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BaseGalleryViewModel viewModel = BaseGalleryViewModel.this;
                CameraType type = viewModel.cameraType;
                if (type == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraType");
                    throw null;
                }
                // Ordinal 0 yields a camera tile plus the two bundled samples, ordinal 1 yields
                // only the camera tile, and any other ordinal throws.
                int ordinal = type.ordinal();
                if (ordinal == 0) {
                    PhotoModel cameraMedia = new PhotoModel("相机", "");
                    cameraMedia.galleryType = MediaType2.CAMERA;
                    return CollectionsKt.listOf(new PhotoModel[]{cameraMedia, BaseGalleryViewModel.createSampleMedia(viewModel, viewModel.sample1Path), BaseGalleryViewModel.createSampleMedia(viewModel, viewModel.sample2Path)});
                } else if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    PhotoModel cameraMedia2 = new PhotoModel("相机", "");
                    cameraMedia2.galleryType = MediaType2.CAMERA;
                    return ScaleUtilsKt.singletonListOf(cameraMedia2);
                }
            }
        }
        this.sampleMedia$delegate = LazyKt.lazy(new SampleMediaLoader());
        this.selectedCount = new androidx.databinding.ObservableField<>();
        this.sample1Path = "sample/1.webp";
        this.sample2Path = "sample/2.webp";
        String updateConfigPath = StoragePaths.updateConfigPath;
        // The base directory must be initialized before baseDir is read for the gender model path.
        StoragePaths.initBaseDir(StickerApplication.getAppContext());
        // The gender task loads from this file's parent directory, while the face task loads
        // faceModelPath itself.
        this.genderModelPath = StringConcat.concat(StoragePaths.baseDir + "/.gender/", "gender.model");
        this.faceModelPath = StringConcat.concat(StoragePaths.faceDetDir(), "pic_v110.model");
    }

    public final boolean isAiMode() {
        return this.galleryMode == 1;
    }

    public final boolean isFaceSwapMode() {
        return this.galleryMode == 2;
    }

    public final boolean isNormalMode() {
        return this.galleryMode == 0;
    }

    public final List<PhotoModel> getSampleMedia() {
        return (List) this.sampleMedia$delegate.getValue();
    }

    public static final PhotoModel createSampleMedia(BaseGalleryViewModel viewModel, String path) {
        viewModel.getClass();
        PhotoModel photoFileInfo = new PhotoModel("sample", StringConcat.concat("file:///android_asset/", path));
        photoFileInfo.galleryType = MediaType2.SAMPLE;
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        photoFileInfo.source = path;
        return photoFileInfo;
    }

    public final boolean isGuideVisible() {
        return ((Boolean) this.guideVisible$delegate.getValue()).booleanValue();
    }

    /**
     * Stickers in the pending pack count against maxCount, but placeholders are subtracted only
     * when the pack holds three or fewer. Example: 3 stickers with 1 placeholder count as 2, so
     * with the limit on the selection is full at 28 items. A pack of 10 counts all 10, so the
     * selection is full at 20.
     */
    public final boolean isSelectionFull() {
        StickerPack existPack = NewGalleryActivity.pendingPack;
        int tempStickerCount;
        if (existPack != null) {
            Intrinsics.checkNotNull(existPack);
            tempStickerCount = existPack.stickers.size();
            if (tempStickerCount <= 3) {
                int count = tempStickerCount;
                for (int i = 0; i < tempStickerCount; i++) {
                    StickerPack existPack2 = NewGalleryActivity.pendingPack;
                    Intrinsics.checkNotNull(existPack2);
                    if (existPack2.stickers.get(i).isPlaceholder) {
                        count--;
                    }
                }
                tempStickerCount = count;
            }
        } else {
            tempStickerCount = 0;
        }
        if (this.isLimitEnabled) {
            Integer valueOf = this.selectedCount.get();
            // A null count is treated as 0.
            if ((valueOf == null ? Integer.valueOf(0) : valueOf).intValue() >= this.maxCount - tempStickerCount) {
                return true;
            }
        }
        return false;
    }

    public final void addSelectedMedia(PhotoModel media2) {
        Intrinsics.checkNotNullParameter(media2, "it");
        media2.selected = true;
        List<PhotoModel> list = this.selectedMedia;
        list.add(media2);
        // Order is 1-based. indexOf returns the first equal entry, so this is the new item's
        // position unless an equal item was already listed.
        Integer order = list.indexOf(media2) + 1;
        media2.orderState.set(order);
        this.selectedCount.set(list.size());
    }

    /**
     * Cancels any earlier face job, then launches the new one on the IO dispatcher in the
     * view-model scope.
     */
    public final void startFaceDetect(PhotoModel media2, boolean isSingle) {
        Context appContext = StickerApplication.getAppContext();
        Job previous = this.faceDetJob;
        if (previous != null) previous.cancel(null);
        this.faceDetJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(),
                new FaceDetectTask(this, appContext, media2, isSingle, null), 2);
    }

    /**
     * Follows the same cancel-then-launch pattern for gender detection. The float landmarks come
     * from the single-face branch of FaceDetectTask.
     */
    public final void startGenderDetect(PhotoModel media2, float[] landmarks) {
        Context appContext = StickerApplication.getAppContext();
        Job previous = this.genderJob;
        if (previous != null) previous.cancel(null);
        this.genderJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(),
                new GenderDetectTask(this, appContext, media2, landmarks, null), 2);
    }

    /**
     * Has three outcomes. If the model file exists, gender detection starts at once. If it is
     * missing and the device is offline, a no-network runnable is posted and nothing else happens.
     * If it is missing and the device is online, loading is shown and LoadGenderModelContinuation
     * is launched on the main dispatcher with the gender.model key, the item and the landmarks.
     */
    public static final void ensureModelAndRun(BaseGalleryViewModel viewModel, PhotoModel mediaFileInfo, float[] landmarks) {
        if (!FileUtils.fileExists(viewModel.genderModelPath)) {
            if (!NetworkUtilsKt.isNetworkConnected(StickerApplication.getAppContext())) {
                AppUtils.runOnMainThread(new NoNetworkRunnable(viewModel, 1));
                return;
            }
            AppUtils.runOnMainThread(new ShowLoadingRunnable(viewModel));
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            CoroutineLauncher.launch(scope, Dispatchers.getMain(),
                    new LoadGenderModelContinuation("gender.model", viewModel, mediaFileInfo, landmarks, null), 2);
            return;
        }
        viewModel.startGenderDetect(mediaFileInfo, landmarks);
    }

    /**
     * The style id comes from the hosting activity's intent and defaults to empty. faceBoxes,
     * gender and isFaceSwap are the values stored by detection and screen setup.
     */
    public final void launchAiLoading(AppCompatActivity activity, String path, int[] landmarks) {
        Intrinsics.checkNotNullParameter(path, "path");
        String stringExtra = activity.getIntent().getStringExtra("styleId");
        String styleId = stringExtra == null ? "" : stringExtra;
        int i = AiLoadingActivity.ZERO;
        AiLoadingActivity.IntentLauncher.start(activity, path, styleId, landmarks, this.isFaceSwap, this.faceBoxes, this.gender);
    }

    // Moves the path to the front of the stored recent-picture list, entries joined by ",,,,".
    public static void recordRecentPic(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        String recentPicList = (String) PreferenceUtils.getPreference("", "recentPic");
        // A missing or empty stored value starts the list with this path alone.
        if (TextUtils.isEmpty(recentPicList)) {
            PreferenceUtils.putPreference(path, "recentPic");
            return;
        }
        List split = StringsKt.split(recentPicList, new String[]{",,,,"}, false, 0);
        // Fast path: with fewer than five entries and the path nowhere in the string, it is
        // prepended. Example: "b,,,,c" with "a" becomes "a,,,,b,,,,c".
        if (split.size() < 5 && !StringsKt.contains(recentPicList, path, false)) {
            PreferenceUtils.putPreference(path.concat(",,,,") + recentPicList, "recentPic");
            return;
        }
        // Otherwise the loop walks the entries. An exact match at index 0 leaves the list as it
        // is, and a match further down is cut out and moved to the front. With no match, the fifth
        // entry is dropped when index 4 is reached. Example: "a,,,,b,,,,c,,,,d,,,,e" with "f"
        // becomes "f,,,,a,,,,b,,,,c,,,,d", and with "c" it becomes "c,,,,a,,,,b,,,,d,,,,e".
        int count = split.size();
        int i = 0;
        while (i < count) {
            String it = (String) split.get(i);
            if (!Intrinsics.areEqual(it, path)) {
                if (i == 4) {
                    String entry = StringConcat.concat(",,,,", it);
                    if (StringsKt.contains(recentPicList, entry, false)) {
                        StringsKt.replace(recentPicList, entry, "", false);
                        recentPicList = StringConcat.concat(path, ",,,,", StringsKt.replace(recentPicList, entry, "", false));
                    } else {
                        recentPicList = path;
                    }
                }
                i++;
                continue;
            }
            if (i == 0) {
                return;
            }
            String entry = StringConcat.concat(",,,,", it);
            recentPicList = StringsKt.contains(recentPicList, entry, false)
                    ? StringConcat.concat(path, ",,,,", StringsKt.replace(recentPicList, entry, "", false))
                    : path;
            break;
        }
        // If no branch rewrote the string, for example a shorter list that only holds the path
        // inside another entry, the old value is stored back unchanged.
        PreferenceUtils.putPreference(recentPicList, "recentPic");
    }

    /**
     * The bundle always carries the path. Landmarks, boxes, the face-swap flag and gender are
     * added only when landmarks are non-empty. An AI entry with landmarks opens AI loading for pro
     * users or when GlobalState.ready is set, and the generate-tip fragment otherwise. Every other
     * call opens the upload-error fragment, and both fragments go into the same container with the
     * bundle.
     */
    public final void openEditor(AppCompatActivity activity, String path, boolean isAiEntry) {
        Intrinsics.checkNotNullParameter(path, "path");
        int[] landmarks = this.landmarks;
        Bundle args = BundleKt.bundleOf(new Pair<>("path", path));
        if (landmarks == null || landmarks.length == 0) {
            if (isAiEntry) {
                // An AI entry with empty landmarks is recorded as a failed face detection before
                // it falls through to the upload-error screen.
                AppUtils.recordCrash(new Throwable("人脸检测失败"));
            }
        } else {
            args.putIntArray("LANDMARKS", landmarks);
            args.putIntArray("faceBoxs", this.faceBoxes);
            args.putBoolean("isFaceSwap", this.isFaceSwap);
            args.putInt("gender", this.gender);
        }
        this.lastPath = path;
        if (isAiEntry && landmarks != null && landmarks.length != 0) {
            // Bundled samples are kept out of the recent list.
            if (!StringsKt.startsWith(path, "sample/", false)) {
                recordRecentPic(path);
            }
            if (PreferenceUtils.isProUser() || GlobalState.ready) {
                launchAiLoading(activity, path, landmarks);
            } else {
                if (!StringsKt.startsWith(path, "sample/", false)) {
                    refreshMedia();
                }
                FragmentNavigator.createFragment(
                        activity,
                        GenerateTipFragment.class,
                        args,
                        2131362189,
                        true,
                        true
                );
            }
        } else {
            FragmentNavigator.createFragment(
                    activity,
                    AiUploadErrorFragment.class,
                    args,
                    2131362189,
                    true,
                    true
            );
        }
    }

    public abstract void refreshMedia();

    /**
     * Detaches the download listener first, then acts only while the loading dialog is open, so a
     * closed dialog drops the request. When landmarks are supplied, the file checks are skipped
     * and GenderModelDownloadRunnable is posted directly.
     */
    public static final void prepareFaceDetect(
            PhotoModel mediaFileInfo, BaseGalleryViewModel baseGalleryViewModel,
            String modelKey, float[] landmarks
    ) {
        baseGalleryViewModel.getClass();
        CloudStoreManager.getInstance().removeStateListener(baseGalleryViewModel.modelDownloadListener);
        Dialog dialog = baseGalleryViewModel.dialog;
        if (dialog != null && dialog.isShowing()) {
            // Without landmarks nothing happens while the face model is still pending. It reports
            // failure if the file is missing or empty.
            if (landmarks == null) {
                File modelFile = new File(baseGalleryViewModel.faceModelPath);
                if (RetrofitUtil.isPending("pic_v110.model")) {
                    return;
                }
                if (!modelFile.exists() || modelFile.length() <= 0L) {
                    AppUtils.runOnMainThread(new ResultRunnable(baseGalleryViewModel, 1));
                    return;
                }
            }
            AppUtils.runOnMainThread(new GenderModelDownloadRunnable(
                    mediaFileInfo, baseGalleryViewModel, modelKey, landmarks
            ));
        }
    }

    /**
     * From a loading flow it waits silently while gender.model is pending and posts
     * GenderModelFailureRunnable if the file is missing or empty. In every other case it posts
     * GenderDetectRunnable. The listener is detached only for calls not from loading, and nothing
     * runs unless the dialog is showing.
     */
    public static final void prepareGenderDetect(
            PhotoModel mediaFileInfo, BaseGalleryViewModel viewModel,
            String modelKey, boolean isFromLoading
    ) {
        if (!isFromLoading) {
            viewModel.getClass();
            CloudStoreManager.getInstance().removeStateListener(viewModel.modelDownloadListener);
        }
        Dialog dialog = viewModel.dialog;
        if (dialog != null && dialog.isShowing()) {
            File modelFile = new File(viewModel.genderModelPath);
            if (!isFromLoading || !RetrofitUtil.isPending("gender.model")) {
                if (isFromLoading && (!modelFile.exists() || modelFile.length() <= 0L)) {
                    AppUtils.runOnMainThread(new GenderModelFailureRunnable(viewModel));
                } else {
                    AppUtils.runOnMainThread(new GenderDetectRunnable(
                            mediaFileInfo, viewModel, modelKey, isFromLoading
                    ));
                }
            }
        }
    }

    // Zero and the codes -100 to -103 mark a failed native init.
    public static boolean isValidHandle(long handle) {
        return !(
                handle == 0 || handle == -100 || handle == -101
                        || handle == -102 || handle == -103
        );
    }
}
