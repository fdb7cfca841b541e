/*
 * Handles a tap that asks the manage activity's actionDispatcher for permission and passes it an
 * OpenGalleryAction to run. The adapter's helpListener is cast to StickerManageActivity, so the
 * tap does nothing when no listener is set and throws if the listener is a different type.
 */
package app.sticker.manage;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageAdapter;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public final StickerManageAdapter adapter;

    public OpenSettingsClickListener(StickerManageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        StickerManageAdapter adapter = this.adapter;
        StickerManageAdapter.HelpListener helpListener = adapter.helpListener;
        if (helpListener != null) {
            StickerManageActivity activity = (StickerManageActivity) helpListener;
            activity.actionDispatcher.requestPermission(new OpenGalleryAction(activity));
        }
    }
}
