/*
 * Runs one face-detection pass for a picked image on a background dispatcher and reports through
 * the view model. It opens the native landmark model at faceModelPath and decodes the image scaled
 * to the 720 and 360 bounds. It then posts a FaceInfo to faceResult or, for exactly one face in
 * single mode, stores boxes and landmarks on the view model and hands off to gender detection
 * through ensureModelAndRun. Each failure posts a null FaceInfo with the image path, and each
 * valid native handle is released before returning, including after an OutOfMemoryError.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import a.bd.jniutils.Config;
import a.bd.jniutils.FaceInfo;
import a.bd.jniutils.FaceLandmarksUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.image.ImageUtils;
import app.image.Logger;
import app.model.PhotoModel;
import app.sticker.home.AssetJsonLoader;
import zaltavik.ui.FileUtils;

import java.io.File;

/**
 * Coroutine body as a SuspendLambda. create copies the captured values into a fresh instance bound
 * to the caller's continuation, and invoke runs that instance at once.
 */
@DebugMetadata(
        c = "velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryViewModel$doFaceDet$1",
        f = "GalleryViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FaceDetectTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final PhotoModel media;
    // When true, a single-face result skips faceResult and goes straight to the gender stage.
    public final boolean isSingle;
    public final BaseGalleryViewModel vm;

    public FaceDetectTask(
            BaseGalleryViewModel baseGalleryViewModel, Context context,
            PhotoModel photoModel, boolean z, Continuation<? super FaceDetectTask> continuation
    ) {
        super(2, (Continuation) continuation);
        this.vm = baseGalleryViewModel;
        this.context = context;
        this.media = photoModel;
        this.isSingle = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FaceDetectTask(this.vm, this.context, this.media, this.isSingle, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FaceDetectTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. The body itself never suspends.
        ResultKt.throwOnFailure(obj);
        long init = 0L;
        try {
            File file = new File(this.vm.faceModelPath);
            FaceLandmarksUtils faceLandmarksUtils = FaceLandmarksUtils.INSTANCE;
            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "$context");
            String allJson = AssetJsonLoader.loadAssetJson(context.getAssets(), "res/cer");
            Intrinsics.checkNotNullExpressionValue(allJson, "getAllJson(...)");
            String path = file.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
            // Returns a native handle built from the JSON read from the res/cer asset and the
            // model file path. isValidHandle checks it before any detection runs.
            init = faceLandmarksUtils.init(context, allJson, path, new Config(
                    0.8f, 0.4f, 20, 12, true, false
            ));
            Logger.log("ImageChooseVM-detImg", "人脸识别模型大小----" + file.length());
            BaseGalleryViewModel vm = this.vm;
            // A bad handle deletes the model file, so the next file check treats the model as
            // missing instead of loading it again.
            if (!BaseGalleryViewModel.isValidHandle(init)) {
                Logger.log("ImageChooseVM-detImg", "人脸检测失败handle值不对--" + init);
                vm.faceResult.postValue(new Pair(null, this.media.path));
                FileUtils.deleteFile(vm.faceModelPath);
                return Unit.INSTANCE;
            }
            Bitmap decodeAssetScaled;
            // Samples decode from assets by their relative source. Other items convert the path to
            // a Uri, falling back to Uri.parse when that conversion yields null.
            if (this.media.isSample()) {
                decodeAssetScaled = ImageUtils.decodeAssetScaled(720, 360, this.media.source);
            } else {
                Uri uri = FileUtils.toUri(this.media.path);
                decodeAssetScaled = ImageUtils.decodeScaledUri(
                        this.context, 720, 360,
                        uri == null ? Uri.parse(this.media.path) : uri, false, true
                );
            }
            // A null bitmap posts failure, skips detection and still reaches the handle release
            // below.
            if (decodeAssetScaled == null) {
                Logger.log("ImageChooseVM-detImg", "人脸检测失败-bitmap为空");
                vm.faceResult.postValue(new Pair(null, this.media.path));
            }
            if (decodeAssetScaled != null) {
                boolean z = this.isSingle;
                FaceInfo detect = faceLandmarksUtils.detect(init, decodeAssetScaled);
                if (detect == null) {
                    Logger.log("ImageChooseVM-detImg", "人脸检测失败-人脸信息为空");
                    vm.faceResult.postValue(new Pair(null, this.media.path));
                } else {
                    int[] box = detect.getBox();
                    Intrinsics.checkNotNullParameter(box, "<this>");
                    Logger.log("ImageChooseVM-detImg", "人脸检测结束----" + java.util.Arrays.toString(box));
                    // Unless single mode found exactly one face, the raw FaceInfo is posted, keyed
                    // by the source for samples and by the path otherwise.
                    if (!z || detect.getNum() != 1) {
                        if (this.media.isSample()) {
                            vm.faceResult.postValue(new Pair(detect, this.media.source));
                        } else {
                            vm.faceResult.postValue(new Pair(detect, this.media.path));
                        }
                    } else {
                        // The gender stage takes float landmarks, so the ints are copied one by
                        // one. The int arrays stay on the view model for openEditor and AI
                        // loading.
                        float[] fArr = new float[detect.getLandmarks().length];
                        for (int i = 0; i < detect.getLandmarks().length; i++) {
                            fArr[i] = detect.getLandmarks()[i];
                        }
                        vm.faceBoxes = detect.getBox();
                        vm.landmarks = detect.getLandmarks();
                        BaseGalleryViewModel.ensureModelAndRun(vm, this.media, fArr);
                    }
                }
            }
            FaceLandmarksUtils.INSTANCE.release(init);
            return Unit.INSTANCE;
        } catch (OutOfMemoryError e5) {
            e5.printStackTrace();
            if (BaseGalleryViewModel.isValidHandle(init)) {
                FaceLandmarksUtils.INSTANCE.release(init);
            }
            this.vm.faceResult.postValue(new Pair(null, this.media.path));
            Logger.log("ImageChooseVM-detImg", "OutOfMemoryError----");
            return Unit.INSTANCE;
        }
    }
}
