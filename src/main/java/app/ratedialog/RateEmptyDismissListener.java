/*
 * A dismiss listener that does nothing when the dialog closes.
 */
package app.ratedialog;

import android.content.DialogInterface;

public final class RateEmptyDismissListener implements DialogInterface.OnDismissListener {

    public RateEmptyDismissListener() {
    }

    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
