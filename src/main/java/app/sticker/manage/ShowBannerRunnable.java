/*
 * Shows the scroll guide for the manage screen: GuideDialogHelper.showScrollGuide draws it into
 * the given ConstraintLayout, using the pack's isLoaded flag as read at run time. Guide 10 is then
 * marked as shown in AppPrefs unconditionally, once the helper call returns.
 */
package app.sticker.manage;

import zaltavik.ui.GuideDialogHelper;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.StickerPack;
import app.settings.AppPrefs;

import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

public final class ShowBannerRunnable implements Runnable {
    public final StickerManageActivity activity;
    public final ConstraintLayout layout;

    public ShowBannerRunnable(StickerManageActivity activity, ConstraintLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void run() {
        StickerManageActivity activity = this.activity;
        ConstraintLayout layout = this.layout;
        GuideDialogHelper.showScrollGuide(activity, layout, 2131558615, StickerManageActivity.stickerPack.isLoaded);
        AppPrefs.setFirstGuideShown(10);
    }
}
