/*
 * Lays out the strip as one list whose positions run header spacer, frames, footer spacer.
 * getItemCount and getItemViewType split positions by the two spacer counts, onCreateViewHolder
 * inflates a placeholder or a thumbnail layout by type, and onBindViewHolder sets each row's
 * width. items, edgeWidth and frameWidth are read directly when binding, so they must be set
 * before rows are bound. The last views bound at the two ends are kept in headerView and
 * footerView.
 */
package app.slider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.progress.MaterialBean;
import velrotix.whatsappstickers.animsticker.databinding.ItemPlaceholderLayoutBinding;
import velrotix.whatsappstickers.animsticker.databinding.ItemScrollMaterialLayoutBinding;

/**
 * The crop slider's frame strip: a spacer row at each end, so the first and last frames line up
 * with the thumbs, and a thumbnail row for each frame, as wide as its share of a full frame.
 */
public class HeadFootAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String tag = "HeadFootAdapter";
    public final Spacer header = new Spacer();
    public final Spacer footer = new Spacer();
    public List<MaterialBean> items;
    /** The spacer width, and the width of one full frame. */
    public int edgeWidth;
    public int frameWidth;
    public View headerView;
    public View footerView;

    public static final class Spacer {
        public int count = 1;
    }

    @Override
    public int getItemCount() {
        // With no items the strip still has both spacers: with both counts at 1 and 5 frames the
        // count is 7.
        return header.count + (items == null ? 0 : items.size()) + footer.count;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks a spacer: with a count of 7, positions 0 and 6 are spacers and positions 1
        // to 5 are frames.
        return position < header.count || position >= getItemCount() - footer.count ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = viewType == 0 ? ItemPlaceholderLayoutBinding.inflate(inflater, parent, false).getRoot()
                : ItemScrollMaterialLayoutBinding.inflate(inflater, parent, false).getRoot();
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (getItemViewType(position) == 0) {
            // Spacers take edgeWidth whatever the frames' widths are; a head position stores its
            // view in headerView and any other spacer in footerView, so each field holds the last
            // view bound there.
            params.width = edgeWidth;
            if (position < header.count) {
                headerView = holder.itemView;
            } else {
                footerView = holder.itemView;
            }
        } else {
            MaterialBean bean = items.get(position - header.count);
            // A frame's width is its fraction of frameWidth, never below 1 pixel: 200 wide at
            // percent 0.25 gives 50, and a percent of 0 still gives 1.
            params.width = Math.max(1, (int) (frameWidth * bean.percent));
            ItemScrollMaterialLayoutBinding binding = ItemScrollMaterialLayoutBinding.bind(holder.itemView);
            // The bean's signature joins Glide's cache key, so a changed thumbnail at the same
            // path is not served from cache.
            Glide.with(holder.itemView).load(bean.thumbnailPath).signature(bean.signature).centerCrop().into(binding.ivMaterial);
        }
        // The params are set back so the new width takes effect on recycled views as well.
        holder.itemView.setLayoutParams(params);
    }
}
