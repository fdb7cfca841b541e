/*
 * Adapts a list of SelectableItem to a RecyclerView in which position 0 is an extra album cell.
 * Each later position shows the item one index lower. A tap on a sticker flips the item's selected
 * flag in place, redraws that cell and then tells the listener, so the listener sees the new
 * state.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.sticker.core.model.SelectableItem;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemRcvSelectStickerAlbumBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemRcvSelectStickerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The select screen's grid: the first cell opens the album, the others are stickers that a tap
 * checks or unchecks.
 */
public class StickerGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final StickerSelectListener listener;
    private List<SelectableItem> items = new ArrayList<>();

    public StickerGridAdapter(Context context, StickerSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<SelectableItem> items) {
        // The list is kept as given and not copied, so taps change the caller's items directly.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the album cell, so an empty list still shows one cell.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = viewType == 0 ? ItemRcvSelectStickerAlbumBinding.inflate(inflater, parent, false).getRoot()
                : ItemRcvSelectStickerBinding.inflate(inflater, parent, false).getRoot();
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            holder.itemView.setOnClickListener(view -> listener.openAlbum());
            return;
        }
        // The album cell shifts positions by one; for example, position 3 shows items.get(2).
        SelectableItem item = items.get(position - 1);
        ItemRcvSelectStickerBinding binding = ItemRcvSelectStickerBinding.bind(holder.itemView);
        Glide.with(context).load(item.sticker.resolveName(context)).into(binding.ivPhoto);
        binding.ivSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            item.setSelected(!item.isSelected());
            // The cell is redrawn at the holder's current adapter position, not the bound
            // position, which may have changed since binding.
            notifyItemChanged(holder.getAdapterPosition());
            listener.onStickerSelectionChanged(item);
        });
    }

    public interface StickerSelectListener {
        void onStickerSelectionChanged(SelectableItem item);

        void openAlbum();
    }
}
