/*
 * Reloads the manage screen by passing the static shared stickerPack to the activity's loader; the
 * pack is read when the runnable runs, not when it is created.
 */
package app.sticker.manage;

import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

public final class RefreshStickersRunnable implements Runnable {
    public final StickerManageActivity activity;

    public RefreshStickersRunnable(StickerManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StickerManageActivity activity = this.activity;
        activity.loader.load(StickerManageActivity.stickerPack);
    }
}
