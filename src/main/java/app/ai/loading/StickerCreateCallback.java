/*
 * Handles the result of sticker-pack creation for AiLoadingActivity. On failure it shows the
 * AI_STICKER_PACK_CREATE_FAILED error. On success it builds an UpdateFinishCallback. If the shared
 * GlobalState.currentTask carries a non-empty zip URL, it passes that URL to
 * ZaltaVikPackSuccessCoroutine on an IO-dispatched coroutine, with UnzipResultLambda wrapping the
 * callback. Otherwise it calls the callback at once with false.
 */
package app.ai.loading;

import app.ads.CoroutineLauncher;
import app.bean.AiTaskBean;
import app.bean.GlobalState;
import app.cutout.AiErrorType;
import zaltavik.ui.ZaltaVikPackSuccessCoroutine;
import zaltavik.ui.UnzipResultLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AiLoadingActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StickerCreateCallback extends Lambda implements Function1 {
    public final AiLoadingActivity activity;

    public StickerCreateCallback(AiLoadingActivity aiLoadingActivity) {
        super(1);
        this.activity = aiLoadingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        UpdateFinishCallback updateFinishCallback;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        AiLoadingActivity aiLoadingActivity = this.activity;
        if (booleanValue) {
            updateFinishCallback = new UpdateFinishCallback(aiLoadingActivity);
            AiTaskBean aiTaskBean = GlobalState.currentTask;
            // A null task or an empty zip skips the coroutine, and whenever a task exists its zip
            // must be non-null because length() is called on it.
            if (aiTaskBean != null && aiTaskBean.zip.length() != 0) {
                AiTaskBean aiTaskBean2 = GlobalState.currentTask;
                Intrinsics.checkNotNull(aiTaskBean2);
                UnzipResultLambda unzipResultLambda = new UnzipResultLambda(updateFinishCallback);
                String str = aiTaskBean2.zip;
                Intrinsics.checkNotNullParameter(str, "url");
                CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new ZaltaVikPackSuccessCoroutine(unzipResultLambda, str, null), 3);
            } else {
                // With no archive, the finishing step runs synchronously on the caller's thread.
                updateFinishCallback.invoke(Boolean.FALSE);
            }
        } else {
            AiLoadingActivity.showError(aiLoadingActivity, AiErrorType.AI_STICKER_PACK_CREATE_FAILED);
        }
        return Unit.INSTANCE;
    }
}
