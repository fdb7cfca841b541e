/*
 * Shows a picker list of ColorItem rows whose type picks the row kind: 0 a frame tile, 2 a plain
 * color swatch, 3 a drawable thumbnail, while 1 only selects a different swatch layout when the
 * view is created. The constructor copies the item references, then records the first thumbnail
 * position and the default-swatch positions; these indices decide which rows get a 10dp start
 * margin. getColor turns a row into an int. selectColor maps such an int back to a row by
 * comparing it with each item's parsed color or drawable id, and selectedPosition then drives the
 * highlighted state on bind.
 */
package app.sticker.ui;

import zaltavik.ui.AppConstants;
import zaltavik.ui.ViewUtils;

import app.image.DisplayUtils;

import app.coloritem.ColorItem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.roundimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public final class StickerColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    /**
     * Built once from a dimension resource and reused for every thumbnail load, so all thumbnails
     * share one corner radius.
     */
    public final RoundedCorners roundedCorners;

    /**
     * The adapter's own list; later changes to the caller's list are not seen here.
     */
    public final ArrayList<ColorItem> items = new ArrayList<>();

    /**
     * -1 means no row is highlighted.
     */
    public int selectedPosition = -1;

    public final int margin;

    /**
     * Positions of swatches whose color equals the first entry of either AppConstants color list;
     * these rows get a start margin.
     */
    public final ArrayList<Integer> defaultIndices = new ArrayList<>();

    /**
     * Positions of swatches whose color appears anywhere in either AppConstants color list.
     */
    public final ArrayList<Integer> matchIndices = new ArrayList<>();

    /**
     * First row of type 3, or -1 if there is none; only that thumbnail gets a start margin.
     */
    public int thumbnailPosition = -1;

    public StickerColorAdapter(List<ColorItem> items, AppCompatActivity context) {
        this.items.addAll(items);
        this.context = context;
        margin = DisplayUtils.dpToPx(context, 10);
        // Stops at the first match, so with thumbnails at positions 4 and 5, thumbnailPosition is
        // 4.
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).type == 3) {
                thumbnailPosition = i;
                break;
            }
        }
        updateDefaultItems();
        roundedCorners = new RoundedCorners(context.getResources().getDimensionPixelSize(2131165788));
    }

    /**
     * Rebuilds both index lists from scratch; clearing first keeps a repeat call from adding
     * duplicates. Only type 2 rows are checked, and matching is by exact string, so "#ff0000" and
     * "#FF0000" count as different.
     */
    private void updateDefaultItems() {
        if (null == items) {
            return;
        }
        defaultIndices.clear();
        matchIndices.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == 2) {
                if (AppConstants.mutedColors.contains(items.get(i).color) || AppConstants.vibrantColors.contains(items.get(i).color)) {
                    matchIndices.add(i);
                }
                if (TextUtils.equals(items.get(i).color, AppConstants.mutedColors.get(0))
                        || TextUtils.equals(items.get(i).color, AppConstants.vibrantColors.get(0))) {
                    defaultIndices.add(i);
                }
            }
        }
    }

    /**
     * Returns the int that selectColor searches for: the parsed ARGB color for a swatch, so
     * "#FF0000" gives 0xFFFF0000, or the drawable id for a thumbnail. If parsing throws, as for a
     * null or malformed hex string, the fallbacks below apply: grey for swatches, a fixed drawable
     * for thumbnails and white for every other type.
     */
    public int getColor(int pos) {
        if (null != items) {
            try {
                if (getItemViewType(pos) == 2) {
                    return Color.parseColor(items.get(pos).color);
                } else if (getItemViewType(pos) == 3) {
                    return items.get(pos).iconRes;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (getItemViewType(pos) == 2) {
            return 0xFFBBBBBB;
        } else if (getItemViewType(pos) == 3) {
            return 2131231417;
        }
        return Color.WHITE;
    }

    /**
     * Clears the old selection, then picks the first row whose parsed color or drawable id equals
     * the given int; rows with an empty color are compared by drawable id only. needRedraw starts
     * true only if something was selected, so the list is still redrawn to drop that old highlight
     * when no row matches.
     */
    public void selectColor(int color) {
        boolean needRedraw = selectedPosition != -1;
        selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.isEmpty(items.get(i).color) || Color.parseColor(items.get(i).color) != color) {
                if (items.get(i).iconRes != color) {
                    continue;
                }
            }
            selectedPosition = i;
            // the list is redrawn right here, no second pass needed
            needRedraw = false;
            notifyDataSetChanged();
            break;
        }
        if (needRedraw) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null item is treated as a plain swatch, type 2.
        return (items.get(position) != null) ? items.get(position).type : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // used in holder.itemView.setTag
        final ColorItem colorItem = items.get(position);
        // Frame rows only switch between a selected and an unselected background.
        if (getItemViewType(position) == 0) {
            FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
            if (position == selectedPosition) {
                frameViewHolder.frame.setBackground(androidx.core.content.ContextCompat.getDrawable(context, 2131230901));
            } else {
                frameViewHolder.frame.setBackground(androidx.core.content.ContextCompat.getDrawable(context, 2131230900));
            }
            return;
        }
        // Thumbnail row. Its margin is set on every bind because a recycled view keeps the margin
        // of the row it last showed.
        if (getItemViewType(position) == 3) {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMarginStart((position == thumbnailPosition) ? margin : 0);
            final int color = getColor(position);
            final ThumbViewHolder thumbViewHolder = (ThumbViewHolder) holder;
            final AppCompatImageView imageView = thumbViewHolder.image;
            // The drawable is set directly first, so the view shows it at once; Glide then
            // replaces it with a rounded-corner copy of the same resource.
            imageView.setImageResource(color);
            Glide.with(context)
                    .load(color)
                    .apply(RequestOptions.bitmapTransform(roundedCorners))
                    .into(imageView);
            // Thumbnails show selection through the overlay view's selected state.
            thumbViewHolder.overlay.setSelected(selectedPosition == position);
            return;
        }
        // Swatch row: the start margin is reset on every bind, as for thumbnails, and default
        // swatches get it.
        if (getItemViewType(position) == 2) {
            final ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
            ((RecyclerView.LayoutParams) colorViewHolder.itemView.getLayoutParams()).setMarginStart(defaultIndices.contains(position) ? margin : 0);
            if (null != colorItem) {
                // Cancels any pending Glide load on this recycled view before its background is
                // set.
                Glide.with(context).clear(colorViewHolder.roundImage);
                final ShapeDrawable sd = colorItem.shape;
                final String hex = colorItem.color;
                // A prepared ShapeDrawable wins over the hex string; otherwise the hex is parsed
                // into a flat ColorDrawable.
                if (null != sd) {
                    colorViewHolder.roundImage.setBackground(sd);
                } else {
                    colorViewHolder.roundImage.setBackground(new ColorDrawable(Color.parseColor(hex)));
                }
                // Only pure white, matched ignoring case, gets a foreground drawable; every other
                // color clears it, so a recycled view does not keep it.
                if ("#FFFFFF".equalsIgnoreCase(hex)) {
                    colorViewHolder.roundImage.setForeground(androidx.core.content.ContextCompat.getDrawable(context, 2131231566));
                } else {
                    colorViewHolder.roundImage.setForeground(null);
                }
                ViewUtils.setVisibleOrGone(colorViewHolder.image, false);
                ViewUtils.setVisibleOrGone(colorViewHolder.badge, false);
                colorViewHolder.itemView.setSelected(selectedPosition == position);
                colorViewHolder.itemView.setTag(colorItem);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1, 0 and 3 each inflate their own layout; any other type, including 2 and the
        // null-item default, gets a swatch holder with another layout.
        if (viewType == 1) {
            return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558541, parent, false));
        } else if (viewType == 0) {
            return new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558574, parent, false));
        } else if (viewType == 3) {
            return new ThumbViewHolder(LayoutInflater.from(context).inflate(2131558528, parent, false));
        }
        return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558571, parent, false));
    }

    /**
     * Thumbnail row: the image shows the drawable and the overlay carries the selected state.
     */
    public static final class ThumbViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView image;

        public final AppCompatImageView overlay;

        public ThumbViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(2131362237);
            overlay = itemView.findViewById(2131362056);
        }
    }

    /**
     * Frame row; only the frame's background is changed when binding.
     */
    public static final class FrameViewHolder extends RecyclerView.ViewHolder {

        public final FrameLayout frame;

        public FrameViewHolder(View itemView) {
            super(itemView);
            AppCompatImageView image = itemView.findViewById(2131362225);
            frame = itemView.findViewById(2131362187);
        }
    }

    /**
     * Swatch row; binding paints roundImage and hides image and badge.
     */
    public static final class ColorViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView image;

        public final RoundedImageView roundImage;

        public final AppCompatImageView badge;

        public ColorViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(2131362320);
            roundImage = itemView.findViewById(2131362321);
            badge = itemView.findViewById(2131362585);
        }
    }
}
