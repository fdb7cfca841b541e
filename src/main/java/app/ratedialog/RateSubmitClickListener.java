/*
 * Handles the rate button: dismisses the dialog, then branches on the stored rating. A rating
 * above 4 opens the store and reports onRate and a "Like" event; any lower rating, including 0
 * when no star was tapped, reports onFeedback and an "UnLike" event. With a null listener, only
 * the dismissal and the store launch happen.
 */
package app.ratedialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.rateconfig.RateConfig;

import app.ratelistener.RateListener;

import app.store.StoreLauncher;

public final class RateSubmitClickListener implements View.OnClickListener {
    public final Context context;
    public final RateConfig config;
    public final RateListener listener;
    /**
     * Held as the base state type; only its dialog and rating fields are read.
     */
    public final RateDialogState state;

    public RateSubmitClickListener(RateDialogController rateDialogController, Context context, RateConfig rateConfig, RateListener rateListener) {
        this.state = rateDialogController;
        this.context = context;
        this.config = rateConfig;
        this.listener = rateListener;
    }

    public final void onClick(View view) {
        RateDialogState rateDialogState = this.state;
        rateDialogState.dialog.dismiss();
        int rating = rateDialogState.rating;
        RateListener rateListener = this.listener;
        if (rating > 4) {
            StoreLauncher.openStore(this.context, this.config);
            if (rateListener != null) {
                rateListener.onRate();
                rateListener.onEvent("Like");
            }
            Dialog dialog = rateDialogState.dialog;
            if (dialog != null && dialog.isShowing()) {
                rateDialogState.dialog.dismiss();
                return;
            }
            return;
        }
        if (rateListener != null) {
            rateListener.onFeedback();
            rateListener.onEvent("UnLike");
        }
    }
}
