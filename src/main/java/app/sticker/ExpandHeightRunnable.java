/*
 * Animates a container's height up 20 px per repost, 1 ms apart, until it reaches targetHeight.
 */
package app.sticker;

import android.view.ViewGroup;
import android.widget.LinearLayout;

// Grows the panel step by step until it reaches the target height.
public final class ExpandHeightRunnable implements Runnable {
    public final ViewGroup container;
    public final int targetHeight;

    public ExpandHeightRunnable(LinearLayout linearLayout, int targetHeight) {
        this.container = linearLayout;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void run() {
        ViewGroup container = this.container;
        // Checked before growing, so the final height can overshoot. From 0 toward 50 it goes 20,
        // 40, 60 and stops at 60.
        if (container.getLayoutParams().height >= this.targetHeight) {
            container.removeCallbacks(this);
            return;
        }
        container.getLayoutParams().height += 20;
        container.requestLayout();
        container.postDelayed(this, 1L);
    }
}
