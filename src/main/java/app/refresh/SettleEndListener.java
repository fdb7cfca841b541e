/*
 * End listener for the settle animation; SettleRunnable also calls it directly with null when no
 * animation starts. A zero-duration animator is treated as cancelled and ignored. Otherwise it
 * clears the animating flag, reports fling end for upward flings, and moves LoadFinish back to
 * None.
 */
package app.refresh;

import app.enums.LoadState;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SettleEndListener extends AnimatorListenerAdapter {

    public SettleEndListener(SettleRunnable settleRunnable) {
        super();
        this.settleRunnable = settleRunnable;
    }

    public final SettleRunnable settleRunnable;

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // A null animator passes this check, so a direct call always runs the end steps.
        if (animator != null && animator.getDuration() == 0) {
            return;
        }
        SettleRunnable settle = this.settleRunnable;

        settle.flingRunnable.refreshLayout.animating = false;

        if (settleRunnable.flingRunnable.fromUp) {

            settleRunnable.flingRunnable.refreshLayout.onFlingEnd(true);
        }

        if (settleRunnable.flingRunnable.refreshLayout.loadState == LoadState.LoadFinish) {

            settleRunnable.flingRunnable.refreshLayout.setState(LoadState.None);
        }
    }
}
