/*
 * Animates a container's height down by reposting itself after 1 ms. At 66 dp or less it removes
 * the sticker fragment from the activity.
 */
package app.sticker;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import zaltavik.ui.FragmentNavigator;
import app.cutout.StickerFragment;
import app.image.DisplayUtils;

// Shrinks the panel step by step, then removes the sticker fragment.
public final class CollapseAndCloseRunnable implements Runnable {
    public final ViewGroup container;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public CollapseAndCloseRunnable(LinearLayout container, androidx.appcompat.app.AppCompatActivity activity) {
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ViewGroup container = this.container;
        // The threshold is converted on each step. At 2 px per dp it is 132 px, so from 300 px
        // nine 20 px steps reach 120 px and the tenth run closes.
        if (container.getLayoutParams().height <= DisplayUtils.dpToPx(this.activity, 66.0f)) {
            // Drops any other queued copy of this runnable, so no step runs after the fragment is
            // gone.
            container.removeCallbacks(this);
            FragmentNavigator.removeFragment(this.activity, StickerFragment.class);
        } else {
            // The layout params are changed in place, so requestLayout is needed for the new
            // height to take effect.
            container.getLayoutParams().height -= 20;
            container.requestLayout();
            container.postDelayed(this, 1L);
        }
    }
}
