/*
 * One-argument callback for the receive screen that takes a Boolean: true opens the sticker
 * management screen with 'from' set to 'notification' and finishes this screen, while false calls
 * openMainActivity.
 */
package app.ai.loading;

import android.content.Intent;

import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.ReceiveActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReceiveActivityCallback extends Lambda implements Function1 {
    public final ReceiveActivity receiveActivity;

    public ReceiveActivityCallback(ReceiveActivity activity) {
        super(1);
        this.receiveActivity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; any other value fails the cast or unboxing.
        if (((Boolean) obj).booleanValue()) {
            Intent intent = new Intent(this.receiveActivity, StickerManageActivity.class);
            intent.putExtra("from", "notification");
            this.receiveActivity.startActivity(intent);
            this.receiveActivity.finish();
            return Unit.INSTANCE;
        }
        this.receiveActivity.openMainActivity();
        return Unit.INSTANCE;
    }
}
