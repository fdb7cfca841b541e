/*
 * Finishes a crop export on the activity. It hides the tip, turns off the preview state and checks
 * the file at the activity's resultPath. If that file is missing or empty, it shows a toast and
 * logs an export failure event. Otherwise it pauses the crop GL view when it is ready, opens the
 * edit screen with the path and clears the export flags. The body has no suspension points, so it
 * runs to the end on its first call.
 */
package app.tallemex;

import android.content.Intent;

import app.analytics.Analytics;
import app.render.LogUtils;
import toast.ToastUtils;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityCropWebpBinding;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity$showSaveState$1", f = "WebpCropWebpActivity.kt", l = {}, m = "invokeSuspend")
public final class CropSaveStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The activity whose resultPath, binding, isExporting and restoreRequested the body reads and
    // writes; create copies it into each new instance.
    public final WebpCropWebpActivity activity;

    // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
    public CropSaveStateCoroutine(WebpCropWebpActivity webpCropWebpActivity, Continuation<? super CropSaveStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = webpCropWebpActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CropSaveStateCoroutine(this.activity, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Entry point: it creates a new instance and runs its body with Unit, so each invoke works
        // on its own state.
        return ((CropSaveStateCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any UI work happens.
        ResultKt.throwOnFailure(result);
        WebpCropWebpActivity webpCropWebpActivity = this.activity;
        webpCropWebpActivity.dismissTip();
        webpCropWebpActivity.getPreviewState().enabled = false;
        // checkNotNull throws here if the export never set its output path.
        String pendingPath = webpCropWebpActivity.resultPath;
        Intrinsics.checkNotNull(pendingPath);
        File file = new File(pendingPath);
        webpCropWebpActivity.getClass();
        // A zero-length file counts as a failure just like a missing one, so an export that
        // created the file but never wrote to it takes the error branch.
        if (!file.exists() || !file.exists() || file.length() <= 0) {
            ToastUtils.showToast(webpCropWebpActivity.getString(2131951810));
            Analytics.logEvent(webpCropWebpActivity, EventName.AnimatedStickerException, "ExportFailure_Crop");
        } else {
            // Size in whole kilobytes for the log, truncated: a 1535-byte file logs as 1.
            long length = file.length() / 1024;
            LogUtils.logInfo("TAG", "裁剪页面--showSaveState: 保存目录 file = " + file.getAbsolutePath() + "  file.size  = " + length);
            ActivityCropWebpBinding activityCropWebpBinding = webpCropWebpActivity.binding;
            // "b" is the name reported when the binding was never set.
            if (activityCropWebpBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            // The GL view is paused only when it reports ready, so its rendering stops before the
            // edit screen opens.
            if (activityCropWebpBinding.cropGlView.isReady()) {
                ActivityCropWebpBinding activityCropWebpBinding2 = webpCropWebpActivity.binding;
                if (activityCropWebpBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                activityCropWebpBinding2.cropGlView.pause();
            }
            int NO_FLAG = WebpEditWebpActivity.NO_FLAG;
            String webpPath = webpCropWebpActivity.resultPath;
            Intrinsics.checkNotNull(webpPath);
            Intrinsics.checkNotNullParameter(webpCropWebpActivity, "activity");
            // The edit screen gets the exported file path with isEdit set to false.
            Intent intent = new Intent(webpCropWebpActivity, WebpEditWebpActivity.class);
            intent.putExtra("webpPath", webpPath);
            intent.putExtra("isEdit", false);
            webpCropWebpActivity.startActivity(intent);
            // Both flags change only on success; the failure branch leaves isExporting and
            // restoreRequested as they were.
            webpCropWebpActivity.isExporting = false;
            webpCropWebpActivity.restoreRequested = true;
        }
        // Returns Unit and never COROUTINE_SUSPENDED, because nothing in the body suspends.
        return Unit.INSTANCE;
    }
}
