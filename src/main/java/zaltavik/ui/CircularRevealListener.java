/*
 * Plays a one-shot circular reveal on a view once it has been laid out. The listener waits for a
 * layout pass in which the view has a non-zero size and is attached to a window, then grows a
 * circle from the given center over 300 ms and unregisters itself.
 */
package zaltavik.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;

public final class CircularRevealListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int centerX;
    public final int centerY;
    public final long duration = 300;
    public final View view;

    public CircularRevealListener(View view, int centerX, int centerY) {
        this.view = view;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public void onGlobalLayout() {
        View view = this.view;
        // Passes that come before the view is measured or attached are skipped, and the listener
        // stays registered so it tries again on the next pass.
        if (view.getWidth() <= 0 || view.getHeight() <= 0 || !view.isAttachedToWindow()) {
            return;
        }
        // The final radius is the longer side, so a 1080 by 600 view reveals up to radius 1080.
        float finalRadius = Math.max(view.getWidth(), view.getHeight());
        Animator animator = ViewAnimationUtils.createCircularReveal(
                view, centerX, centerY, 0f, finalRadius);
        animator.setDuration(duration);
        animator.start();
        // The listener is removed only after the animation has started, so later layout passes do
        // not restart it.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
