/*
 * Passes a SeekBar's change callbacks on to the SeekBarWithTextView that owns it. Each progress
 * change first refreshes the value text, then moves the text with the thumb when followThumb is
 * set, then forwards the change to the view's own listener; start and stop of tracking do nothing.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget;

import android.widget.SeekBar;

/** Keeps a SeekBarWithTextView's value text with its bar and tells its listener of each change. */
public final class UpdateNotifier implements SeekBar.OnSeekBarChangeListener {
    public final SeekBarWithTextView view;

    public UpdateNotifier(SeekBarWithTextView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        view.updateValueText();
        if (view.followThumb) {
            view.positionValueText();
        }
        if (view.seekBarChangeListener != null) {
            // The outer view and its getProgress are passed, not the inner SeekBar and its raw
            // progress argument.
            view.seekBarChangeListener.onProgressChanged(view, view.getProgress(), fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
