/*
 * Reacts to item actions from the delete screen. Only action code 2 does anything: it starts a
 * StickerDeleteTask with the activity's static stickerPack and the stickers that the adapter
 * reports as selected.
 */
package app.sticker.manage;

import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.DeleteStickerActivity;

import app.listener.ItemActionListener;
import app.model.StickerPack;
import app.stickers.tasks.StickerDeleteTask;

import java.util.ArrayList;

public final class DeleteResultListener implements ItemActionListener {
    public final DeleteStickerActivity activity;

    public DeleteResultListener(DeleteStickerActivity deleteStickerActivity) {
        this.activity = deleteStickerActivity;
    }

    @Override
    public final void onAction(int action) {
        if (action == 2) {
            StickerPack stickerPack = DeleteStickerActivity.stickerPack;
            DeleteStickerActivity activity = this.activity;
            // The selection is read when the action arrives and handed to the task together with
            // the pack.
            ArrayList list = activity.adapter.getSelectedStickers();
            new StickerDeleteTask(activity, stickerPack, list).execute(new Void[0]);
        }
    }
}
