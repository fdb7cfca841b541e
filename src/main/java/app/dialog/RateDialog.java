/*
 * A dialog with nothing of its own: the context and theme resource go straight to AppCompatDialog.
 */
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The rating dialog's window.
 */
public final class RateDialog extends AppCompatDialog {
    public RateDialog(Context context, int theme) {
        super(context, theme);
    }
}
