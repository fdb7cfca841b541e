/*
 * Starts the view model's gender detection for a photo from the landmark points the view model
 * already holds, or, when there are none, starts face detection for that photo instead.
 */
package picker;

import app.model.PhotoModel;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.BaseGalleryViewModel;

/**
 * Runs gender detection once its model is on disk: straight away when the face landmarks are
 * known, otherwise after face detection.
 */
public final class GenderDetectRunnable implements Runnable {
    public final PhotoModel media;
    public final BaseGalleryViewModel viewModel;
    public final String modelKey;
    public final boolean isFromLoading;

    public GenderDetectRunnable(PhotoModel media, BaseGalleryViewModel viewModel, String modelKey, boolean isFromLoading) {
        this.media = media;
        this.viewModel = viewModel;
        this.modelKey = modelKey;
        this.isFromLoading = isFromLoading;
    }

    @Override
    public void run() {
        int[] landmarks = viewModel.landmarks;
        if (landmarks == null || landmarks.length == 0) {
            viewModel.startFaceDetect(media, true);
            return;
        }
        // The int landmarks are widened one by one into a float array of the same length, the form
        // startGenderDetect takes; for example, {12, 40} becomes {12f, 40f}.
        float[] points = new float[landmarks.length];
        for (int i = 0; i < landmarks.length; i++) {
            points[i] = landmarks[i];
        }
        viewModel.startGenderDetect(media, points);
    }
}
