/*
 * A RecyclerView whose programmatic smooth scrolls ease in and out, and which notifies a listener
 * each time scrolling comes to rest.
 */
package com.my.target;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStopRecyclerView extends RecyclerView {
    public OnMoveStopListener moveStopListener;

    public ScrollStopRecyclerView(Context context) {
        super(context);
    }
    @Override
    public final void smoothScrollBy(int dx, int dy) {
        super.smoothScrollBy(dx, dy, new AccelerateDecelerateInterpolator());
    }

    @Override
    public final void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Fires on every change to idle, whether it ends a drag, a fling or a smooth scroll;
        // nothing happens while no listener is set.
        if (state == SCROLL_STATE_IDLE && moveStopListener != null) {
            ((MoveStopHandler) moveStopListener).onMoveStop();
        }
    }
    public void setMoveStopListener(OnMoveStopListener onMoveStopListener) {
        moveStopListener = onMoveStopListener;
    }
    public interface OnMoveStopListener {

    }
}
