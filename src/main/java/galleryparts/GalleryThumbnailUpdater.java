package galleryparts;

import android.view.View;

import app.model.PhotoModel;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemGalleryBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryFragment;
import zaltavik.ui.AnimatedImageChecker;

/**
 * Runs once a gallery cell's picture has loaded: an animated picture (a GIF or an animated WebP)
 * gets the "GIF" label where videos show their length.
 */
public final class GalleryThumbnailUpdater implements Runnable {
    public final GalleryFragment fragment;
    public final ItemGalleryBinding binding;
    public final PhotoModel item;

    public GalleryThumbnailUpdater(GalleryFragment fragment, ItemGalleryBinding binding, PhotoModel item) {
        this.fragment = fragment;
        this.binding = binding;
        this.item = item;
    }

    @Override
    public void run() {
        if (item == null || item.path == null) {
            return;
        }
        boolean animated = AnimatedImageChecker.isAnimatedFile(item.path);
        binding.tvDuration.setText("GIF");
        binding.tvDuration.setVisibility(animated ? View.VISIBLE : View.GONE);
    }
}
