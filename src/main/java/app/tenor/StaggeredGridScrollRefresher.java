/*
 * Scroll listener that lays a staggered grid out again each time its RecyclerView stops scrolling.
 * Other scroll states, and lists with any other layout manager, are ignored.
 */
package app.tenor;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class StaggeredGridScrollRefresher extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // The superclass call runs first, so any base handling happens before the relayout.
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE. Dragging and settling are skipped, so nothing
        // is redone while the list is still moving.
        if (newState == 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // A different layout manager, or none at all, leaves the variable null and the
            // listener does nothing.
            StaggeredGridLayoutManager staggeredGridLayoutManager = layoutManager instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) layoutManager : null;
            if (staggeredGridLayoutManager != null) {
                // once scrolling stops, drop the cached span assignments and lay the grid out again
                staggeredGridLayoutManager.invalidateSpanAssignments();
                staggeredGridLayoutManager.requestLayout();
            }
        }
    }
}
