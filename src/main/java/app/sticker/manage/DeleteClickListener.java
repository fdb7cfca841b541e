/*
 * Handles the Delete choice of the activity's popup. It closes popupWindow, logs an analytics
 * event, and opens a StickerOptionsDialogFragment for the chosen sticker and position. That dialog
 * is stored on the activity as deleteDialog before it is shown.
 */
package app.sticker.manage;

import android.view.View;

import app.analytics.Analytics;
import app.model.Sticker;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerOptionsDialogFragment;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerOptionsTarget;

public final class DeleteClickListener implements View.OnClickListener {
    public final StickerManageActivity activity;
    /**
     * One-element holders that are read only at index 0 and only at click time, so the caller can
     * fill them in after the listener is built.
     */
    public final Sticker[] stickers;
    public final int[] positions;

    public DeleteClickListener(StickerManageActivity activity, Sticker[] stickerArr, int[] iArr) {
        this.activity = activity;
        this.stickers = stickerArr;
        this.positions = iArr;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.popupWindow.dismiss();
        Analytics.logEvent(this.activity.appContext, EventName.Pop_upClick, "Delete");
        Sticker sticker = this.stickers[0];
        int position = this.positions[0];
        // A null sticker means nothing was chosen: the popup is still closed and the event still
        // logged, but no dialog opens.
        if (sticker != null) {
            StickerOptionsTarget dialogTarget = new StickerOptionsTarget(this.activity, sticker, position);
            StickerOptionsDialogFragment optionsFragment = new StickerOptionsDialogFragment();
            optionsFragment.callback = dialogTarget;
            this.activity.deleteDialog = optionsFragment;
            // The alternate title is used only for a pack flagged isAdded whose adapter reports
            // more than three items. For example, 4 items gives 4 - 2 = 2 > 1 and the alternate
            // title, while 3 items gives 1 and keeps the default.
            if (StickerManageActivity.stickerPack.isAdded && this.activity.adapter.getItemCount() - 2 > 1) {
                StickerOptionsDialogFragment deleteDialog = this.activity.deleteDialog;
                String string = this.activity.getString(2131951783);
                deleteDialog.title = string;
                // If the dialog's title view already exists, it is updated directly as well as
                // through the stored title.
                if (deleteDialog.titleView != null) {
                    deleteDialog.titleView.setText(string);
                }
            }
            this.activity.deleteDialog.showDialogFragment(this.activity.getSupportFragmentManager());
        }
    }
}
