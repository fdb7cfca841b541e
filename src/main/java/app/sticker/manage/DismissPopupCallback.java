/*
 * Guide dialog callback for the manage screen: taking the guide's action replays a click on the
 * activity's anchorView, and dismissing the guide does nothing.
 */
package app.sticker.manage;

import zaltavik.ui.GuideDialogHelper;

import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

public final class DismissPopupCallback implements GuideDialogHelper.GuideActionListener {
    public final StickerManageActivity activity;

    public DismissPopupCallback(StickerManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.anchorView.performClick();
    }

    @Override
    public void onDismiss() {
    }
}
