/*
 * On cancel, reports onCancel and a "Show" event to the listener when one is given, then dismisses
 * the dialog in either case.
 */
package app.ratedialog;

import android.content.DialogInterface;

import app.ratelistener.RateListener;

public final class RateCancelListener implements DialogInterface.OnCancelListener {
    public final RateListener listener;

    public RateCancelListener(RateListener rateListener) {
        this.listener = rateListener;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        RateListener rateListener = this.listener;
        if (rateListener != null) {
            rateListener.onCancel();
            rateListener.onEvent("Show");
        }
        dialogInterface.dismiss();
    }
}
