/*
 * Completion callback that ignores its Boolean argument. It posts "update" to
 * ZaltaVikManager.defaultStatus when that LiveData has active observers and starts the activity's
 * sticker check. It then clears every pending message on ZaltaVikManager.handler and resets
 * elapsedMillis to zero.
 */
package app.ai.loading;

import androidx.lifecycle.MutableLiveData;
import zaltavik.ui.ZaltaVikManager;
import kotlin.Unit;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AiLoadingActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateFinishCallback extends Lambda implements Function1 {
    public final AiLoadingActivity activity;

    public UpdateFinishCallback(AiLoadingActivity aiLoadingActivity) {
        super(1);
        this.activity = aiLoadingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        MutableLiveData<String> mutableLiveData = ZaltaVikManager.defaultStatus;
        if (mutableLiveData.hasActiveObservers()) {
            // setValue is LiveData's main-thread setter, so this callback must be invoked on the
            // main thread.
            mutableLiveData.setValue("update");
        }
        AiLoadingActivity aiLoadingActivity = this.activity;
        int i = AiLoadingActivity.ZERO;
        aiLoadingActivity.launchStickerCheck();
        ZaltaVikManager.handler.removeCallbacksAndMessages(null);
        ZaltaVikManager.elapsedMillis = 0L;
        return Unit.INSTANCE;
    }
}
