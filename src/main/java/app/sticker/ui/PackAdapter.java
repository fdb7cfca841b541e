/*
 * Shows a RecyclerView list of pack entries, each drawn in one of three ways: a remote icon with
 * download state, a local drawable, or a text label in its own font. Null entries become blank
 * placeholder slots. The host fills the public items and context fields, and moves the single
 * highlighted row through selectedIndex, indexOfId and selectFont. Download progress is read from
 * CloudStoreManager on each bind, so a row only shows new progress when it is rebound.
 */
package app.sticker.ui;

import cloudstore.CloudStoreManager;

import zaltavik.ui.FontManager;
import zaltavik.ui.ViewUtils;

import app.image.DisplayUtils;

import app.font.FontBean;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.squareprogressbar.SquareProgressView;

import java.util.List;

public final class PackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be set before any row is created or bound: onCreateViewHolder inflates with it, and
     * every bind converts 5dp to pixels with it.
     */
    public Context context;

    /**
     * Position of the highlighted row; as an int field it starts at 0, so the first row shows as
     * selected until selectFont moves it.
     */
    public int selectedIndex;

    /**
     * May be null, and the list then shows no rows; may hold null entries, which are drawn as
     * empty slots. Replacing it does not refresh the list by itself; the caller has to notify.
     */
    public List<FontBean> items;

    /**
     * Returns the first row whose remote pack name matches packId ignoring case, so "Abc" matches
     * "abc". It returns -1 for a null list, a null or empty id, or no match. Null rows and rows
     * without fontInfo are skipped.
     */
    public int indexOfId(String packId) {
        if (null == items || TextUtils.isEmpty(packId)) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            FontBean item = items.get(i);
            if (null != item && null != item.fontInfo && packId.equalsIgnoreCase(item.fontInfo.packageName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Moves the highlight to the first non-null row whose fontName ends with the given name, a
     * suffix match, so "a.ttf" matches "fonts/a.ttf". The old row is notified before selectedIndex
     * changes, so both the old and the new row rebind. If nothing matches, the selection stays as
     * it was.
     */
    public void selectFont(String fontName) {
        for (int i = 0; i < items.size(); i++) {
            if (null != items.get(i) && items.get(i).fontName.endsWith(fontName)) {
                notifyItemChanged(selectedIndex);
                selectedIndex = i;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return (null == items) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FontBean item = items.get(position);
        PackViewHolder packViewHolder = (PackViewHolder) holder;
        // A null entry is a blank slot: every child is hidden and the thumb gets a fixed
        // placeholder image, so the row still takes its space.
        if (null == item) {
            packViewHolder.title.setVisibility(View.INVISIBLE);
            packViewHolder.thumb.setImageResource(2131231001);
            packViewHolder.icon.setVisibility(View.INVISIBLE);
            packViewHolder.progress.setVisibility(View.INVISIBLE);
            packViewHolder.selection.setVisibility(View.INVISIBLE);
            packViewHolder.stateBadge.setVisibility(View.INVISIBLE);
            int dp5 = DisplayUtils.dpToPx(context, 5);
            // Only the last three positions get bottom padding as well as top; with 10 rows,
            // positions 7, 8 and 9 do.
            if (position >= getItemCount() - 3) {
                packViewHolder.container.setPadding(0, dp5, 0, dp5);
            } else {
                packViewHolder.container.setPadding(0, dp5, 0, 0);
            }
            return;
        }
        // Clears what a recycled holder may carry from another row: the icon and badge are hidden
        // and the progress is zeroed before the branches below decide what to show.
        ViewUtils.setVisibleOrGone(packViewHolder.icon, false);
        // Tags the thumbnail with its current position under a fixed key, refreshed on every bind,
        // including when a recycled view is rebound.
        packViewHolder.thumb.setTag(2131362180, position);
        packViewHolder.progress.setVisibility(View.VISIBLE);
        packViewHolder.selection.setVisibility(View.VISIBLE);
        final SquareProgressView progress = packViewHolder.progress;
        progress.setProgress(0);
        final ImageView stateBadge = packViewHolder.stateBadge;
        ViewUtils.setVisibleOrGone(stateBadge, false);
        int dp5 = DisplayUtils.dpToPx(context, 5);
        if (position >= getItemCount() - 3) {
            packViewHolder.container.setPadding(0, dp5, 0, dp5);
        } else {
            packViewHolder.container.setPadding(0, dp5, 0, 0);
        }
        // Remote pack: the thumb comes from the icon URL, and the corner icon reflects the
        // download state.
        if (null != item.fontInfo) {
            ViewUtils.setVisibleOrGone(packViewHolder.icon, false);
            ViewUtils.setVisibleOrGone(packViewHolder.thumb, true);
            ViewUtils.setVisibleOrGone(packViewHolder.title, false);
            ViewUtils.setVisibleOrGone(packViewHolder.stateBadge, false);
            boolean downloaded = item.downloaded;
            // A non-null value means the store is tracking a download for this package. Null means
            // none is in progress, and the downloaded flag decides instead.
            Integer progressVal = CloudStoreManager.getInstance().getDownloadProgress(item.fontInfo.packageName);
            if (null != progressVal) {
                // -1 is its own state, with a dedicated icon and no progress; any other value is
                // fed to the square progress bar.
                if (progressVal == -1) {
                    packViewHolder.icon.setImageResource(2131231189);
                    ViewUtils.setVisibleOrGone(packViewHolder.icon, true);
                } else {
                    ViewUtils.setVisibleOrGone(packViewHolder.icon, false);
                    progress.setProgress(progressVal);
                }
            } else if (!downloaded) {
                packViewHolder.icon.setImageResource(2131231188);
                // The badge was hidden above, so this check passes and the not-downloaded icon is
                // shown.
                ViewUtils.setVisibleOrGone(packViewHolder.icon, !ViewUtils.isViewVisible(stateBadge));
            } else {
                ViewUtils.setVisibleOrGone(packViewHolder.icon, false);
            }
            // Caches both the source and the resized image on disk and crossfades the image in. A
            // light grey color shows until it arrives.
            Glide.with(packViewHolder.thumb.getContext())
                    .load(item.fontInfo.iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .placeholder(new ColorDrawable(0xFFF5F5F5))
                    .into(packViewHolder.thumb);
            // For image rows, the selection view carries the selected state, not the title.
            packViewHolder.selection.setSelected(selectedIndex == position);
        } else if (0 != item.iconRes) {
            ViewUtils.setVisibleOrGone(packViewHolder.icon, false);
            ViewUtils.setVisibleOrGone(packViewHolder.thumb, true);
            ViewUtils.setVisibleOrGone(packViewHolder.title, false);
            ViewUtils.setVisibleOrGone(packViewHolder.stateBadge, false);
            // Cancels any pending remote load still aimed at this recycled ImageView, so it cannot
            // later overwrite the local drawable set next.
            Glide.with(packViewHolder.thumb.getContext()).clear(packViewHolder.thumb);
            packViewHolder.thumb.setImageResource(item.iconRes);
            packViewHolder.selection.setSelected(selectedIndex == position);
        } else {
            // Text-only row: the title is drawn in the row's own font and carries the selected
            // state itself, while the selection view is forced off.
            ViewUtils.setVisibleOrGone(packViewHolder.thumb, false);
            ViewUtils.setVisibleOrGone(packViewHolder.title, true);
            packViewHolder.title.setText(item.title);
            FontManager.applyFont(packViewHolder.title, item.fontName);
            packViewHolder.title.setSelected(selectedIndex == position);
            packViewHolder.selection.setSelected(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every row, including null placeholder slots, uses the
        // same layout.
        return new PackViewHolder(LayoutInflater.from(context).inflate(2131558533, parent, false));
    }

    /**
     * Holds the row's child views, looked up once when the holder is created, so binds do not
     * search the view tree again.
     */
    public static final class PackViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;

        public final ImageView icon;

        public final SquareProgressView progress;

        public final ImageView thumb;

        public final View selection;

        public final ImageView stateBadge;

        public final ConstraintLayout container;

        public PackViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(2131362808);
            icon = itemView.findViewById(2131362219);
            progress = itemView.findViewById(2131362220);
            thumb = itemView.findViewById(2131362180);
            selection = itemView.findViewById(2131362707);
            stateBadge = itemView.findViewById(2131362585);
            container = itemView.findViewById(2131362375);
        }
    }
}
