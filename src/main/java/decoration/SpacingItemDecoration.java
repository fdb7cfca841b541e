package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.image.DisplayUtils;

/**
 * Adds a gap (in pixels) before every item of a row except the first. In right-to-left layouts the
 * gap goes on the right, the side items are laid out from.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = parent.getChildAdapterPosition(view) == 0 ? 0 : spacing;
        if (DisplayUtils.isRtl(parent.getContext())) {
            outRect.right = gap;
        } else {
            outRect.left = gap;
        }
    }
}
