/*
 * Runnable that slides the editor's llBar view out with the singleton SlideAnimator. It touches a
 * view, so it must run on the UI thread.
 */
package editor.callbacks;

import zaltavik.ui.SlideAnimator;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LlBarUpdater implements Runnable {

    public final StickerEditActivity activity;

    public LlBarUpdater(StickerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        final StickerEditActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SlideAnimator.getInstance().slideOut(this$0.binding.llBar);
    }
}
