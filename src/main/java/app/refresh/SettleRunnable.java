/*
 * Brings a RefreshLayout's offset to rest after a fling, choosing the path from the current
 * offset. A positive offset animates to 0. A zero offset, or one a footer pull handler takes over,
 * is reset at once. Upward flings with load-more enabled stop at the footer. On every path
 * SettleEndListener runs at the end, either through the animator or by a direct call.
 */
package app.refresh;

import app.enums.LoadState;

import app.pull.PullHandler;

import android.animation.Animator;
import android.animation.ValueAnimator;

public final class SettleRunnable implements Runnable {

    public SettleRunnable(FlingRunnable flingRunnable, int offset) {
        this.flingRunnable = flingRunnable;
        this.targetOffset = offset;
    }

    public final FlingRunnable flingRunnable;
    public final int targetOffset;

    @Override
    public final void run() {

        PullHandler pullHandler;

        FlingRunnable fling = this.flingRunnable;

        // Only a footer with a negative target gets a pull handler, and its update callback
        // receives a throwaway 0-to-0 animator once.
        if (fling.refreshLayout.hasFooter && this.targetOffset < 0) {

            pullHandler = fling.refreshLayout.handlerProvider.createPullHandler(fling.refreshLayout.offset);
            if (pullHandler != null) {

                pullHandler.onAnimationUpdate(ValueAnimator.ofInt(0, 0));
            }
        } else {
            pullHandler = null;
        }

        SettleEndListener listener = new SettleEndListener(this);

        Animator animator = null;

        fling = this.flingRunnable;

        if (fling.refreshLayout.offset > 0) {

            animator = fling.refreshLayout.offsetHelper.animateTo(0);

        } else if (pullHandler != null || fling.refreshLayout.offset == 0) {

            // Any running settle animation is stopped at zero duration so its end listener ignores
            // the cancellation.
            if (fling.refreshLayout.settleAnimator != null) {

                fling.refreshLayout.settleAnimator.setDuration(0);
                fling.refreshLayout.settleAnimator.cancel();
                fling.refreshLayout.settleAnimator = null;
            }

            fling.refreshLayout.offsetHelper.setOffset(0, false);
            fling.refreshLayout.offsetHelper.setLoadState(LoadState.None);

        } else if (fling.fromUp && fling.refreshLayout.loadMoreEnabled) {

            // For footerHeight 100 this is -100: offset -150 animates to -100, while offset -60
            // ends in None with no animation.
            int footerHeight = -fling.refreshLayout.footerHeight;

            if (fling.refreshLayout.offset < footerHeight) {

                animator = fling.refreshLayout.offsetHelper.animateTo(footerHeight);

            } else {

                fling.refreshLayout.setState(LoadState.None);
            }
        } else {

            animator = fling.refreshLayout.offsetHelper.animateTo(0);
        }

        if (animator != null) {
            animator.addListener(listener);

        } else {
            // With no animator, whether from the reset path, an in-range footer or animateTo
            // returning null, the end logic runs immediately on this thread.
            listener.onAnimationEnd(null);
        }
    }
}
