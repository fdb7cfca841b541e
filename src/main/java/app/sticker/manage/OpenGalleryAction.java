package app.sticker.manage;

import android.content.Intent;
import android.os.Bundle;

import app.analytics.Analytics;
import app.callback.NoArgFunction;
import app.drive.BackupLiveDataStore;
import app.drive.SingleEventLiveData;
import app.model.StickerPack;
import app.reporting.ErrorReporter;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.NewGalleryActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

/**
 * Opens the gallery to add stickers to the current pack. The pack is handed over through a static
 * field, not through the intent.
 */
public final class OpenGalleryAction implements NoArgFunction {
    public final StickerManageActivity activity;

    public OpenGalleryAction(StickerManageActivity stickerManageActivity) {
        this.activity = stickerManageActivity;
    }

    @Override
    public final Object invoke() {
        StickerPack currentPack = StickerManageActivity.currentPack;
        StickerManageActivity activity = this.activity;
        SingleEventLiveData<Boolean> addClickedFlag = BackupLiveDataStore.addClickedFlag;
        // The flag is set to true only while it reports pending.
        if (addClickedFlag.isPending()) {
            addClickedFlag.update(Boolean.TRUE);
        }
        ErrorReporter.report(activity, "\u6dfb\u52a0\u8d34\u56fe");
        // The event name depends on whether the activity was opened from an added pack.
        Analytics.logEvent(activity, activity.fromAddedPack ? EventName.Added_PackClick : EventName.Local_PackClick, "Add");
        StickerPack stickerPack = StickerManageActivity.currentPack;
        // 1 selects animated stickers, 0 static ones
        int selectType = stickerPack.isAnimated ? 1 : 0;
        // This static hand-off is set before the gallery activity is started.
        NewGalleryActivity.pendingPack = stickerPack;
        Intent intent = new Intent(activity, NewGalleryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAdd", true);
        bundle.putBoolean("isCreate", false);
        bundle.putInt("SELECT_STICKER_TYPE", selectType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        return null;
    }
}
