/*
 * A LinearLayoutManager that sets every child's layout width to zero before measuring it.
 */
package com.my.target;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ZeroWidthLinearLayoutManager extends LinearLayoutManager {

    @Override
    public final void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
    }

    @Override
    public final void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The parent width is multiplied by 0, so the width is 0 whatever the parent's size, and
        // it is set before super measures the child so the measurement uses it.
        layoutParams.width = (int) (getWidth() * 0.0F);
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }

    protected ZeroWidthLinearLayoutManager() {
        super(null);
    }

    public interface LayoutListener {
    }

}
