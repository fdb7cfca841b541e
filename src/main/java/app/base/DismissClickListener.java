/*
 * Click listener that dismisses the dialog it was built with; the feedback dialog's close button
 * uses it.
 */
package app.base;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public final Dialog dialog;

    @Override
    public final void onClick(View view) {

        dialog.dismiss();
    }
}
