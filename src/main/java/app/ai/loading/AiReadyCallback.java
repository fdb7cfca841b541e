/*
 * Callback taking a Boolean: when it is true it starts the activity's sticker check through
 * launchStickerCheck, when false it does nothing, and it always returns Unit.
 */
package app.ai.loading;

import kotlin.Unit;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AiLoadingActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AiReadyCallback extends Lambda implements Function1 {
    public final AiLoadingActivity activity;

    public AiReadyCallback(AiLoadingActivity aiLoadingActivity) {
        super(1);
        this.activity = aiLoadingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean, and any other type fails this cast.
        if (((Boolean) obj).booleanValue()) {
            AiLoadingActivity aiLoadingActivity = this.activity;
            int i = AiLoadingActivity.ZERO;
            aiLoadingActivity.launchStickerCheck();
        }
        return Unit.INSTANCE;
    }
}
