/*
 * Binds sticker items into square grid cells. Each cell loads its image either with Glide from the
 * item's name or, when the name is empty, by decoding the item's uri on a background executor.
 * Background loads are tracked in a weak map from each image view to its latest task. A task
 * paints its bitmap only if it is still the task registered for that view, so a recycled cell does
 * not receive a result meant for its earlier item. Decoded bitmaps are shared through
 * StickerStore.bitmapCache, keyed by uri string. Each bind also sets a marker view from the
 * sticker folder's contents and shows download progress from CloudStoreManager.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.adapter;

import cloudstore.CloudStoreManager;
import cloudstore.StoragePaths;

import zaltavik.ui.ViewUtils;

import app.image.AsyncLoader;
import app.image.ImageUtils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.cache.BitmapCache;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.sticker.ui.TempFileFilter;
import app.sticker3.StickerItem;
import app.sticker3.StickerStore;

import com.chad.library.adapter.base.BaseQuickAdapter;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CircularProgressView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.squareprogressbar.SquareProgressView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;

public final class GeneralStickerAdapter extends BaseQuickAdapter<StickerItem, BaseViewHolder> {
    /**
     * Each background load is submitted to this executor. Nothing in this class assigns it.
     */
    public ExecutorService executor;

    /**
     * Weak keys let an entry disappear once its image view is garbage collected. The value is the
     * newest task started for that view.
     */
    private final WeakHashMap<ImageView, StickerLoadTask> pendingLoads = new WeakHashMap<>();

    public class GeneralStickerViewHolder extends BaseViewHolder {
        public View container;

        public GeneralStickerViewHolder(View view) {
            super(view);
            if (view == null) {
                return;
            }
            this.container = view.findViewById(2131362762);
            ImageView imageView = (ImageView) view.findViewById(2131362759);
            CircularProgressView circularProgressView = (CircularProgressView) view.findViewById(2131362764);
            SquareProgressView squareProgressView = (SquareProgressView) view.findViewById(2131362238);
        }
    }

    /**
     * Holds the views weakly so an unfinished decode does not keep a discarded cell alive.
     */
    public final class StickerLoadTask extends AsyncLoader<Void, Void, Bitmap> {
        public final ReentrantLock lock = new ReentrantLock();
        public final WeakReference<ImageView> imageRef;
        public final WeakReference<CircularProgressView> progressRef;
        public final StickerItem sticker;

        public StickerLoadTask(ImageView imageView, CircularProgressView circularProgressView, StickerItem stickerItem) {
            this.imageRef = new WeakReference<>(imageView);
            this.progressRef = new WeakReference<>(circularProgressView);
            this.sticker = stickerItem;
        }

        @Override
        public final Bitmap doInBackground(Void... voidArr) {
            StickerItem stickerItem = this.sticker;
            Bitmap bitmap = null;
            this.lock.lock();
            try {
                Uri uri = stickerItem.getUri(StickerApplication.getAppContext());
                int itemSize = stickerItem.getItemSize();
                // Without a uri, or with a non-positive size, the task returns null. onPostExecute
                // ignores null, so the spinner stays visible.
                if (!(uri == null || itemSize <= 0)) {
                    Bitmap bitmap2 = StickerStore.bitmapCache.get(uri.toString());
                    if (ImageUtils.isValidBitmap(bitmap2)) {
                        bitmap = bitmap2;
                    } else {
                        // Decodes against a square bound equal to the item size, for example 200
                        // by 200 when getItemSize returns 200.
                        Bitmap decodeScaledUri = ImageUtils.decodeScaledUri(StickerApplication.getAppContext(), itemSize, itemSize, uri, false, true);
                        if (decodeScaledUri == null) {
                            Log.e("StickerHandler", "Get sticker bitmap is null");
                        } else {
                            BitmapCache cache = StickerStore.bitmapCache;
                            String key = uri.toString();
                            if (key != null) {
                                // Every task shares this cache, so its writes lock the entries map
                                // itself.
                                synchronized (cache.entries) {
                                    cache.entries.put(key, decodeScaledUri);
                                }
                            }
                        }
                        bitmap = decodeScaledUri;
                    }
                }
                // The lock is released on both the return path and the exception path, and the
                // exception path rethrows the original error.
                this.lock.unlock();
                return bitmap;
            } catch (Throwable th) {
                this.lock.unlock();
                throw th;
            }
        }

        @Override
        public final void onPostExecute(Bitmap bitmap) {
            Bitmap bitmap2 = bitmap;
            if (this.future.isCancelled() || bitmap2 == null) {
                return;
            }
            ImageView imageView = this.imageRef.get();
            // Identity check: if the cell was rebound after this task started, the map holds a
            // newer task or none, so this stale result is dropped.
            if (imageView != null && pendingLoads.get(imageView) == this) {
                pendingLoads.remove(imageView);
                imageView.setImageBitmap(bitmap2);
                // The spinner is hidden only if the image view still exists and still shows this item.
                ViewUtils.setVisibleOrGone((CircularProgressView) this.progressRef.get(), false);
            }
        }
    }

    public GeneralStickerAdapter(int layoutResId, List<StickerItem> list) {
        super(layoutResId, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, StickerItem stickerItem) {
        StickerItem stickerItem2 = stickerItem;
        if (stickerItem2 != null) {
            View findView = baseViewHolder.findView(2131362762);
            // The cell container becomes a square of the item's size in pixels, and requestLayout
            // makes the new size take effect.
            findView.getLayoutParams().width = stickerItem2.getItemSize();
            findView.getLayoutParams().height = stickerItem2.getItemSize();
            findView.requestLayout();
            ImageView imageView2 = (ImageView) baseViewHolder.findView(2131362759);
            CircularProgressView circularProgressView = (CircularProgressView) baseViewHolder.findView(2131362764);
            SquareProgressView squareProgressView = (SquareProgressView) baseViewHolder.findView(2131362238);
            // Clearing first keeps a recycled cell from showing the previous sticker while the new
            // one loads.
            imageView2.setImageDrawable(null);
            if (TextUtils.isEmpty(stickerItem2.name)) {
                circularProgressView.setVisibility(0);
                // Cancels any Glide request still bound to this view, so it cannot overwrite the
                // decoded bitmap later.
                Glide.with(getContext()).clear(imageView2);
                StickerLoadTask stickerLoadTask = new StickerLoadTask(imageView2, circularProgressView, stickerItem2);
                // Replacing the map entry makes any earlier task for this view stale, so
                // onPostExecute discards that task's result.
                pendingLoads.put(imageView2, stickerLoadTask);
                stickerLoadTask.execute(this.executor, new Void[0]);
            } else {
                // Dropping the entry stops a pending decode from overwriting the Glide image.
                pendingLoads.remove(imageView2);
                circularProgressView.setVisibility(8);
                Glide.with(getContext()).load(stickerItem2.name).into(imageView2);
            }
            View view = baseViewHolder.getView(2131362308);
            // setVisibleOrGone receives true unless the label's folder exists, is a directory and
            // lists at least one entry accepted by TempFileFilter. A null path also passes true.
            String stickerFilePath = StoragePaths.stickerFilePath(stickerItem2.label);
            boolean hasFiles = false;
            if (stickerFilePath != null) {
                File file = new File(stickerFilePath);
                if (file.exists() && file.isDirectory()) {
                    String[] list = file.list(new TempFileFilter());
                    if (list != null && list.length > 0) {
                        hasFiles = true;
                    }
                }
            }
            ViewUtils.setVisibleOrGone(view, !hasFiles);
            // Progress and background are reset on every bind, so a recycled cell does not keep
            // another item's download state.
            squareProgressView.setProgress(0);
            findView.setBackground(null);
            Integer downloadProgress = CloudStoreManager.getInstance().getDownloadProgress(stickerItem2.label);
            // Null and -1 both skip the progress display. Any other value, such as 40, is set as
            // the progress and gets a colored background.
            if (downloadProgress != null && downloadProgress.intValue() != -1) {
                squareProgressView.setProgress(downloadProgress.intValue());
                findView.setBackgroundColor(getContext().getResources().getColor(2131099814));
            }
        }
    }
}
