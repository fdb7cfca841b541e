package app.tallemex;

import app.sticker.StickerEditPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;

/**
 * Runs when the edit screen's WebP is written: like a saved photo sticker, the file goes first into
 * the pack chosen before (or a new animated pack) and the pack screen opens on it.
 */
public final class OnRecordCompleteCoroutine implements Function2<Object, Object, Object> {
    public final WebpEditWebpActivity activity;

    public OnRecordCompleteCoroutine(WebpEditWebpActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // State 2 saves into the pack being edited, 4 into a new or chosen pack.
        StickerEditPresenter.addToPackAndOpen(activity, activity.getStickerUri().getPath(), true, activity.isEditMode ? 2 : 4);
        return Unit.INSTANCE;
    }
}
