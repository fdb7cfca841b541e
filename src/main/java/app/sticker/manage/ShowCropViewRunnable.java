/*
 * Shows the crop guide when run: it takes the crop background view and container captured at
 * construction, looks up anchorView through the CropHost's activity, and passes them all to
 * GuideDialogHelper.showCropGuide with the same layout id that ShowHelpDialogRunnable uses. Unlike
 * that runnable, it checks and records no AppPrefs flag, so the helper is called on every run.
 */
package app.sticker.manage;

import zaltavik.ui.GuideDialogHelper;

import android.view.View;
import android.view.ViewGroup;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity.CropHost;

public final class ShowCropViewRunnable implements Runnable {
    public final CropHost owner;
    public final CropViewBackgroundView cropView;
    public final ViewGroup container;

    public ShowCropViewRunnable(CropHost owner, CropViewBackgroundView cropView, ViewGroup container) {
        this.owner = owner;
        this.cropView = cropView;
        this.container = container;
    }

    @Override
    public void run() {
        CropHost owner = this.owner;
        CropViewBackgroundView cropView = this.cropView;
        ViewGroup viewGroup = this.container;
        StickerManageActivity activity = owner.activity;
        // Read at run time, so the guide uses whatever anchor the activity holds at that moment.
        View anchorView = activity.anchorView;
        GuideDialogHelper.showCropGuide(activity, cropView, anchorView, viewGroup, 2131558621);
    }
}
