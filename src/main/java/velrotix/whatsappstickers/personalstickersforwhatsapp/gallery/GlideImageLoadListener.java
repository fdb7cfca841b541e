/*
 * A Glide RequestListener for one gallery cell's image. On success it hands a
 * GalleryThumbnailUpdater, built from the fragment, binding and item, to AppUtils.runOnMainThread;
 * on failure it does nothing. Both callbacks return false, which under Glide's contract lets Glide
 * go on to its usual target handling.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery;

import zaltavik.ui.AppUtils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.model.PhotoModel;
import galleryparts.GalleryThumbnailUpdater;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemGalleryBinding;

public final class GlideImageLoadListener implements RequestListener<Drawable> {

    public final PhotoModel item;
    public final ItemGalleryBinding binding;
    public final GalleryFragment fragment;

    public GlideImageLoadListener(GalleryFragment fragment, ItemGalleryBinding binding, PhotoModel item) {
        this.fragment = fragment;
        this.binding = binding;
        this.item = item;
    }


    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean z) {


        // The update is handed to AppUtils.runOnMainThread instead of running inside the callback.
        AppUtils.runOnMainThread(new GalleryThumbnailUpdater(fragment, binding, item));

        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object obj, Target<Drawable> target, boolean z) {

        // The error is not logged or shown here; false lets Glide apply its own error handling.
        return false;

    }


}
