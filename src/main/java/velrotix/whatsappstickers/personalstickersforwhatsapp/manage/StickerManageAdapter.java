/*
 * Drives the pack management grid: a full-width header with title and count, an optional add tile,
 * then one tile per sticker. setStickerPack drops placeholder files and stores a clone of the pack
 * that carries only the remaining stickers, so every count and index here refers to that filtered
 * list. canAddSticker decides whether the add tile exists. getItemCount, getItemViewType and the
 * position-to-index mapping all depend on it, so they shift together when the pack reaches the
 * limit or changes state. Clicks go to listener objects that are built with this adapter.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.manage;

import app.sticker.manage.HelpClickListener;
import app.sticker.manage.OpenSettingsClickListener;
import app.sticker.manage.PositionClickListener;

import app.model.Sticker;
import app.model.StickerPack;

import zaltavik.ui.FontManager;
import zaltavik.ui.ViewUtils;

import app.image.DisplayUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Iterator;

public final class StickerManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public StickerPack stickerPack;
    public HelpListener helpListener;

    public StickerManageAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Iterates over a copy of the incoming list and keeps each sticker whose isPlaceholderFile is
     * false. It installs that list on the clone rather than on the argument, then refreshes every
     * row. For example, [a, placeholder, b] becomes [a, b].
     */
    public void setStickerPack(StickerPack stickerPack) {
        ArrayList stickerList = new ArrayList();
        Iterator stickerPackCopy = (new ArrayList(stickerPack.stickers)).iterator();

        while(stickerPackCopy.hasNext()) {
            Sticker sticker = (Sticker)stickerPackCopy.next();
            if (!sticker.isPlaceholderFile()) {
                stickerList.add(sticker);
            }
        }

        this.stickerPack = stickerPack.clone();
        this.stickerPack.stickers = stickerList;
        this.notifyDataSetChanged();
    }

    /**
     * Does the same filtering as setStickerPack but skips notifyDataSetChanged. getItemCount
     * already reflects the new list, so the caller must notify on its own or RecyclerView may see
     * a count that differs from what it last laid out.
     */
    public void setStickerPackWithoutNotify(StickerPack stickerPack) {
        ArrayList stickerList = new ArrayList();
        Iterator stickerPackCopy = (new ArrayList(stickerPack.stickers)).iterator();

        while(stickerPackCopy.hasNext()) {
            Sticker sticker = (Sticker)stickerPackCopy.next();
            if (!sticker.isPlaceholderFile()) {
                stickerList.add(sticker);
            }
        }

        this.stickerPack = stickerPack.clone();
        this.stickerPack.stickers = stickerList;
    }
    /**
     * True only for a pack that is neither loaded nor in preview and holds fewer than 30 stickers.
     * At 29 stickers the add tile shows; at 30 it disappears.
     */
    public final boolean canAddSticker() {
        return !this.stickerPack.isLoaded
                && !this.stickerPack.showPreview
                && this.stickerPack.stickers.size() < 30;
    }

    @Override
    public int getItemCount() {
        // A null pack gives 0 rows. Otherwise the count is the header plus the stickers plus an
        // add tile when allowed: 5 stickers that can still grow give 7 rows, and 30 stickers give
        // 31.
        return this.stickerPack == null ? 0 : this.stickerPack.stickers.size() + (this.canAddSticker() ? 2 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the header, type 3 is the add tile (only at position 1 and only when
        // canAddSticker holds), and type 2 covers all stickers.
        if (position == 0) {
            return 1;
        } else  {
            return (position == 1 && this.canAddSticker()) ? 3 : 2;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Only the header spans the full row; add and sticker tiles each take one
                    // cell.
                    return StickerManageAdapter.this.getItemViewType(position) != 1 ? 1 : gridLayoutManager.getSpanCount();
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }

        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        int adapterPosition = holder.getAdapterPosition();
        // Recomputes the type from the holder's adapter position, so it follows the current
        // canAddSticker state.
        int viewType = getItemViewType(adapterPosition);
        if (viewType == 1) {
            final StickerManageAdapter.ManageHeaderHolder headerHolder = (StickerManageAdapter.ManageHeaderHolder)holder;
            StickerPack stickerPack = this.stickerPack;
            headerHolder.titleText.setText(stickerPack.packName);
            FontManager.applyFont(headerHolder.titleText, "Montserrat-Bold-3.otf");
            // A null subtitle becomes empty; otherwise the substrings "_man" and "_woman" are
            // removed, so "pets_woman" gives "pets". Only the preview format strings use the
            // result.
            final String nameText = stickerPack.subtitle != null ? stickerPack.subtitle.replace("_man", "").replace("_woman", "") : "";
            // Chooses among four format strings: a count of exactly 1 or not, crossed with preview
            // or not. The preview strings also take the cleaned subtitle.
            if (stickerPack.stickers.size() == 1) {
                if (this.stickerPack.showPreview) {
                    headerHolder.countText.setText(this.context.getString(2131951676, new Object[]{nameText, String.valueOf(this.stickerPack.stickers.size())}));
                } else {
                    headerHolder.countText.setText(this.context.getString(2131952170, new Object[]{String.valueOf(this.stickerPack.stickers.size())}));
                }
            } else {
                if (this.stickerPack.showPreview) {
                    headerHolder.countText.setText(this.context.getString(2131951675, new Object[]{nameText, String.valueOf(this.stickerPack.stickers.size())}));
                } else {
                    headerHolder.countText.setText(this.context.getString(2131952169, new Object[]{String.valueOf(this.stickerPack.stickers.size())}));
                }
            }

            FontManager.applyFont(headerHolder.countText, "Montserrat-Light.otf");
            // The help icon uses the same loaded and preview test as canAddSticker but ignores the
            // sticker limit.
            ViewUtils.setVisibleOrGone(headerHolder.iconView, !this.stickerPack.isLoaded && !this.stickerPack.showPreview);
            headerHolder.iconView.setOnClickListener(new HelpClickListener(this, headerHolder));
        } else if (this.getItemViewType(adapterPosition) == 3) {
            final StickerManageAdapter.ManageStickerHolder stickerHolder = (StickerManageAdapter.ManageStickerHolder)holder;
            // On the add tile the card is hidden, and the image is shown without the background
            // and padding that sticker tiles get. Its click goes to OpenSettingsClickListener.
            ViewUtils.setVisibleOrGone(stickerHolder.card, false);
            ViewUtils.setVisibleOrGone(stickerHolder.image, true);
            stickerHolder.image.setBackground(null);
            stickerHolder.image.setPadding(0, 0, 0, 0);
            stickerHolder.image.setImageResource(R.drawable.empty_sticker_bg);
            stickerHolder.image.setOnClickListener(new OpenSettingsClickListener(this));
        } else {
            final StickerManageAdapter.ManageStickerHolder stickerHolder = (StickerManageAdapter.ManageStickerHolder)holder;
            ViewUtils.setVisibleOrGone(stickerHolder.card, false);
            ViewUtils.setVisibleOrGone(stickerHolder.image, true);
            stickerHolder.image.setBackgroundResource(2131231516);
            int padding = DisplayUtils.dpToPx(this.context, 8.0F);
            stickerHolder.image.setPadding(padding, padding, padding, padding);
            // Offsets by 2 when the add tile occupies position 1, else by 1. With the tile,
            // position 2 reads index 0; without it, position 1 reads index 0.
            int index = this.canAddSticker() ? adapterPosition - 2 : adapterPosition - 1;

            Sticker sticker = (Sticker)this.stickerPack.stickers.get(index);
            // The listener receives the adapter position, which still counts the header and any
            // add tile, not the list index.
            stickerHolder.image.setOnClickListener(new PositionClickListener(this, adapterPosition));

            // The decode size is a third of the screen width, capped at 512 px: a 1080 px screen
            // gives 360, while 1800 px gives 600, which is capped to 512.
            final int res = Math.min(DisplayUtils.getScreenWidth(context) / 3, 512);
            // Animated packs use Glide's default request, so an animated drawable can play; other
            // packs force a Bitmap, which shows a still image.
            if (this.stickerPack.isAnimated) {
                Glide.with(this.context)
                        .load(sticker.resolveName(this.context))
                        .override(res, res)
                        .into(stickerHolder.image);
            } else {
                Glide.with(this.context)
                        .asBitmap()
                        .load(sticker.resolveName(this.context))
                        .override(res, res)
                        .into(stickerHolder.image);
            }

            // Dim stickers past the pack limit
            if (adapterPosition > 31) {
                // Alpha is set in both branches because a recycled tile would otherwise keep the
                // value from its previous sticker.
                stickerHolder.image.setAlpha(0.3F);
            } else {
                stickerHolder.image.setAlpha(1.0F);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView;
        // Types 2 and 3 share the sticker tile layout, so one holder class serves both, and
        // binding decides what it shows.
        if (viewType != 1) {
            itemView = this.inflater.inflate(R.layout.sticker_item, parent, false);
            holder = (RecyclerView.ViewHolder)(new StickerManageAdapter.ManageStickerHolder(itemView));
            ((StickerManageAdapter.ManageStickerHolder)holder).image = (RoundImageView)itemView.findViewById(R.id.iv_sticker_image);
            ((StickerManageAdapter.ManageStickerHolder)holder).card = (CardView)itemView.findViewById(R.id.sticker_item_card);
            // A zero scale leaves the image unscaled. stickerPack is non-null here because
            // getItemCount is 0 until a pack is set, so no holder is created before then.
            if (this.stickerPack.scale != 0.0F) {
                ((StickerManageAdapter.ManageStickerHolder)holder).image.setScale(this.stickerPack.scale);
            }
        } else {
            // The header holder caches the count, title and icon views.
            itemView = this.inflater.inflate(R.layout.manage_header, parent, false);
            holder = (RecyclerView.ViewHolder)(new StickerManageAdapter.ManageHeaderHolder(itemView));
            ((StickerManageAdapter.ManageHeaderHolder)holder).countText = (TextView)itemView.findViewById(R.id.sticker_pack_sticker_count);
            ((StickerManageAdapter.ManageHeaderHolder)holder).titleText = (TextView)itemView.findViewById(R.id.tv_sticker_pack_title);
            ((StickerManageAdapter.ManageHeaderHolder)holder).iconView = (ImageView)itemView.findViewById(R.id.btn_new);
        }

        return holder;
    }

    public interface HelpListener {
        void onHelpClick(View view);
    }

    public final class ManageStickerHolder extends RecyclerView.ViewHolder {
        public RoundImageView image;
        public CardView card;
        public ManageStickerHolder(View itemView) {
            super(itemView);

        }
    }

    public final class ManageHeaderHolder extends RecyclerView.ViewHolder {
        public TextView countText;
        public TextView titleText;
        public ImageView iconView;
        public ManageHeaderHolder(View itemView) {
            super(itemView);

        }
    }
}
