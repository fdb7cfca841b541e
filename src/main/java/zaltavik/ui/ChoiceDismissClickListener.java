package zaltavik.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Each click while a flag is still set clears the first set flag and notifies the listener, so the
 * guide can move on inside the same dialog; once no flag is left the click dismisses the dialog.
 */
public final class ChoiceDismissClickListener implements View.OnClickListener {
    public final boolean[] flags;
    public final GuideDialogHelper.DismissCallback listener;
    public final Dialog dialog;

    public ChoiceDismissClickListener(boolean[] flags, GuideDialogHelper.DismissCallback listener, Dialog dialog) {
        this.flags = flags;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < flags.length; i++) {
            if (flags[i]) {
                flags[i] = false;
                if (listener != null) {
                    listener.onDismiss();
                }
                return;
            }
        }
        dialog.dismiss();
    }
}
