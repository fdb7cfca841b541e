/*
 * Runnable that caps a slider's right thumb at the right view's left edge and requests a redraw.
 */
package app.slider;

import velrotix.whatsappstickers.animsticker.ui.widget.slider.ScrollCropListeners;
import velrotix.whatsappstickers.animsticker.ui.widget.slider.ShadowDoubleSliderView;

// Keeps the right thumb from moving past the right overlay view.
public final class RightThumbClamp implements Runnable {
    public final ScrollCropListeners slider;

    public RightThumbClamp(ShadowDoubleSliderView slider) {
        this.slider = slider;
    }

    @Override public final void run() {
        final ScrollCropListeners slider = this.slider;
        final float x = slider.rightView.getX();
        // Clamps only when the view is shown and starts right of zero. Unlike the left clamp, no
        // thumb offset is applied.
        if (x > 0 && slider.rightView.isShown() && slider.rightThumbX > x) {
            slider.rightThumbX = x;
        }
        slider.postInvalidate();
    }
}
