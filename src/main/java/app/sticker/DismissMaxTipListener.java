/*
 * Click handler that dismisses a dialog and sets the isFirstShowMaxStickerTip preference to false.
 */
package app.sticker;

import android.app.Dialog;
import android.view.View;

import app.settings.AppPrefs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

// Closes the max-sticker tip and keeps it from being shown again.
public final class DismissMaxTipListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissMaxTipListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
        // apply() commits asynchronously, so the click does not wait for storage. The preference
        // is read through the application context, not the dialog's.
        AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putBoolean("isFirstShowMaxStickerTip", false).apply();
    }
}
