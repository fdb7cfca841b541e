/*
 * Shows a pack's stickers in a grid under a full-width header and lets the user toggle each one
 * for deletion. Position 0 is the header, and every later position maps to index position − 1 of
 * the stickers list, whose elements are StickerSelection wrappers. A tap flips the wrapper's
 * selected flag, redraws the check icon and overlay, adjusts selectedCount and then calls the
 * listener, which can read getSelectedStickers or selectedCount from the adapter it receives. No
 * constructor sets the public fields, so the caller must assign context, stickers, stickerPack and
 * inflater before the adapter is bound.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.manage;

import app.model.Sticker;
import app.model.StickerPack;
import app.model.StickerSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteStickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Raw list in which every element is cast to StickerSelection, so any other element type
     * throws ClassCastException when it is read.
     */
    public ArrayList stickers;
    public StickerPack stickerPack;
    public LayoutInflater inflater;
    public SelectionListener listener;
    /**
     * Running total kept by the click handler: it goes up by one when a tap selects and down by
     * one when a tap deselects, starting from zero.
     */
    public int selectedCount;

    /**
     * Walks the list in order and returns the wrapped Sticker of each flagged entry. For example,
     * flags [true, false, true] give the first and third stickers, while an empty list or no
     * selection gives an empty list.
     */
    public ArrayList<Sticker> getSelectedStickers() {
        ArrayList<Sticker> selected = new ArrayList<>();
        Iterator it = this.stickers.iterator();
        while (it.hasNext()) {
            StickerSelection sticker = (StickerSelection) it.next();
            if (sticker.selected) {
                selected.add(sticker.sticker);
            }
        }
        return selected;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the header and type 2 marks every sticker cell; both the span lookup and
        // onCreateViewHolder branch on these values.
        return position == 0 ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty list still shows the header on its own.
        return this.stickers.size() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header takes the whole row
                    return DeleteStickerAdapter.this.getItemViewType(position) == 1 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }

        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        // Position 0 must hold a DeleteHeaderHolder and any other position a DeleteStickerHolder,
        // matching what onCreateViewHolder builds for types 1 and 2.
        if (adapterPosition == 0) {
            DeleteStickerAdapter.DeleteHeaderHolder headerHolder = (DeleteStickerAdapter.DeleteHeaderHolder)holder;
            StickerPack pack = this.stickerPack;
            // Counts the pack's own sticker list, not the selection list, and picks one of two
            // format strings by whether that count is exactly 1.
            if (pack.stickers.size() == 1) {
                headerHolder.headerText.setText(this.context.getString(2131952170, new Object[]{String.valueOf(pack.stickers.size())}));
            } else {
                headerHolder.headerText.setText(this.context.getString(2131952169, new Object[]{String.valueOf(pack.stickers.size())}));

            }
        } else {
            final DeleteStickerAdapter.DeleteStickerHolder stickerHolder = (DeleteStickerAdapter.DeleteStickerHolder)holder;
            // Subtracts 1 to skip the header, so adapter position 3 reads stickers index 2.
            final StickerSelection selection = (StickerSelection)this.stickers.get(stickerHolder.getAdapterPosition() - 1);
            Glide.with(this.context)
                    .load(selection.sticker.resolveName(this.context))
                    .into(stickerHolder.thumbnail);
            // Both branches set the icon and the overlay because holders are recycled; setting
            // only one state would leave a reused cell showing the previous sticker's selection.
            if (selection.selected) {
                stickerHolder.checkIcon.setImageResource(2131231637);
                stickerHolder.overlay.setVisibility(View.VISIBLE);
            } else {
                stickerHolder.checkIcon.setImageResource(2131231653);
                stickerHolder.overlay.setVisibility(View.GONE);
            }

            // A new listener replaces the old one on each bind and captures this row's selection
            // and holder, so a tap acts on the entry bound last.
            stickerHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    StickerSelection item = selection;
                    // Flips the shared wrapper, so getSelectedStickers sees the change at once
                    // without a rebind.
                    item.selected = !item.selected;
                    if (selection.selected) {
                        stickerHolder.checkIcon.setImageResource(2131231637);
                        stickerHolder.overlay.setVisibility(View.VISIBLE);
                    } else {
                        stickerHolder.checkIcon.setImageResource(2131231653);
                        stickerHolder.overlay.setVisibility(View.GONE);
                    }

                    // Updates the count before the listener runs, so the callback reads the new
                    // total.
                    if (selection.selected) {
                        DeleteStickerAdapter.this.selectedCount++;
                    } else {
                        DeleteStickerAdapter.this.selectedCount--;
                    }

                    SelectionListener currentListener = DeleteStickerAdapter.this.listener;
                    if (currentListener != null) {
                        // The activity rebuilds its menu and title for the new selection.
                        currentListener.onClick(DeleteStickerAdapter.this);
                    }

                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView;
        if (viewType != 1) {
            // Non-header types inflate the cell layout and cache its thumbnail, check icon and
            // overlay in the holder, so binding needs no view lookups.
            itemView = this.inflater.inflate(2131558546, parent, false);
            holder = (RecyclerView.ViewHolder)(new DeleteStickerAdapter.DeleteStickerHolder(itemView));
            ((DeleteStickerAdapter.DeleteStickerHolder)holder).thumbnail = (ImageView)itemView.findViewById(2131362336);
            ((DeleteStickerAdapter.DeleteStickerHolder)holder).checkIcon = (ImageView)itemView.findViewById(2131362355);
            ((DeleteStickerAdapter.DeleteStickerHolder)holder).overlay = itemView.findViewById(2131363007);
        } else {
            itemView = this.inflater.inflate(2131558547, parent, false);
            holder = (RecyclerView.ViewHolder)(new DeleteStickerAdapter.DeleteHeaderHolder(itemView));
            ((DeleteStickerAdapter.DeleteHeaderHolder)holder).headerText = (TextView)itemView.findViewById(2131362956);
        }

        return holder;
    }


    /**
     * Called after every toggle with the adapter itself, so the receiver can query the selection
     * state.
     */
    public interface SelectionListener {
        void onClick(DeleteStickerAdapter adapter);
    }

    public final class DeleteStickerHolder extends RecyclerView.ViewHolder {
        public DeleteStickerHolder(View itemView) {
            super(itemView);

        }

        public ImageView thumbnail;
        public ImageView checkIcon;
        public View overlay;
    }

    public final class DeleteHeaderHolder extends RecyclerView.ViewHolder {
        public TextView headerText;
        public DeleteHeaderHolder(View itemView) {
            super(itemView);
        }
    }
}
