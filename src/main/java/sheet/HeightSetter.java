/*
 * Sets the height in the view's layout params and requests a layout pass, which the new height
 * needs to take effect.
 */
package sheet;

import android.view.View;

/**
 * Snaps a sheet to the given height.
 */
public final class HeightSetter implements Runnable {
    public final View view;
    public final int height;

    public HeightSetter(View view, int height) {
        this.view = view;
        this.height = height;
    }

    @Override
    public void run() {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }
}
