/*
 * Runs gender detection for one image on a background dispatcher, using the landmarks found by the
 * face stage. It opens the native attribute model from the directory that holds genderModelPath
 * and decodes the image the same way as the face task. It then has the model fill a five-int
 * array. A zero return posts that array to genderResult, keyed by sample source or path, while a
 * bad handle, null bitmap, non-zero return or OutOfMemoryError posts null with the path. A bad
 * handle also deletes the model file, so ensureModelAndRun goes through the model-loading path on
 * the next pick.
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

import a.bd.jniutils.FaceAttributeUtils;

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
 * Same SuspendLambda plumbing as the face task: create rebinds the captured values to a new
 * continuation and invoke runs it immediately.
 */
@DebugMetadata(
        c = "velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryViewModel$doGender$1",
        f = "GalleryViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class GenderDetectTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final PhotoModel media;
    // Float copy of the face landmarks, passed unchanged to the attribute model.
    public final float[] landmarks;
    public final BaseGalleryViewModel vm;

    public GenderDetectTask(
            BaseGalleryViewModel baseGalleryViewModel, Context context,
            PhotoModel photoModel, float[] fArr, Continuation<? super GenderDetectTask> continuation
    ) {
        super(2, (Continuation) continuation);
        this.vm = baseGalleryViewModel;
        this.context = context;
        this.media = photoModel;
        this.landmarks = fArr;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GenderDetectTask(this.vm, this.context, this.media, this.landmarks, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GenderDetectTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        long init = 0;
        try {
            File file = new File(this.vm.genderModelPath);
            FaceAttributeUtils faceAttributeUtils = FaceAttributeUtils.INSTANCE;
            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "$context");
            String allJson = AssetJsonLoader.loadAssetJson(context.getAssets(), "res/cer");
            Intrinsics.checkNotNullExpressionValue(allJson, "getAllJson(...)");
            String parent = file.getParent();
            Intrinsics.checkNotNullExpressionValue(parent, "getParent(...)");
            // Unlike the face task, init receives the model file's parent directory, not the file
            // itself.
            init = faceAttributeUtils.init(context, allJson, parent);
            Logger.log("ImageChooseVM-detImg", "性别识别模型大小----" + file.length());
            BaseGalleryViewModel vm = this.vm;
            if (!BaseGalleryViewModel.isValidHandle(init)) {
                Logger.log("ImageChooseVM-detImg", "人脸检测失败handle值不对--" + init);
                vm.genderResult.postValue(new Pair(null, this.media.path));
                FileUtils.deleteFile(vm.genderModelPath);
                return Unit.INSTANCE;
            }
            Bitmap decodeAssetScaled;
            if (this.media.isSample()) {
                decodeAssetScaled = ImageUtils.decodeAssetScaled(720, 360, this.media.source);
            } else {
                Uri uri = FileUtils.toUri(this.media.path);
                decodeAssetScaled = ImageUtils.decodeScaledUri(
                        this.context, 720, 360,
                        uri == null ? Uri.parse(this.media.path) : uri, false, true
                );
            }
            // Failure is posted here, then the null check below skips the model run, and the
            // handle is still released.
            if (decodeAssetScaled == null) {
                Logger.log("ImageChooseVM-detImg", "人脸检测失败-bitmap为空");
                vm.genderResult.postValue(new Pair(null, this.media.path));
            }
            // Output buffer the model writes into. It is posted only when run returns 0.
            int[] iArr = new int[5];
            if (decodeAssetScaled != null) {
                if (faceAttributeUtils.run(init, decodeAssetScaled, this.landmarks, iArr) == 0) {
                    if (this.media.isSample()) {
                        vm.genderResult.postValue(new Pair(iArr, this.media.source));
                    } else {
                        vm.genderResult.postValue(new Pair(iArr, this.media.path));
                    }
                } else {
                    vm.genderResult.postValue(new Pair(null, this.media.path));
                }
            }
            faceAttributeUtils.release(init);
            return Unit.INSTANCE;
        } catch (OutOfMemoryError e5) {
            e5.printStackTrace();
            // Releases only a handle that init returned as valid. If the error came before init
            // finished, the value is still 0 and nothing is released.
            if (init != 0 && BaseGalleryViewModel.isValidHandle(init)) {
                FaceAttributeUtils.INSTANCE.release(init);
            }
            this.vm.genderResult.postValue(new Pair(null, this.media.path));
            Logger.log("ImageChooseVM-detImg", "OutOfMemoryError----");
            return Unit.INSTANCE;
        }
    }
}
