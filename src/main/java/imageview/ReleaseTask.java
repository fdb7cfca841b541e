package imageview;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.crop.CropController;

/** Posted back to the main thread once a crop job has finished. */
public final class ReleaseTask implements Runnable {
    public final CropController.PostingRunnable job;

    public ReleaseTask(CropController.PostingRunnable job) {
        this.job = job;
    }

    @Override
    public void run() {
        // The crop controller keeps nothing of a finished job, so there is nothing to let go.
    }
}
