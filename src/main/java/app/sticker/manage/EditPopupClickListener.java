/*
 * Handles the Edit entry of the sticker manage popup: it closes the popup, logs a Pop_upClick
 * event tagged "Edit" and opens an editor for the first sticker with request code 3. Animated
 * packs go to WebpEditWebpActivity with the sticker's resolved name as "webpPath"; other packs go
 * to StickerEditActivity with a PhotoModel, the sticker itself and the isEdit and isCreate flags.
 * The chosen sticker is then recorded on the activity as selectedSticker.
 */
package app.sticker.manage;

import android.content.Intent;
import android.view.View;

import app.model.PhotoModel;
import app.model.Sticker;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

import app.analytics.Analytics;

public final class EditPopupClickListener implements View.OnClickListener {
    public final StickerManageActivity activity;
    public final Sticker[] stickers;

    public EditPopupClickListener(StickerManageActivity activity, Sticker[] stickers) {
        this.activity = activity;
        this.stickers = stickers;
    }

    @Override
    public void onClick(View view) {
        StickerManageActivity activity = this.activity;
        activity.popupWindow.dismiss();
        Analytics.logEvent(activity.appContext, EventName.Pop_upClick, "Edit");
        Sticker sticker = stickers[0];
        // Built before the branch, but only the non-animated path sends it; its first value is the
        // current time in milliseconds and the trailing numeric values are zero.
        PhotoModel photo = new PhotoModel(
                System.currentTimeMillis(),
                "edit_sticker",
                sticker.resolveName(activity),
                0, 0L, 0L
        );
        if (StickerManageActivity.stickerPack.isAnimated) {
            String webpPath = sticker.resolveName(activity);
            Intent intent = new Intent(activity, WebpEditWebpActivity.class);
            intent.putExtra("webpPath", webpPath);
            intent.putExtra("isEdit", true);
            activity.startActivityForResult(intent, 3);
        } else {
            boolean isCreate = sticker.hasFile();
            Intent intent = new Intent(activity, StickerEditActivity.class);
            intent.putExtra("photo", photo);
            intent.putExtra("isEdit", true);
            intent.putExtra("isCreate", isCreate);
            intent.putExtra("sticker", sticker);
            activity.startActivityForResult(intent, 3);
        }
        // Set after the editor is started, but still within this click, so it is in place before
        // any activity result can be delivered.
        activity.selectedSticker = sticker;
    }
}
