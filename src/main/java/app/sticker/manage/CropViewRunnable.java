/*
 * Defers a call to GuideDialogHelper.showGuide: the constructor captures the activity, crop view
 * and container, and run passes them on with a fixed layout id. The activity's anchorView is read
 * when run executes, not at construction, so it reflects whatever value the activity holds at that
 * moment.
 */
package app.sticker.manage;

import zaltavik.ui.GuideDialogHelper;

import android.view.ViewGroup;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

public final class CropViewRunnable implements Runnable {
    public final StickerManageActivity activity;
    public final CropViewBackgroundView cropView;
    public final ViewGroup container;

    public CropViewRunnable(StickerManageActivity stickerManageActivity, CropViewBackgroundView cropViewBackgroundView, ViewGroup viewGroup) {
        this.activity = stickerManageActivity;
        this.cropView = cropViewBackgroundView;
        this.container = viewGroup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GuideDialogHelper.showGuide(this.activity, this.cropView, this.activity.anchorView, this.container, 2131558621);
    }
}
