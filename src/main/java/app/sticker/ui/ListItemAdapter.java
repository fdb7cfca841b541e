/*
 * Binds StickerItem rows in a quick list adapter, styling each one by its view type.
 */
package app.sticker.ui;

import zaltavik.ui.ViewUtils;

import app.list.QuickListAdapter;

import app.model.StickerItem;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public final class ListItemAdapter extends QuickListAdapter {
    /**
     * Must be set before binding, since type-0 items read a dimension through it.
     */
    public Context context;

    public ListItemAdapter(ArrayList items) {
        super(items);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        StickerItem stickerItem = (StickerItem) item;
        // Type 2 shows the item's icon resource and hides one view. Type 0 only sets a start
        // margin on one view, and other types are left unchanged.
        if (this.getItemViewType(getItemPosition(stickerItem)) == 2) {
            ((ImageView) holder.getView(2131362337)).setImageResource(stickerItem.iconRes);
            ViewUtils.setVisibleOrGone(holder.getView(2131362585), false);
        } else if (this.getItemViewType(getItemPosition(stickerItem)) == 0) {
            View marginView = holder.findView(2131362266);
            if (marginView != null) {
                // This cast requires the view's params to be RecyclerView.LayoutParams.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) marginView.getLayoutParams();
                params.setMarginStart(context.getResources().getDimensionPixelOffset(2131165734));
            }
        }
    }
}
