package editor.callbacks;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;
import zaltavik.ui.GuideDialogHelper;

/**
 * The first tap on an editor guide moves on to the next tip (guide 5) in the same layer.
 */
public final class HighlightGuideCallback implements GuideDialogHelper.DismissCallback {
    public final StickerEditActivity activity;

    public HighlightGuideCallback(StickerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.showGuideTip(activity);
    }
}
