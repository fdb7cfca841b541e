/*
 * Lists PathState items as tiles, each showing the item's icon tinted grey. The first tile is a
 * narrower, differently styled entry that also shows a selection mark. The selected tile gets a
 * different background, chosen from selectedPosition on every bind. Each bind attaches a fresh
 * ShapeOptionClickListener carrying that item and position, which updates the selection and the
 * editor through the listener's owner fragment.
 */
package app.sticker.ui;

import zaltavik.ui.ViewUtils;

import app.drawing.PathState;

import app.image.DisplayUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CircularProgressView;

import java.util.ArrayList;
import java.util.List;

public final class ShapeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<PathState> items;
    public final Context context;
    /**
     * ShapeOptionClickListener expects this to be a Holder whose owner is a CutoutFragment. Clicks
     * do nothing while it is null.
     */
    public Listener listener;
    /**
     * Index of the highlighted tile. It is only read during bind, so a change needs a rebind, such
     * as notifyDataSetChanged, to show.
     */
    public int selectedPosition;

    /**
     * Pixel sizes converted once from 8, 3 and 10 dp in the constructor. They are the icon padding
     * for ordinary tiles, the icon padding for the first tile, and the top and bottom tile margin.
     */
    public final int itemPadding;
    public final int smallPadding;
    public final int itemMargin;

    public interface Listener {
    }

    public ShapeListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.itemPadding = DisplayUtils.dpToPx(context, 8.0F);
        this.smallPadding = DisplayUtils.dpToPx(context, 3.0F);
        this.itemMargin = DisplayUtils.dpToPx(context, 10.0F);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PathState item = items.get(position);
        // The item's resId is used directly as the icon's drawable resource ID.
        int image = item.resId;
        ItemHolder itemHolder = (ItemHolder) holder;
        // Both badges are hidden on every bind so a recycled holder never shows a stale one.
        ViewUtils.setVisibleOrGone(itemHolder.badgeRight, false);
        ViewUtils.setVisibleOrGone(itemHolder.badgeLeft, false);
        itemHolder.icon.setImageResource(image);

        ViewGroup itemContainer = itemHolder.container;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemContainer.getLayoutParams();
        // The container's params are edited in place, and the cast above requires
        // LinearLayout.LayoutParams.
        params.bottomMargin = itemMargin;
        params.topMargin = itemMargin;

        final Context context = this.context;
        final int iconPadding;
        // Tile 0 is 32 by 49 dp with a 14 dp start margin and the smaller padding, while the
        // others are 49 dp squares with no start margin. Each branch sets every value so recycled
        // views carry nothing over.
        if (position == 0) {
            ViewUtils.setVisibleOrGone(itemHolder.selectionMark, true);
            if (itemContainer != null) {
                itemContainer.setBackgroundResource(this.selectedPosition == position ? 2131231519 : 2131231510);
            }
            params.width = DisplayUtils.dpToPx(context, 32.0F);
            params.height = DisplayUtils.dpToPx(context, 49.0F);
            params.setMarginStart(DisplayUtils.dpToPx(context, 14.0F));
            iconPadding = smallPadding;
        } else {
            ViewUtils.setVisibleOrGone(itemHolder.selectionMark, false);
            if (itemContainer != null) {
                itemContainer.setBackgroundResource(this.selectedPosition == position ? 2131231518 : 2131231509);
            }
            params.width = DisplayUtils.dpToPx(context, 49.0F);
            params.height = DisplayUtils.dpToPx(context, 49.0F);
            params.setMarginStart(0);
            iconPadding = itemPadding;
        }
        itemHolder.icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        itemHolder.icon.setColorFilter(Color.parseColor("#D2D8D9"));
        // A new listener per bind captures the item and its position as they were at bind time.
        itemHolder.itemView.setOnClickListener(new ShapeOptionClickListener(this, item, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131558540, parent, false);
        return new ItemHolder(view);
    }


    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView icon;
        public final ViewGroup container;
        public final View selectionMark;
        public final ImageView badgeLeft;
        public final ImageView badgeRight;

        public ItemHolder(View view) {
            super(view);
            icon = (AppCompatImageView) view.findViewById(R.id.icon);
            container = (ViewGroup) view.findViewById(R.id.container);
            selectionMark = view.findViewById(R.id.selectionMark);
            CircularProgressView progressView = (CircularProgressView) view.findViewById(R.id.progress);
            badgeLeft = (ImageView) view.findViewById(R.id.badgeLeft);
            badgeRight = (ImageView) view.findViewById(R.id.badgeRight);
        }
    }
}
