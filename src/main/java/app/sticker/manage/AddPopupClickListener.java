/*
 * Handles the Add entry of the sticker manage popup: it closes the popup, logs a Pop_upClick event
 * tagged "Add", and opens an AddStickerDialogFragment for the first sticker in the array. The
 * sticker reaches the dialog through a static field on the fragment class, while the pack's
 * animated flag travels in the arguments bundle under "isAnim".
 */
package app.sticker.manage;

import android.os.Bundle;
import android.view.View;

import app.model.Sticker;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

import app.analytics.Analytics;

public final class AddPopupClickListener implements View.OnClickListener {
    public final StickerManageActivity activity;
    public final Sticker[] stickers;

    public AddPopupClickListener(StickerManageActivity activity, Sticker[] stickers) {
        this.activity = activity;
        this.stickers = stickers;
    }

    @Override
    public void onClick(View view) {
        StickerManageActivity activity = this.activity;
        activity.popupWindow.dismiss();
        Analytics.logEvent(activity.appContext, EventName.Pop_upClick, "Add");
        // Only index 0 is read, so the array must hold at least one sticker or this line throws.
        Sticker sticker = stickers[0];
        boolean isAnimated = StickerManageActivity.stickerPack.isAnimated;
        AddStickerDialogFragment dialog = new AddStickerDialogFragment();
        AddStickerDialogFragment.sticker = sticker;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAnim", isAnimated);
        dialog.setArguments(bundle);
        dialog.showDialog(activity.getSupportFragmentManager());
    }
}
