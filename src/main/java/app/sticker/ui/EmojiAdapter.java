/*
 * Shows emoji as a RecyclerView of sections, where each section is either a category header or a
 * row of up to seven thumbnails. Binding a row first hides its seven slots, then starts one
 * LoadImageTask per icon on the executor. Each task reads or decodes a scaled bitmap through the
 * shared cache in the background. Back on the main thread, it fills its slot only if the row
 * holder has not been rebound since. Filled slots carry their drawable resource ID as a tag, and a
 * click resolves that ID to a drawable URI and hands it to the listener fragment to place as a
 * sticker. The executor must be set before any row is bound.
 */
package app.sticker.ui;

import app.cutout.StickerFragment;

import app.cutout.TwitterStickerFragment;

import app.image.AsyncLoader;

import app.image.DisplayUtils;

import app.image.ImageUtils;

import app.cache.BitmapCache;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentStickerLayoutBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;

public final class EmojiAdapter extends BaseEmojiAdapter {
    /**
     * Only its emptiness matters here: when it is non-empty, slots are hidden as INVISIBLE rather
     * than GONE before loading.
     */
    public int[] selectedIds;
    public ArrayList<String> emojiNames;
    /**
     * Each entry is one adapter item, and adapter positions map one to one onto this list.
     */
    public ArrayList<Section> sections;
    public ExecutorService executor;
    public static final int[] emojiIcons = {2131231434, 2131231435, 2131231436, 2131231437, 2131231438, 2131231439, 2131231440,
            2131231441, 2131231442, 2131231443, 2131231444, 2131231445, 2131231446, 2131231447, 2131231448, 2131231449,
            2131231450, 2131231451, 2131231452, 2131231453, 2131231454, 2131231455, 2131231456, 2131231457, 2131231458,
            2131231459, 2131231460, 2131231461, 2131231462, 2131231463, 2131231464, 2131231465, 2131231466, 2131231467,
            2131231468, 2131231469, 2131231470, 2131231471, 2131231472, 2131231473, 2131231474, 2131231475, 2131230977,
            2131230978, 2131230979, 2131230980, 2131230981, 2131230982, 2131230983, 2131230984, 2131230985, 2131230986,
            2131230987, 2131230988, 2131230989, 2131230990, 2131230925, 2131230926, 2131231367, 2131231368, 2131231369,
            2131231370, 2131231371, 2131231372, 2131231373, 2131231374, 2131231375, 2131231376, 2131231377, 2131231378,
            2131231379, 2131231380, 2131231003, 2131231004, 2131231005, 2131231006, 2131231007, 2131231008, 2131231009,
            2131231010, 2131231011, 2131231012, 2131231013, 2131231014, 2131231015, 2131231016, 2131230927, 2131230928,
            2131230929, 2131230930, 2131230931, 2131230932, 2131230933, 2131230934, 2131230935, 2131230936, 2131230937,
            2131230938, 2131230840, 2131230841, 2131230842, 2131230843, 2131230844, 2131230845, 2131230846, 2131230847,
            2131230848, 2131230849, 2131230850, 2131230851, 2131230852, 2131230853};

