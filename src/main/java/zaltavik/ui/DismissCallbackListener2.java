/*
 * Dialog dismiss listener that forwards the dismissal to the guide action listener's onDismiss
 * when that field holds one.
 */
package zaltavik.ui;

import android.content.DialogInterface;

public final class DismissCallbackListener2 implements DialogInterface.OnDismissListener {
    public final GuideDialogHelper.GuideActionListener callback = null;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (callback != null) {
            callback.onDismiss();
        }
    }
}
