/*
 * Dismiss listener whose callback is empty, so dismissing a dialog triggers nothing.
 */
package zaltavik.ui;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