    public EmojiAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before sections are set.
        return sections != null ? sections.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 gets an image row in onCreateViewHolder and every other value gets a header. This
        // requires sections to be non-null.
        return sections.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList<Section> sections = this.sections;
        Section section = sections.get(position);
        if (holder instanceof HeaderHolder) {
            int[] ids = section.ids;
            HeaderHolder headerHolder = (HeaderHolder) holder;
            if (ids != null) {
                // For a header, the id at start is read as a string resource ID for the category
                // title, shown upper-cased.
                int titleRes = ids[section.start];
                String string = context.getResources().getString(titleRes);
                headerHolder.titleView.setText(string.toUpperCase());
                headerHolder.titleView.setVisibility(View.VISIBLE);
            } else {
                headerHolder.titleView.setVisibility(View.GONE);
            }

            // The first header is hidden whenever the section after it has no ids. Because this
            // reads index 1, it assumes at least two sections.
            if (position == 0 && sections.get(1).ids == null) {
                headerHolder.titleView.setVisibility(View.GONE);
            }
            return;
        }
        if (holder instanceof ImageRowHolder) {
            int end;
            ImageRowHolder imageRowHolder = (ImageRowHolder) holder;
            // Bumping the generation marks any load still running for this holder's previous
            // binding as stale, since onPostExecute compares against it.
            imageRowHolder.bindGeneration++;
            // 4 and 8 are View.INVISIBLE and View.GONE. Every slot starts hidden and only a
            // finished load reveals it, so recycled content stays out of sight until its new load
            // completes.
            int visibility = this.selectedIds != null && selectedIds.length != 0 ? 4 : 8;
            imageRowHolder.imageView1.setVisibility(visibility);
            imageRowHolder.imageView2.setVisibility(visibility);
            imageRowHolder.imageView3.setVisibility(visibility);
            imageRowHolder.imageView4.setVisibility(visibility);
            imageRowHolder.imageView5.setVisibility(visibility);
            imageRowHolder.imageView6.setVisibility(visibility);
            imageRowHolder.imageView7.setVisibility(visibility);
            int start = section.start;
            int[] ids = section.ids;
            // With null ids or a non-positive end, the row keeps all seven slots hidden.
            if (ids != null && (end = section.end) > 0) {
                // One task per slot, with slot index i taking ids[start + i]. Example: start 14
                // and end 21 give 7 tasks, for ids[14] to ids[20] in slots 0 to 6.
                for (int index = 0; index < end - start; ++index) {
                    // The task receives the resource ID read from ids, not a position. A span
                    // longer than seven still starts a task per id, but tasks past slot 6 find no
                    // view and change nothing.
                    int resourceIndex = ids[start + index];
                    new LoadImageTask(index, resourceIndex, imageRowHolder).execute(this.executor, new Void[0]);
                }
                // Slots past the row's icon count are made INVISIBLE rather than GONE, so they
                // keep their layout space and the icons shown keep their grid places.
                for (int index = end - start; index < 7; ++index) {
                    View imageView = imageRowHolder.getImageView(index);
                    if (imageView != null) {
                        imageView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = this.inflater;
        // viewType 1 builds a seven-slot image row and all other types build a header.
        if (viewType == 1) {
            return new ImageRowHolder(layoutInflater.inflate(2131558708, parent, false));
        }
        return new HeaderHolder(layoutInflater.inflate(2131558709, parent, false));
    }

    /**
     * Loads one thumbnail for one slot of one row binding. It captures the holder's generation at
     * construction, so it must be created during the same bind that incremented it. It holds the
     * holder weakly so a discarded row can be collected while the load runs.
     */
    public final class LoadImageTask extends AsyncLoader {
        public final ReentrantLock lock = new ReentrantLock();
        public final WeakReference<ImageRowHolder> holderRef;
        public final int iconIndex;
        public final int slotIndex;
        public final int generation;

        public LoadImageTask(int slotIndex, int iconIndex, ImageRowHolder holder) {
            this.holderRef = new WeakReference<>(holder);
            this.iconIndex = iconIndex;
            this.slotIndex = slotIndex;
            this.generation = holder.bindGeneration;
        }

        @Override
        public final Bitmap doInBackground(Object[] params) {
            // Stays null when the ID has no URI or the thumbnail size is not yet set. In that case
            // onPostExecute leaves the slot's previous bitmap in place.
            Bitmap dr = null;
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                EmojiAdapter adapter = EmojiAdapter.this;
                Context context = adapter.context;
                Uri uri = DisplayUtils.getDrawableUri(iconIndex, context);
                if (uri != null && BaseEmojiAdapter.thumbnailWidth > 0 && BaseEmojiAdapter.thumbnailHeight > 0) {
                    String uriStr = uri.toString();
                    BitmapCache bitmapCache = adapter.imageCache;
                    // The cache is keyed by the drawable URI string, so repeat binds of the same
                    // icon reuse the decoded bitmap.
                    dr = bitmapCache.get(uriStr);
                    if (!ImageUtils.isValidBitmap(dr)) {
                        // On a miss or an unusable cached bitmap, the image is decoded from the
                        // URI scaled to the static thumbnail size. A null result is not cached, so
                        // the next bind tries again.
                        dr = ImageUtils.decodeScaledUri(context, BaseEmojiAdapter.thumbnailWidth, BaseEmojiAdapter.thumbnailHeight, uri, false, false);
                        if (dr != null) {
                            String key = uri.toString();
                            if (key != null) {
                                // Writes lock the cache's entries map because tasks for several
                                // slots may run concurrently on the executor.
                                synchronized (bitmapCache.entries) {
                                    bitmapCache.entries.put(key, dr);
                                }
                            }
                        }
                    }
                }
            } finally {
                lock.unlock();
            }
            return dr;
        }

        @Override
        public final void onPostExecute(Object result) {
            Bitmap bitmap = (Bitmap) result;
            ImageRowHolder holder = holderRef.get();
            // A cleared reference or a changed generation means the holder was dropped or rebound
            // to another section. The result is then discarded instead of being drawn into the
            // wrong row.
            if (holder != null && holder.bindGeneration == this.generation) {
                int slot = this.slotIndex;
                ImageView imageView = holder.getImageView(slot);
                EmojiAdapter adapter = EmojiAdapter.this;
                if (imageView != null) {
                    // The tag carries the resource ID that onClick later resolves into a drawable.
                    imageView.setTag(this.iconIndex);
                    if (ImageUtils.isValidBitmap(bitmap)) {
                        imageView.setImageBitmap(bitmap);
                    }
                    // The slot is revealed and made clickable even when no bitmap arrived.
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setOnClickListener(adapter);
                }
                View frame = holder.getImageView(slot);
                if (frame != null) {
                    frame.setVisibility(View.VISIBLE);
                    // The same slot view also gets the adapter's shared touch listener.
                    frame.setOnTouchListener(adapter.thumbnailLoader);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // Only views tagged with an Integer by onPostExecute react, and nothing happens while no
        // listener is set.
        if (this.listener != null && tag != null && tag instanceof Integer) {
            int resId = (Integer) tag;
            Context context = this.context;
            String resourceName = null;
            try {
                // Resources throws for an unknown ID. That exception is logged and leaves the name
                // null, which ends the click.
                resourceName = context.getResources().getResourceName(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (resourceName != null) {
                if (!resourceName.contains("activity") && !resourceName.contains("celebration")
                        && !resourceName.contains("emotion") && !resourceName.contains("food")
                        && !resourceName.contains("nature")) {
                    resourceName.contains("people");
                }
                // The listener must be a TwitterStickerFragment, because any other Listener
                // implementation fails this cast.
                TwitterStickerFragment fragment = (TwitterStickerFragment) this.listener;
                // When hosted in a StickerFragment, that fragment's container is set to 326 dp
                // tall and laid out again before the sticker is placed.
                if (fragment.getParentFragment() instanceof StickerFragment) {
                    StickerFragment fm = (StickerFragment) fragment.getParentFragment();
                    if (fm != null) {
                        ((FragmentStickerLayoutBinding) fm.binding).container.getLayoutParams().height = DisplayUtils.dpToPx(fm.appContext, 326.0F);
                        ((FragmentStickerLayoutBinding) fm.binding).container.requestLayout();
                    }
                }
                Context appContext = fragment.appContext;
                // The fully qualified name from getResourceName is looked up again as a drawable
                // in the app's package. A result of 0 means not found and yields a null URI.
                int drawable = appContext.getResources().getIdentifier(resourceName, "drawable", appContext.getApplicationContext().getPackageName());
                Uri uri = drawable > 0 ? DisplayUtils.getDrawableUri(drawable, appContext) : null;
                // placeSticker receives the URI even when it is null, along with the label "Emoji"
                // and 0.0.
                fragment.placeSticker("Emoji", uri, 0.0F);
            }
        }
    }

    /**
     * Category header item whose single text view shows or hides the section title.
     */
    public static final class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public HeaderHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.emoji_category_tv);
        }
    }

    public static final class ImageRowHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final ImageView imageView1;
        public final ImageView imageView2;
        public final ImageView imageView3;
        public final ImageView imageView4;
        public final ImageView imageView5;
        public final ImageView imageView6;
        public final ImageView imageView7;
        /**
         * Counts binds of this holder. LoadImageTask results are applied only while this still
         * equals the value the task captured.
         */
        int bindGeneration;

        public ImageRowHolder(View view) {
            super(view);
            this.itemView = view;
            this.imageView1 = itemView.findViewById(R.id.emoji_img_view_0);
            this.imageView2 = itemView.findViewById(R.id.emoji_img_view_1);
            this.imageView3 = itemView.findViewById(R.id.emoji_img_view_2);
            this.imageView4 = itemView.findViewById(R.id.emoji_img_view_3);
            this.imageView5 = itemView.findViewById(R.id.emoji_img_view_4);
            this.imageView6 = itemView.findViewById(R.id.emoji_img_view_5);
            this.imageView7 = itemView.findViewById(R.id.emoji_img_view_6);
        }

        /**
         * Maps slots 0 to 6 onto the seven views in layout order. Any other index gives null,
         * which callers treat as no slot.
         */
        public final ImageView getImageView(int index) {
            if(index == 0) {
                return imageView1;
            } else if(index == 1) {
                return imageView2;
            } else if(index == 2) {
                return imageView3;
            } else if(index == 3) {
                return imageView4;
            } else if(index == 4) {
                return imageView5;
            } else if(index == 5) {
                return imageView6;
            } else {
                return index == 6 ? imageView7 : null;
            }
        }
    }

    /**
     * One adapter item. For rows, start is the first index into ids and end is the index after the
     * last, giving end - start icons. For headers only ids[start] is used.
     */
    public static final class Section {
        public int type;
        public int start;
        public int end;
        public int[] ids;
    }
}
