/*
 * Runs on the controller's handler: it reads the crop view's current image matrix into matrix,
 * logs it, and posts a SnapshotCallback for itself to the same handler. It does nothing once the
 * controller's view has been cleared.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.crop;

import app.image.Logger;

import android.graphics.Matrix;
import android.widget.ImageView;

import imageview.SnapshotCallback;

public final class MatrixSnapshotRunnable implements Runnable {
    public final CropController controller;
    public Matrix matrix;
    public MatrixSnapshotRunnable(CropController cropController) {
        controller = cropController;
    }
    @Override
    public final void run() {
        CropController owner = controller;
        ImageView view = owner.cropView;
        if (view == null) {
            return;
        }
        matrix = view.getImageMatrix();
        Logger.debug("CropImage", "mImageMatrix: " + matrix.toString());
        owner.handler.post(new SnapshotCallback(this, 0));
    }
}
