package camera;

import androidx.activity.result.ActivityResultCallback;

import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryFragment;

/**
 * Receives the file the camera wrote (a photo, or a video in AI mode) and imports it into the
 * gallery.
 */
public final class PhotoResultCallback implements ActivityResultCallback<String> {
    public final GalleryFragment fragment;

    public PhotoResultCallback(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(String path) {
        fragment.scanAndImport(path);
    }
}
