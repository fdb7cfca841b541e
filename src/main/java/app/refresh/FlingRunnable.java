/*
 * Runnable posted to a RefreshLayout that finishes a fling or a load in two passes. On the first
 * run, with retryCount 0, it clears a pending load, snaps back an active settle, or, while
 * loading, marks the load finished and reposts itself after delayMillis. A later run asks the
 * scroll checker for a distance and replays the synthetic touch events the layout queued through
 * needDown and needUp. It then posts a SettleRunnable that brings the offset to its resting place.
 */
package app.refresh;

import app.enums.LoadState;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

public final class FlingRunnable implements Runnable {

    public FlingRunnable(RefreshLayout refreshLayout, int delayMillis, boolean fromUp, boolean force) {
        this.refreshLayout = refreshLayout;
        this.delayMillis = delayMillis;
        this.fromUp = fromUp;
        this.force = force;
        this.retryCount = 0;
    }

    public final RefreshLayout refreshLayout;
    public final int delayMillis;
    public final boolean fromUp;
    public final boolean force;
    public int retryCount;

    @Override
    public final void run() {

        if (this.retryCount == 0) {

            // A load that was queued but never started is dropped.
            if (refreshLayout.loadState == LoadState.None && refreshLayout.pendingLoadState == LoadState.Loading) {

                refreshLayout.pendingLoadState = LoadState.None;

            } else if (refreshLayout.settleAnimator != null && (refreshLayout.loadState.canSettle || refreshLayout.loadState == LoadState.LoadReleased) && refreshLayout.loadState.isActive) {

                // A zero duration before cancel matters because an end listener like
                // SettleEndListener returns early on zero duration, so this cancellation skips its
                // end handling.
                refreshLayout.settleAnimator.setDuration(0);
                refreshLayout.settleAnimator.cancel();
                refreshLayout.settleAnimator = null;

                // A null from animateTo means nothing is animated, so the state goes straight to
                // None.
                if (refreshLayout.offsetHelper.animateTo(0) == null) {
                    refreshLayout.setState(LoadState.None);

                } else {
                    refreshLayout.setState(LoadState.PullUpCanceled);
                }
            } else if (refreshLayout.loadState == LoadState.Loading) {

                if (refreshLayout.scrollChecker != null && refreshLayout.handlerProvider != null) {

                    // Incrementing retryCount makes the reposted run take the settle branch below
                    // instead of this one.
                    this.retryCount++;
                    refreshLayout.handler.postDelayed(this, this.delayMillis);

                    refreshLayout.setState(LoadState.LoadFinish);
                    return;
                }
            }
            if (fromUp) {

                refreshLayout.onFlingEnd(true);
            }
        } else {

            // Integer.MAX_VALUE means no settle is scheduled. Any smaller value is also used as
            // the post delay when the offset is negative.
            int distance = refreshLayout.scrollChecker.getDistance(refreshLayout, force);

            if (distance < Integer.MAX_VALUE) {

                boolean needFooterOffset = fromUp
                        && refreshLayout.loadMoreEnabled
                        && refreshLayout.offset < 0
                        && refreshLayout.handlerProvider.canPull();

                int targetOffset = refreshLayout.offset;

                if (needFooterOffset) {

                    // Keeps only the part beyond the footer. With footerHeight 100, offset -150
                    // gives -150 - max(-150, -100) = -50, and offset -60 gives -60 - (-60) = 0.
                    targetOffset -= Math.max(targetOffset, -refreshLayout.footerHeight);
                }

                if (refreshLayout.needDown || refreshLayout.needUp) {

                    long timeMillis = System.currentTimeMillis();

                    if (refreshLayout.needDown) {

                        refreshLayout.lastY = refreshLayout.currentY;
                        refreshLayout.dragOffset = refreshLayout.offset - targetOffset;
                        refreshLayout.needDown = false;

                        // the synthetic events only carry the offset when over-scrolling
                        int moveOffset = refreshLayout.overScroll ? targetOffset : 0;

                        float x = refreshLayout.currentX;

                        // The down point sits 2·touchSlop below the move point, so the synthetic
                        // gesture spans more than the slop. Actions 0 and 2 are ACTION_DOWN and
                        // ACTION_MOVE.
                        float y = refreshLayout.currentY + moveOffset + refreshLayout.touchSlop * 2;
                        RefreshLayout.dispatchDown(refreshLayout, MotionEvent.obtain(timeMillis, timeMillis, 0, x, y, 0));

                        y = refreshLayout.currentY + moveOffset;
                        RefreshLayout.dispatchMove(refreshLayout, MotionEvent.obtain(timeMillis, timeMillis, 2, refreshLayout.currentX, y, 0));
                    }

                    if (refreshLayout.needUp) {

                        refreshLayout.flingCount = 0;

                        // Action 1 is ACTION_UP. It ends the synthetic gesture, after which
                        // dragOffset returns to 0.
                        RefreshLayout.dispatchUp(refreshLayout, MotionEvent.obtain(timeMillis, timeMillis, 1, this.refreshLayout.currentX, this.refreshLayout.currentY, 0));
                        refreshLayout.needUp = false;
                        refreshLayout.dragOffset = 0;
                    }
                }

                // The settle is delayed by distance milliseconds only while the layout is pulled
                // up (offset below 0); otherwise it runs with no delay.
                refreshLayout.handler.postDelayed(new SettleRunnable(this, targetOffset), refreshLayout.offset < 0 ? distance : 0);
            }
        }
    }
}
