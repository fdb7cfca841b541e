/*
 * Binds a list of PhotoModel items to grid cells, each showing a Glide-loaded thumbnail, an
 * optional duration label or badge, and a check mark with an overlay. A thumbnail tap first checks
 * a combined size cap. The cap counts the photos in FeedbackActivity.selectedPhotos and those
 * returned by DialogQueue.getDialogs(). The tap then goes to the listener, which must be a
 * SelectPhotoActivity: it opens a crop screen, opens an editor for a result, or toggles the photo
 * in DialogQueue's shared static maps and updates the toolbar count. The handler then repaints the
 * check mark from the photo's selected flag.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.select;

import app.model.PhotoModel;

import zaltavik.ui.FontManager;
import zaltavik.ui.ViewUtils;

import app.image.DisplayUtils;

import app.ui.DialogQueue;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.FeedbackActivity;

import java.util.Iterator;
import java.util.List;

/**
 * Every field is public and set from outside; inflater and context must be set before cells are
 * created and bound, and the three boolean flags switch parts of the binding and click logic on or
 * off.
 */
public final class PhotoSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public boolean hideCheckmarks;
    public LayoutInflater inflater;
    public boolean limitSize;
    /**
     * SelectionListener declares no methods, and the click handler casts this value to
     * SelectPhotoActivity, so only that class works here.
     */
    public SelectionListener listener;
    public boolean showDuration;
    /**
     * A null list reads as empty in getItemCount. Taps flip the selected flag on these same
     * PhotoModel objects.
     */
    public List<PhotoModel> items;

    public interface SelectionListener {
    }

    /**
     * Its constructor stores nothing; onCreateViewHolder fills these view fields right after
     * construction.
     */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView badgeIcon;
        public ImageView checkIcon;
        public View checkOverlay;
        public View durationBackground;
        public TextView durationText;
        public ImageView thumbnail;

        public PhotoViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        List<PhotoModel> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        // The model is captured as a final local so the click listener created below always acts
        // on the photo bound here.
        final PhotoModel photoModel = this.items.get(holder.getAdapterPosition());
        if (this.showDuration) {
            // dateModified is read as milliseconds: it is divided by 1000 and rounded up, so 1500
            // shows as 2 seconds and 1000 as 1.
            if (photoModel.dateModified > 0) {
                photoViewHolder.durationText.setText(DisplayUtils.formatDuration((long) Math.ceil(photoModel.dateModified / 1000.0f)));
            }
            // A positive value shows the background and label, exactly zero shows the badge
            // instead, and a negative value hides all three.
            ViewUtils.setVisibleOrGone(photoViewHolder.durationBackground, photoModel.dateModified > 0);
            TextView textView = photoViewHolder.durationText;
            ViewUtils.setVisibleOrGone(textView, photoModel.dateModified > 0);
            ImageView imageView = photoViewHolder.badgeIcon;
            ViewUtils.setVisibleOrGone(imageView, photoModel.dateModified == 0);
            FontManager.applyFont(textView, "Montserrat-Regular.ttf");
        }
        // 8 and 0 are View.GONE and View.VISIBLE: hidden mode removes both icon and overlay,
        // otherwise the icon stays visible and only the overlay follows the selected flag.
        if (this.hideCheckmarks) {
            photoViewHolder.checkOverlay.setVisibility(8);
            photoViewHolder.checkIcon.setVisibility(8);
        } else {
            photoViewHolder.checkIcon.setVisibility(0);
            if (photoModel.selected) {
                photoViewHolder.checkIcon.setImageResource(2131231637);
                photoViewHolder.checkOverlay.setVisibility(0);
            } else {
                photoViewHolder.checkIcon.setImageResource(2131231654);
                photoViewHolder.checkOverlay.setVisibility(8);
            }
        }
        Glide.with(this.context).load(photoModel.path).into(photoViewHolder.thumbnail);
        // Each bind sets a new listener, so a recycled cell never acts on the photo it showed
        // before.
        photoViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Refuse a new selection once the combined file size would pass the limit
                if (FeedbackActivity.selectedPhotos != null && PhotoSelectAdapter.this.limitSize) {
                    // The total starts with the tapped photo and adds both held lists. For
                    // example, 3,000,000 plus 21,000,000 already held gives 24,000,000, which is
                    // over the limit. Deselecting is never refused, because the check also
                    // requires the photo to be unselected.
                    int totalSize = photoModel.position;
                    Iterator<PhotoModel> it = FeedbackActivity.selectedPhotos.iterator();
                    while (it.hasNext()) {
                        totalSize += it.next().position;
                    }
                    DialogQueue.getInstance();
                    // Each element is cast to PhotoModel, so whatever getDialogs() returns must
                    // contain only PhotoModel values.
                    Iterator it2 = DialogQueue.getDialogs().iterator();
                    while (it2.hasNext()) {
                        totalSize += ((PhotoModel) it2.next()).position;
                    }
                    // 22528 * 1024 = 23,068,672, in the same unit as the file size PhotoModel.position holds (bytes).
                    if (!photoModel.selected && totalSize > 22528 * 1024) {
                        // Returning here skips the listener and the repaint, so the selection and
                        // check mark stay unchanged.
                        ViewUtils.showToast(2131951658, PhotoSelectAdapter.this.context);
                        return;
                    }
                }
                SelectionListener selectionListener = PhotoSelectAdapter.this.listener;
                if (selectionListener != null) {
                    PhotoModel photo = photoModel;
                    // animated takes precedence over isSingle; only when both are false is the
                    // photo toggled in the multi-select maps.
                    SelectPhotoActivity selectPhotoActivity = (SelectPhotoActivity) selectionListener;
                    if (selectPhotoActivity.animated) {
                        String mediaPath = photo.path;
                        Intent intent = new Intent(selectPhotoActivity, WebpCropWebpActivity.class);
                        intent.putExtra("mediaPath", mediaPath);
                        selectPhotoActivity.startActivity(intent);
                    } else if (selectPhotoActivity.isSingle) {
                        boolean isAdd = selectPhotoActivity.isAdd;
                        Intent intent = new Intent(selectPhotoActivity, StickerEditActivity.class);
                        intent.putExtra("photo", photo);
                        intent.putExtra("isAdd", isAdd);
                        intent.putExtra("fromTenor", false);
                        // 1101 is the request code SelectPhotoActivity sees when the editor
                        // returns its result.
                        selectPhotoActivity.startActivityForResult(intent, 1101);
                    } else {
                        // DialogQueue.dialogs maps photo id to photo, and DialogQueue.pending
                        // keeps a count of selected photos for each albumName.
                        boolean wasSelected = photo.selected;
                        long photoId = photo.id;
                        if (wasSelected) {
                            DialogQueue.getInstance();
                            photo.selected = false;
                            String creatorId = photo.albumName;
                            // The count changes only if the id was present, so a repeated deselect
                            // cannot lower it twice.
                            if (DialogQueue.dialogs.containsKey(photoId)) {
                                DialogQueue.dialogs.remove(photoId);
                                if (DialogQueue.pending.containsKey(creatorId)) {
                                    Integer num = (Integer) DialogQueue.pending.get(creatorId);
                                    // A count of 1 or more drops by one, and a count that reaches
                                    // 0 keeps its key. Only a null or below-1 count removes the
                                    // key: for example, 2 becomes 1, then 0, and the next removal
                                    // deletes the entry.
                                    if (num != null && num.intValue() >= 1) {
                                        int intValue = num.intValue();
                                        DialogQueue.pending.put(creatorId, Integer.valueOf(intValue - 1));
                                    } else {
                                        DialogQueue.pending.remove(creatorId);
                                    }
                                }
                            }
                        } else {
                            DialogQueue.getInstance();
                            photo.selected = true;
                            String creatorId2 = photo.albumName;
                            // A photo id already in the map is not added again, so one photo never
                            // raises its album count twice; a missing or null count starts at 1.
                            if (!DialogQueue.dialogs.containsKey(photoId)) {
                                DialogQueue.dialogs.put(photoId, photo);
                                if (DialogQueue.pending.containsKey(creatorId2)) {
                                    Integer num2 = (Integer) DialogQueue.pending.get(creatorId2);
                                    DialogQueue.pending.put(creatorId2, Integer.valueOf(num2 == null ? 1 : num2.intValue() + 1));
                                } else {
                                    DialogQueue.pending.put(creatorId2, 1);
                                }
                            }
                        }
                        DialogQueue.getInstance();
                        // The options menu is rebuilt only while the map holds at most 2 entries
                        // after the toggle.
                        if (DialogQueue.dialogs.size() <= 2) {
                            selectPhotoActivity.invalidateOptionsMenu();
                        }
                        Toolbar toolbar = selectPhotoActivity.toolbar;
                        DialogQueue.getInstance();
                        // The title comes from a string resource whose one argument is the current
                        // map size, for example "3" after a third photo is added.
                        toolbar.setTitle(selectPhotoActivity.getString(2131952119, new Object[]{String.valueOf(DialogQueue.dialogs.size())}));
                    }
                }
                // This repaint also runs after the crop and editor paths, where selected is
                // unchanged.
                if (PhotoSelectAdapter.this.hideCheckmarks) {
                    return;
                }
                if (photoModel.selected) {
                    photoViewHolder.checkIcon.setImageResource(2131231637);
                    photoViewHolder.checkOverlay.setVisibility(0);
                } else {
                    photoViewHolder.checkIcon.setImageResource(2131231654);
                    photoViewHolder.checkOverlay.setVisibility(8);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without attaching it, because RecyclerView attaches it itself.
        // The six views are looked up once here and reused on every bind.
        View view = this.inflater.inflate(2131558551, parent, false);
        PhotoViewHolder photoViewHolder = new PhotoViewHolder(view);
        photoViewHolder.thumbnail = (ImageView) view.findViewById(R.id.photo_select_item_thumbnail);
        photoViewHolder.checkIcon = (ImageView) view.findViewById(R.id.photo_select_item_check);
        photoViewHolder.checkOverlay = view.findViewById(R.id.photo_select_item_overlay);
        photoViewHolder.durationBackground = view.findViewById(R.id.photo_duration_bg);
        photoViewHolder.durationText = (TextView) view.findViewById(R.id.duration);
        photoViewHolder.badgeIcon = (ImageView) view.findViewById(R.id.badge_icon);
        return photoViewHolder;
    }
}
