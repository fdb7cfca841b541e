package app.ratedialog;

import android.widget.TextView;

import java.util.Locale;

import app.dialog.RateDialog;

/**
 * The shown rating dialog, its rate button and the stars picked so far.
 */
public abstract class RateDialogState {
    public RateDialog dialog;
    public TextView rateButton;
    public int rating;

    /** No language is left without the rating dialog. */
    public static boolean isExcludedLocale(Locale locale) {
        return false;
    }
}
