/*
 * Scroll listener that resets a StaggeredGridLayoutManager and asks for a new layout whenever the
 * RecyclerView stops scrolling. Other layout managers and any non-idle state leave the grid alone.
 */
package app.tenor;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class StaggeredGridScrollRelayout extends RecyclerView.OnScrollListener {
    public StaggeredGridScrollRelayout() {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, i);
        // 0 is RecyclerView.SCROLL_STATE_IDLE, the state reached when a drag or fling has ended.
        if (i == 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            StaggeredGridLayoutManager staggeredGridLayoutManager = layoutManager instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) layoutManager : null;
            if (staggeredGridLayoutManager != null) {
                // Drops the cached span assignments so the grid is laid out again once scrolling stops.
                staggeredGridLayoutManager.m.b();
                staggeredGridLayoutManager.requestLayout();
            }
        }
    }
}
