/*
 * Shows the help guide on the manage screen, anchored to the activity's anchorView, when AppPrefs
 * still allows guide 7 and no fragment is visible. The returned popup is kept in
 * activity.guidePopup, and its DismissPopupCallback replays a click on the anchor when the user
 * takes the guide's action.
 */
package app.sticker.manage;

import zaltavik.ui.GuideDialogHelper;

import androidx.fragment.app.Fragment;

import app.settings.AppPrefs;

import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity.HintHost;

public final class ShowHelpDialogRunnable implements Runnable {
    public final HintHost owner;

    public ShowHelpDialogRunnable(HintHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        HintHost owner = this.owner;
        if (AppPrefs.shouldShowGuide(7)) {
            StickerManageActivity activity = owner.activity;
            Fragment fragment = activity.currentFragment;
            // Shown at most once, and only when no fragment is on screen.
            if (fragment == null || fragment.isHidden()) {
                // The flag is saved before showGuide is called, so it is recorded even if showing
                // the guide fails.
                AppPrefs.setFirstGuideShown(7);
                activity.guidePopup = GuideDialogHelper.showGuide(activity, activity.anchorView, 2131558621, new DismissPopupCallback(activity));
            }
        }
    }
}
