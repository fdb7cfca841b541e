/*
 * Shows the selected media as thumbnails followed by one trailing add cell. Items with a positive
 * dateModified are handled as video: VideoFrameLoader extracts a frame on the io scheduler,
 * ThumbnailSetter shows it on the main thread, and a duration badge is filled in. All other items
 * are decoded synchronously during bind, downsampled toward 200 px and rotated by their EXIF
 * orientation. Each holder keeps the Disposable of its pending frame load and disposes it on
 * rebind, so a late frame cannot land in a recycled view.
 */
package app.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import click.ActionClickListener;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

import app.image.DisplayUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.model.PhotoModel;

import zaltavik.ui.ViewUtils;

public final class PhotoAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list. Counting and binding read it directly, so any change to it must be
     * followed by a notify call.
     */
    public final List<PhotoModel> photos;
    /**
     * Click listeners cast this to FeedbackActivity, so it must be one.
     */
    public final OnPhotoClickListener listener;

    public interface OnPhotoClickListener {

    }

    public PhotoAdapter(ArrayList arrayList, OnPhotoClickListener listener) {
        Intrinsics.checkNotNullParameter(arrayList, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.photos = arrayList;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Adds one position for the add cell. With 3 photos, positions 0–2 are photos and position
        // 3 is the add cell.
        return this.photos.size() + 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        Intrinsics.checkNotNullParameter(photoViewHolder, "holder");
        // Cancels the frame load started for this holder's previous item before binding the new
        // one.
        if (photoViewHolder.frameLoad != null) {
            photoViewHolder.frameLoad.dispose();
            photoViewHolder.frameLoad = null;
        }
        List<PhotoModel> list = this.photos;
        int size = list.size();
        ImageView imageView = photoViewHolder.deleteButton;
        final ImageView imageView2 = photoViewHolder.thumbnail;
        // Add cell: hides the delete button, routes thumbnail taps to ActionClickListener, and
        // returns before any photo listener is attached.
        if (position == size) {
            imageView.setVisibility(View.GONE);
            imageView2.setOnClickListener(new ActionClickListener(this, 1));
            return;
        }
        // Only items with a positive dateModified show the duration badge.
        if (list.get(position).dateModified > 0) {
            ViewUtils.setVisibleOrGone(photoViewHolder.durationLayout, true);
        } else {
            ViewUtils.setVisibleOrGone(photoViewHolder.durationLayout, false);
        }

        // Loads the thumbnail.
        if (this.photos.get(position).dateModified > 0) {
            final String path = this.photos.get(position).path;
            // Frame extraction is subscribed on the io scheduler and observed on the main thread.
            // Errors, including a missing frame, go to LogErrorFunction.
            photoViewHolder.frameLoad = Observable.create(new VideoFrameLoader(this, path)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ImageConsumer(new ThumbnailSetter(imageView2)), new ErrorConsumer(LogErrorFunction.instance));
            // dateModified is treated as milliseconds and rounded up to whole seconds. For
            // example, 1500 becomes 1.5 and then 2.
            String duration = DisplayUtils.formatDuration((long) Math.ceil(((float) this.photos.get(position).dateModified / 1000.0f)));
            photoViewHolder.durationText.setText(duration);
        } else {
            ImageView imageView3;
            // Target edge length in pixels used to pick the sample size.
            int dimpix = 200;
            final String path = this.photos.get(position).path;
            Bitmap bitmap;
            int rotationAngle = 0;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the image bounds into options and allocates no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inJustDecodeBounds = false;
                int i;
                if (options.outHeight > dimpix) {
                    i = options.outHeight / dimpix;
                }
                else {
                    i = 1;
                }
                int i2;
                if (options.outWidth > dimpix) {
                    i2 = options.outWidth / dimpix;
                }
                else {
                    i2 = 1;
                }
                // The sample size is the larger of height/200 and width/200, using integer
                // division, and is at least 1. A 4000x3000 image gives 20 and 15, so 20 is used.
                if (i <= i2) {
                    i = i2;
                }
                options.inSampleSize = i;
                bitmap = BitmapFactory.decodeFile(path, options);
                if (bitmap != null) {
                    try {
                        // EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees. Any other
                        // value, or a failed read, leaves the image unrotated.
                        switch (new ExifInterface(path).getAttributeInt("Orientation", 1)) {
                            case 3:
                                rotationAngle = 180;
                                break;

                            case 6:
                                rotationAngle = 90;
                                break;

                            case 8:
                                rotationAngle = 270;
                                break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (rotationAngle != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate((float) rotationAngle);

                        Bitmap resultBitmap = null;
                        try {
                            resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }

                        if (resultBitmap == null) {
                            resultBitmap = bitmap;
                        }

                        // The source is recycled only when createBitmap returned a new object,
                        // because it can return the same bitmap.
                        if (bitmap != resultBitmap) {
                            bitmap.recycle();
                        }

                        bitmap = resultBitmap;
                    }

                    imageView2.setImageBitmap(bitmap);
                }
            }
            catch (Throwable th) {
                try {
                    imageView3 = imageView2;
                    imageView3.setImageBitmap(BitmapFactory.decodeFile(path));
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
                th.printStackTrace();
            }
        }

        // Captures the bind-time position. The click handler reads photos at that index.
        photoViewHolder.itemView.setOnClickListener(new PhotoClickListener(this, position, photoViewHolder));
        // Re-shows the delete button that an earlier bind of the add cell may have hidden on this
        // recycled holder.
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.layout_feedback_viewholder, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");

        return new PhotoViewHolder(view);
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView deleteButton;
        public final LinearLayout durationLayout;
        public final TextView durationText;
        /**
         * Disposable of this holder's pending frame load, or null when no load is pending.
         */
        public Disposable frameLoad;

        /**
         * The delete listener is attached once per holder, not per bind. It reads the position
         * itself when tapped.
         */
        public PhotoViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.thumbnail);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.thumbnail = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.btn_delete);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.deleteButton = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.l_duration);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.durationLayout = (LinearLayout) findViewById3;
            View findViewById4 = view.findViewById(R.id.tv_duration);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
            this.durationText = (TextView) findViewById4;
            ((ImageView) findViewById2).setOnClickListener(new DeleteClickListener(PhotoAdapter.this, this));
        }
    }
}
