/*
 * Click listener that dismisses the dialog given at construction each time the view it is set on
 * is clicked.
 */
package zaltavik.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    
    public final Dialog dialog;
    
    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
