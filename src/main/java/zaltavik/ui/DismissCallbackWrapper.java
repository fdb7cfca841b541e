/*
 * Dialog dismiss listener that forwards the event to a GuideDialogHelper.DismissCallback, and
 * skips the call whenever the callback field is null.
 */
package zaltavik.ui;

import android.content.DialogInterface;

public final class DismissCallbackWrapper implements DialogInterface.OnDismissListener {
    
    public final GuideDialogHelper.DismissCallback callback = null;

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(callback != null) {
            callback.onDismiss();
        }
    }

}
