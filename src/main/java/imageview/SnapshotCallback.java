package imageview;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.crop.CropBox;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.crop.CropController;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.crop.MatrixSnapshotRunnable;

/**
 * Runs once the crop view's matrix is known: gives the controller its crop frame (the first time)
 * and places it over the image.
 */
public final class SnapshotCallback implements Runnable {
    public final MatrixSnapshotRunnable snapshot;
    public final int type;

    public SnapshotCallback(MatrixSnapshotRunnable snapshot, int type) {
        this.snapshot = snapshot;
        this.type = type;
    }

    @Override
    public void run() {
        CropController controller = snapshot.controller;
        if (controller.cropView == null) {
            return;
        }
        if (controller.cropBox == null) {
            controller.cropBox = new CropBox(controller.cropView);
            controller.cropView.cropBoxes.add(controller.cropBox);
        }
        controller.resetCropBox();
    }
}
