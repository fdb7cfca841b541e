/*
 * Kotlin no-argument callback that opens NewGalleryActivity to add stickers to the pack being
 * managed. It first signals addClickedFlag, then records a tracking event and an analytics event.
 * It then hands the pack over through the static NewGalleryActivity.pendingPack and passes mode
 * flags as intent extras. invoke returns null because the callback produces no value.
 */
package app.sticker.manage;

import android.content.Intent;
import android.os.Bundle;

import app.analytics.Analytics;
import kotlin.jvm.functions.Function0;
import app.drive.BackupLiveDataStore;
import app.drive.SingleEventLiveData;
import app.model.StickerPack;
import tracking.EventTracker;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.NewGalleryActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

public final class OpenGalleryAction implements Function0 {
    public final StickerManageActivity activity;

    public OpenGalleryAction(StickerManageActivity stickerManageActivity) {
        this.activity = stickerManageActivity;
    }

    @Override
    public final Object invoke() {
        StickerManageActivity activity = this.activity;
        SingleEventLiveData<Boolean> addClickedFlag = BackupLiveDataStore.addClickedFlag;
        // The value is set only when something is observing the flag; with no active observers,
        // the flag is left unchanged.
        if (addClickedFlag.hasActiveObservers()) {
            addClickedFlag.setValue(Boolean.TRUE);
        }
        EventTracker.track(activity, "\u6dfb\u52a0\u8d34\u56fe");
        Analytics.logEvent(activity, StickerManageActivity.stickerPack.isAdded ? EventName.Added_PackClick : EventName.Local_PackClick, "Add");
        StickerPack stickerPack = StickerManageActivity.stickerPack;
        // 1 selects animated stickers, 0 static ones
        int selectType = stickerPack.isAnimated ? 1 : 0;
        // The pack travels through a static field rather than the intent, so it is set before
        // startActivity and stays there until something overwrites it.
        NewGalleryActivity.pendingPack = stickerPack;
        Intent intent = new Intent(activity, NewGalleryActivity.class);
        Bundle bundle = new Bundle();
        // The gallery reads these three extras by key, so the key strings here must match the ones
        // it looks up.
        bundle.putBoolean("isAdd", true);
        bundle.putBoolean("isCreate", false);
        bundle.putInt("SELECT_STICKER_TYPE", selectType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        return null;
    }
}
