/*
 * Adapts a confirm-dialog callback so that confirming opens the store page, through AppUtils, for
 * the activity it holds.
 */
package zaltavik.ui;

import androidx.appcompat.app.AppCompatActivity;

import app.sticker.home.ConfirmDialogFragment;

public final class ActivityCallback implements ConfirmDialogFragment.ConfirmCallback {
    public final AppCompatActivity activity;

    public ActivityCallback(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override 
    public final void onConfirm() {
        AppUtils.openPlayStore(this.activity);
    }
}
