/*
 * Lets an RxJava chain hide StickerEditActivity's loading state through the Action interface.
 */
package editor.callbacks;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;

import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rx Action that calls showLoading with false every time it runs.
 */
public final class HideOverlayTask implements Action {

    public final StickerEditActivity activity;

    public HideOverlayTask(StickerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        StickerEditActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // showLoading is called directly on whichever thread runs this Action, so that thread must
        // be allowed to touch the activity's views.
        this$0.showLoading(false);
    }
}
