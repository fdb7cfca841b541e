/*
 * Runnable that pulls a slider's left thumb back to a lower bound and then requests a redraw.
 */
package app.slider;

import velrotix.whatsappstickers.animsticker.ui.widget.slider.ScrollCropListeners;
import velrotix.whatsappstickers.animsticker.ui.widget.slider.ShadowDoubleSliderView;

// Keeps the left thumb from moving past the left overlay view.
public final class LeftThumbClamp implements java.lang.Runnable {
    public final ScrollCropListeners slider;

    public LeftThumbClamp(ShadowDoubleSliderView slider) {
        this.slider = slider;
    }

    @Override public final void run() {
        final ScrollCropListeners slider = this.slider;
        // Clamps only while the left view is shown and its right edge lies past x = 0.
        if (slider.leftView.getX() + slider.leftView.getMeasuredWidth() > 0 && slider.leftView.isShown()) {
            // With the left bound ignored, the thumb is only kept from going below zero.
            if (slider.isLeftBoundIgnored()) {
                if (slider.leftThumbX + slider.thumbOffset < 0) {
                    slider.leftThumbX = 0;
                }
            } else if (slider.leftThumbX + slider.thumbOffset < slider.leftView.getX() + slider.leftView.getMeasuredWidth()) {
                // Aligns thumb plus offset with the view's right edge. For example, a view at x 10
                // with width 50 and offset 5 gives leftThumbX 55.
                slider.leftThumbX = slider.leftView.getX() + slider.leftView.getMeasuredWidth() - slider.thumbOffset;
            }
        }
        // Redraws even when nothing moved. postInvalidate may be called from any thread.
        slider.postInvalidate();
    }
}
