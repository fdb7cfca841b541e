/*
 * Binds the album rows on the album-picking screen. Each row shows a cover, name, item count, and
 * a badge with how many items were picked from that album. Badge counts come from the static
 * DialogQueue.pending map, keyed by album name. A click hands the album to the owning
 * SelectAlbumActivity and opens SelectPhotoActivity for it, either for a result (feedback mode) or
 * as a plain start. The host sets context, inflater, listener and compactLabels before attaching
 * the adapter.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.select;

import zaltavik.ui.FontManager;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AlbumModel;

import app.ui.DialogQueue;

import com.bumptech.glide.Glide;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

import java.util.List;

public final class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null before the first load; getItemCount treats null as zero rows.
     */
    public List<AlbumModel> albums;
    /**
     * Chooses the anim_* strings instead of the photo_* strings for the count label.
     */
    public boolean compactLabels;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Must be a SelectAlbumActivity, because the click handler casts it to one.
     */
    public AlbumClickListener listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
        // Uses the holder's current adapter position rather than the bind argument.
        AlbumModel album = albums.get(holder.getAdapterPosition());
        DialogQueue instance = DialogQueue.getInstance();
        String albumName = album.name;
        // getClass() only throws if getInstance returned null; counts are read from the static
        // map.
        instance.getClass();
        Integer count;
        int selectedCount;
        // A missing key or a null value counts as 0. Example: pending {"Camera"=3} gives a badge
        // of "3" on the Camera row.
        if (DialogQueue.pending.containsKey(albumName) && (count = (Integer) DialogQueue.pending.get(albumName)) != null) {
            selectedCount = count;
        } else {
            selectedCount = 0;
        }
        // Zero or negative hides the badge entirely, so an album with no picks shows none.
        if (selectedCount <= 0) {
            viewHolder.selectedBadge.setVisibility(View.GONE);
        } else {
            viewHolder.selectedBadge.setVisibility(View.VISIBLE);
            viewHolder.selectedBadge.setText(String.valueOf(selectedCount));
        }

        viewHolder.title.setText(album.name);
        int photoCount = album.photoCount;
        boolean compactLabels = this.compactLabels;
        Context context = this.context;
        TextView countLabel = viewHolder.countLabel;
        // Exactly 1 uses the singular *_item string. Any other count, including 0, uses *_items.
        if (photoCount == 1) {
            if (compactLabels) {
                countLabel.setText(context.getString(R.string.anim_item,
                        String.valueOf(photoCount)));
            } else {
                countLabel.setText(context.getString(R.string.photo_item,
                        String.valueOf(photoCount)));
            }
        } else if (compactLabels) {
            countLabel.setText(context.getString(R.string.anim_items,
                    String.valueOf(photoCount)));
        } else {
            countLabel.setText(context.getString(R.string.photo_items,
                    String.valueOf(photoCount)));
        }
        // Glide loads the cover asynchronously from the album's cover path.
        Glide.with(context).load(album.coverPhotoPath).into(viewHolder.cover);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener is read at click time, so it may be set or replaced after binding.
                AlbumClickListener albumClickListener = AlbumAdapter.this.listener;
                if (albumClickListener != null) {
                    SelectAlbumActivity selectAlbumActivity = (SelectAlbumActivity) albumClickListener;
                    AlbumModel albumModel = album;
                    // Stored so SelectAlbumActivity.onResume can refresh just this album's row and
                    // its badge.
                    selectAlbumActivity.selectedAlbum = albumModel;
                    if (selectAlbumActivity.isFeedback) {
                        String name = albumModel.name;
                        Intent intent =
                                new Intent(selectAlbumActivity, SelectPhotoActivity.class);
                        intent.putExtra("mSelectAlbumName", name);
                        intent.putExtra("isFeedBack", true);
                        // Request code 12288 is what SelectAlbumActivity.onActivityResult checks
                        // before forwarding the picked paths.
                        selectAlbumActivity.startActivityForResult(intent, 12288);
                        // Set so the album screen's onDestroy keeps the shared selection while the
                        // photo screen is open; onStart clears it again.
                        selectAlbumActivity.awaitingResult = true;
                    } else {
                        // For import the picker opens on this album with the album screen's extras.
                        Intent intent = new Intent(selectAlbumActivity, SelectPhotoActivity.class);
                        intent.putExtras(selectAlbumActivity.getIntent());
                        // Set after putExtras, so it replaces any album name already present in
                        // the copied extras.
                        intent.putExtra("mSelectAlbumName", albumModel.name);
                        selectAlbumActivity.startActivity(intent);
                    }
                }
            }
        });
        // Fonts are applied on every bind, so recycled rows keep them.
        FontManager.applyFont(viewHolder.title, "Montserrat-Regular.ttf");
        FontManager.applyFont(countLabel, "Montserrat-Light.otf");
    }

    /**
     * Its view fields are filled in onCreateViewHolder, not in the constructor.
     */
    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;
        public TextView countLabel;
        public TextView selectedBadge;

        public AlbumViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = inflater.inflate(R.layout.item_album_grid, viewGroup, false);
        AlbumViewHolder viewHolder = new AlbumViewHolder(inflate);
        viewHolder.cover = inflate.findViewById(R.id.sticker_pack_cover);
        viewHolder.selectedBadge = inflate.findViewById(R.id.selected_cards_badge);
        viewHolder.title = inflate.findViewById(R.id.activity_albums_cell_title);
        viewHolder.countLabel = inflate.findViewById(R.id.activity_albums_cell_subtext);
        return viewHolder;
    }

    /**
     * Declares no methods; the click handler casts the listener to SelectAlbumActivity instead.
     */
    public interface AlbumClickListener {
    }

    @Override
    public final int getItemCount() {
        List<AlbumModel> list = albums;
        return list == null ? 0 : list.size();
    }
}
