/*
 * Coroutine body that gets the gender-detection model for a photo whose face rectangle is already
 * known. If no download is pending under the gender model key, it logs and downloads the model
 * into the view model's genderModelPath. Its callback then hands the path and rectangle to
 * prepareFaceDetect. Otherwise it stores the photo and rectangle in the shared
 * modelDownloadListener, marks gender as needed and registers that listener once with
 * CloudStoreManager.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery;

import zaltavik.ui.AppConstants;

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

@DebugMetadata(c = "velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryViewModel$loadGenderModel$3", f = "GalleryViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadGenderModelContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Key for isPending and download; the destination file is this$0.genderModelPath.
    public final String $genderModelPath;
    // Face bounds captured for this photo and passed unchanged to the callback or the shared
    // listener.
    public final float[] $faceRect;
    public final PhotoModel $photoModel;
    public final BaseGalleryViewModel this$0;

    public LoadGenderModelContinuation(String genderModelPath, BaseGalleryViewModel galleryViewModel, PhotoModel photoModel, float[] faceRect, Continuation<? super LoadGenderModelContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$genderModelPath = genderModelPath;
        this.this$0 = galleryViewModel;
        this.$photoModel = photoModel;
        this.$faceRect = faceRect;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadGenderModelContinuation(this.$genderModelPath, this.this$0, this.$photoModel, this.$faceRect, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoadGenderModelContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result in obj; on a normal start obj is Unit.
        ResultKt.throwOnFailure(obj);
        // Guards against a second download under the same key while one is in flight.
        if (!RetrofitUtil.isPending(this.$genderModelPath)) {
            Logger.info("GalleryViewModel", "\u4e0b\u8f7d\u6027\u522b\u68c0\u6d4b\u6a21\u578b");
            String genderUrl = AppConstants.genderModelUrl;
            // A null gender URL throws here before download is called.
            Intrinsics.checkNotNullExpressionValue(genderUrl, "GENDER_URL");
            // The callback receives the local file path once the download finishes.
            RetrofitUtil.download(this.$genderModelPath, genderUrl, this.this$0.genderModelPath, new GenderModelLoadedCallback(this.this$0, this.$photoModel, this.$faceRect));
        } else {
            // Download already running: wait for its result through the state listener
            BaseGalleryViewModel.ModelDownloadListener stateListener = this.this$0.modelDownloadListener;
            // These fields belong to the shared view-model listener, so a later waiting request
            // overwrites them.
            stateListener.mediaInfo = this.$photoModel;
            stateListener.faceRect = this.$faceRect;
            // Always true here, since this path only runs when gender detection is wanted.
            stateListener.needsGender = true;
            CloudStoreManager manager = CloudStoreManager.getInstance();
            CloudStoreManager.StateListener listener = this.this$0.modelDownloadListener;
            if (listener != null) {
                List<CloudStoreManager.StateListener> listeners = manager.stateListeners;
                // Registration is skipped when the listener is already present, so repeated calls
                // add it only once.
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }
        return Unit.INSTANCE;
    }

    // Download-complete callback that forwards the file path, photo and captured face box to
    // prepareFaceDetect.
    public static final class GenderModelLoadedCallback extends Lambda implements Function1 {
        public final float[] $faceBox;
        public final PhotoModel $photoModel;
        public final BaseGalleryViewModel this$0;

        public GenderModelLoadedCallback(BaseGalleryViewModel galleryViewModel, PhotoModel photoModel, float[] faceBox) {
            super(1);
            this.this$0 = galleryViewModel;
            this.$photoModel = photoModel;
            this.$faceBox = faceBox;
        }

        @Override
        public final Object invoke(Object obj) {
            // The argument is cast to String; a non-String value throws ClassCastException.
            String localPath = (String) obj;
            float[] faceBox = this.$faceBox;
            BaseGalleryViewModel.prepareFaceDetect(this.$photoModel, this.this$0, localPath, faceBox);
            return Unit.INSTANCE;
        }
    }
}
