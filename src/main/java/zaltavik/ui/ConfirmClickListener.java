/*
 * Click handler for a two-step guide dialog: while the shared flag is set, a click swaps the
 * bottom tip for one placed above the anchor view; otherwise it dismisses the dialog.
 */
package zaltavik.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;

public final class ConfirmClickListener implements View.OnClickListener {
    public final View anchorView;
    public final ViewGroup container;
    public final CropViewBackgroundView cropView;
    public final Activity activity;
    public final Dialog dialog;
    /**
     * One-element array so the flag is shared with whoever created the listener, and a change made
     * here is seen there.
     */
    public final boolean[] pendingFlag;

    public ConfirmClickListener(boolean[] pendingFlag, Activity stickerEditActivity, CropViewBackgroundView cropViewBackgroundView, View view, ViewGroup viewGroup, Dialog dialog) {
        this.pendingFlag = pendingFlag;
        this.activity = stickerEditActivity;
        this.cropView = cropViewBackgroundView;
        this.anchorView = view;
        this.container = viewGroup;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean[] flag = this.pendingFlag;
        if (flag[0]) {
            Activity activity = this.activity;
            View anchor = this.anchorView;
            GuideDialogHelper.replaceBottomTipAboveView(activity, anchor, this.container, this.cropView);
            // Cleared after the swap so the next click takes the dismiss branch.
            flag[0] = false;
        } else {
            this.dialog.dismiss();
        }
    }
}
