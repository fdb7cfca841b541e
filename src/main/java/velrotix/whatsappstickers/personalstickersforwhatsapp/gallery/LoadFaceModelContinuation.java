/*
 * Coroutine body that gets the face-detection model for a photo, and the gender-detection model
 * too when asked, by starting downloads or joining one already running. If no download is pending
 * under the face model key, it starts the face model download. When gender detection is needed, it
 * may also start the gender model download. Each download ends in a callback that passes the local
 * file path on to the view model's prepare methods. If a download is already pending, it records
 * the photo and flag in the view model's shared modelDownloadListener and registers that listener
 * once with CloudStoreManager, so the result reaches the listener instead.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery;

import zaltavik.ui.AppConstants;
import zaltavik.ui.FileUtils;

import app.api.RetrofitUtil;
import app.image.Logger;
import app.model.PhotoModel;
import cloudstore.CloudStoreManager;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.List;

@DebugMetadata(c = "velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryViewModel$loadFaceFetModel$1", f = "GalleryViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadFaceModelContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Used as the key for isPending and download, not as the destination file; the file written is
    // this$0.faceModelPath.
    public final String $faceModelPath;
    public final String $genderModelPath;
    // When true, the gender model is fetched as well and the flag is forwarded to the face
    // callback and the shared listener.
    public final boolean $needGenderDetect;
    public final PhotoModel $oggModel;
    public final BaseGalleryViewModel this$0;

    public LoadFaceModelContinuation(String faceModelPath, BaseGalleryViewModel galleryViewModel, boolean needGenderDetect, String genderModelPath, PhotoModel photoModel, Continuation<? super LoadFaceModelContinuation> continuation) {
        // Arity 2 matches Function2: the coroutine scope plus the continuation.
        super(2, (Continuation) continuation);
        this.$faceModelPath = faceModelPath;
        this.this$0 = galleryViewModel;
        this.$needGenderDetect = needGenderDetect;
        this.$genderModelPath = genderModelPath;
        this.$oggModel = photoModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadFaceModelContinuation(this.$faceModelPath, this.this$0, this.$needGenderDetect, this.$genderModelPath, this.$oggModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invoke runs a new instance from create, feeding Unit as the resume value.
        return ((LoadFaceModelContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj holds a failed Result; on a normal start obj is Unit and this passes.
        ResultKt.throwOnFailure(obj);
        // Starting a download only when none is pending under this key keeps one request per key
        // in flight.
        if (!RetrofitUtil.isPending(this.$faceModelPath)) {
            Logger.info("GalleryViewModel", "\u4e0b\u8f7d\u4eba\u8138\u68c0\u6d4b\u6a21\u578b");
            String faceDetUrl = AppConstants.picModelUrl;
            // Throws a NullPointerException before any download starts if the configured URL is
            // null.
            Intrinsics.checkNotNullExpressionValue(faceDetUrl, "FACE_DET_URL");
            // Arguments run key, URL, destination path, then the callback that receives the
            // downloaded file's path.
            RetrofitUtil.download(this.$faceModelPath, faceDetUrl, this.this$0.faceModelPath, new FaceModelLoadedCallback(this.this$0, this.$oggModel, this.$needGenderDetect));
            if (this.$needGenderDetect) {
                String genderModelFile = this.this$0.genderModelPath;
                // An existing gender file skips its download, so no GenderModelDownloadCallback
                // runs for this call.
                if (!FileUtils.fileExists(genderModelFile)) {
                    String genderModelKey = this.$genderModelPath;
                    if (!RetrofitUtil.isPending(genderModelKey)) {
                        Logger.info("GalleryViewModel", "\u4e0b\u8f7d\u6027\u522b\u68c0\u6d4b\u6a21\u578b");
                        String genderUrl = AppConstants.genderModelUrl;
                        Intrinsics.checkNotNullExpressionValue(genderUrl, "GENDER_URL");
                        RetrofitUtil.download(genderModelKey, genderUrl, genderModelFile, new GenderModelDownloadCallback(this.this$0, this.$oggModel));
                    }
                }
            }
        } else {
            // Download already running: wait for its result through the state listener
            BaseGalleryViewModel.ModelDownloadListener stateListener = this.this$0.modelDownloadListener;
            // The listener is one shared view-model object, so these writes replace the photo and
            // flag left by any earlier waiting request.
            stateListener.mediaInfo = this.$oggModel;
            stateListener.needsGender = this.$needGenderDetect;
            CloudStoreManager manager = CloudStoreManager.getInstance();
            CloudStoreManager.StateListener listener = this.this$0.modelDownloadListener;
            if (listener != null) {
                List<CloudStoreManager.StateListener> listeners = manager.stateListeners;
                // The contains check keeps the listener in the list at most once, however often
                // this branch runs.
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }
        return Unit.INSTANCE;
    }

    // Runs when the face model download finishes and hands its String path to prepareGenderDetect
    // with the photo and gender flag.
    public static final class FaceModelLoadedCallback extends Lambda implements Function1 {
        public final boolean $needGender;
        public final PhotoModel $photoModel;
        public final BaseGalleryViewModel this$0;

        public FaceModelLoadedCallback(BaseGalleryViewModel galleryViewModel, PhotoModel photoModel, boolean needGender) {
            super(1);
            this.this$0 = galleryViewModel;
            this.$photoModel = photoModel;
            this.$needGender = needGender;
        }

        @Override
        public final Object invoke(Object obj) {
            // The argument is cast to String, so anything else throws ClassCastException.
            String localPath = (String) obj;
            BaseGalleryViewModel.prepareGenderDetect(this.$photoModel, this.this$0, localPath, this.$needGender);
            return Unit.INSTANCE;
        }
    }

    public static final class GenderModelDownloadCallback extends Lambda implements Function1 {
        public final PhotoModel $photoModel;
        public final BaseGalleryViewModel this$0;

        public GenderModelDownloadCallback(BaseGalleryViewModel galleryViewModel, PhotoModel photoModel) {
            super(1);
            this.this$0 = galleryViewModel;
            this.$photoModel = photoModel;
        }

        @Override
        public final Object invoke(Object obj) {
            String localPath = (String) obj;
            // Passes null for the face rectangle, whereas the gender-load path in
            // LoadGenderModelContinuation passes a captured one.
            BaseGalleryViewModel.prepareFaceDetect(this.$photoModel, this.this$0, localPath, null);
            return Unit.INSTANCE;
        }
    }
}
