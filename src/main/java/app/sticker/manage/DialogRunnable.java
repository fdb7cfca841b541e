/*
 * Runs one of two deferred jobs, chosen by kind. Kind 0 shows a guide dialog over the sticker
 * manage activity when the guide preference allows it; any other kind marks an AsyncLoader ready
 * and delivers its stored data. The target is cast according to kind, so the object and kind
 * passed to the constructor must match, or run throws ClassCastException.
 */
package app.sticker.manage;

import zaltavik.ui.DismissDialogClickListener;
import zaltavik.ui.DismissListenerForwarder;
import zaltavik.ui.GuideDialogHelper;
import zaltavik.ui.TopOverlayAttacher;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.model.StickerPack;
import app.settings.AppPrefs;
import app.sticker2.AsyncLoader;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

public final class DialogRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DialogRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                StickerManageActivity stickerManageActivity = (StickerManageActivity) this.target;
                if (AppPrefs.shouldShowGuide(6)) {
                    // The preference is updated before the view and finishing checks, so it
                    // changes even when those checks then skip the dialog.
                    AppPrefs.setGuideShown(6);
                    View fragmentView = stickerManageActivity.stickerFragment.getView();
                    // A null view means the fragment has no layout to overlay yet, and a finishing
                    // activity must not be given a new dialog window.
                    if (fragmentView != null && !stickerManageActivity.isFinishing()) {
                        View guideView = LayoutInflater.from(stickerManageActivity).inflate(2131558613, (ViewGroup) null);
                        ViewGroup viewGroup = (ViewGroup) guideView.findViewById(2131362065);
                        Dialog dialog = new Dialog(stickerManageActivity, 2132017450);
                        dialog.setContentView(guideView);
                        GuideDialogHelper.setupWindow(dialog.getWindow());
                        CropViewBackgroundView cropViewBackgroundView = (CropViewBackgroundView) guideView.findViewById(2131362204);
                        // Posting defers TopOverlayAttacher until the fragment view's already
                        // queued work, such as a pending layout, has run.
                        fragmentView.post(new TopOverlayAttacher(fragmentView, cropViewBackgroundView, stickerManageActivity, viewGroup));
                        guideView.setBackground(null);
                        // A tap anywhere on the guide's root view closes the dialog.
                        guideView.setOnClickListener(new DismissDialogClickListener(dialog));
                        dialog.setOnDismissListener(new DismissListenerForwarder());
                        dialog.show();
                    }
                }
                return;
            default:
                AsyncLoader asyncLoader = (AsyncLoader) this.target;
                // ready is set before deliver, so the loader already counts as ready while it
                // hands over its held data.
                asyncLoader.ready = true;
                asyncLoader.deliver(asyncLoader.data);
                return;
        }
    }
}
