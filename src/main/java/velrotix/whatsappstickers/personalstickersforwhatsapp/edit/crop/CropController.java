/*
 * Keeps the state of one crop session: the source bitmap, the crop view, its single CropBox, a
 * main-looper Handler and the aspect values. startCrop stores the bitmap and posts a
 * MatrixSnapshotRunnable that reads the view's image matrix. resetCropBox builds a centred crop
 * rectangle in bitmap pixels and hands it to cropBox along with that matrix. getCropFilter turns
 * the box's cropRect into a CropFilter, and release drops queued posts and detaches the view.
 * cropView must be set before resetCropBox, which reads it without a null check.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.crop;

import app.image.DisplayUtils;

import imageview.ReleaseTask;
import imageview.BitmapHolder;

import work.CropJob;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import app.imageedit.crop.CropFilter;

public final class CropController {
    public Bitmap sourceBitmap;
    public Context context;
    public CropImageView cropView;
    public CropBox cropBox;
    public Handler handler;
    public int aspectX;
    public int aspectY;
    public boolean fixedAspect;
    public MatrixSnapshotRunnable matrixSnapshot;

    /**
     * Returns early when there is no box, or when the bitmap is missing or recycled. Both aspect
     * values are cleared first, so the box is placed as a centred square and setup receives false
     * as its last argument.
     */
    public final void resetCropBox() {
        if (cropBox == null || sourceBitmap == null || sourceBitmap.isRecycled()) {
            return;
        }
        aspectX = 0;
        aspectY = 0;
        final int imageWidth = sourceBitmap.getWidth();
        final int imageHeight = sourceBitmap.getHeight();
        final Rect imageRect = new Rect(0, 0, imageWidth, imageHeight);

        int w, h;
        w = h = Math.min(imageWidth, imageHeight);
        final Matrix mImageMatrix = cropView.getImageMatrix();

        float[] mImageMatrixValues = cropView.matrixValues;
        mImageMatrix.getValues(mImageMatrixValues);
        float scaleX = mImageMatrixValues[Matrix.MSCALE_X];

        if (aspectX != 0 && aspectY != 0) {
            // aspects
            if (aspectX > aspectY) {
                final int E = imageWidth * aspectY / aspectX;
                if (E > imageHeight) {
                    h = imageHeight;
                    w = imageHeight * aspectX / aspectY;
                } else {
                    h = E;
                    w = imageWidth;
                }
            } else {
                final int E = imageHeight * aspectX / aspectY;
                if (E > imageWidth) {
                    h = imageWidth * aspectY / aspectX;
                    w = imageWidth;
                } else {
                    h = imageHeight;
                    w = E;
                }
            }
        }

        // no aspect ratio: largest square that fits
        if (aspectX == -1 && aspectY == -1 || aspectX == 0 && aspectY == 0) {
            // The bitmap size is scaled to view pixels, reduced by a dp margin and scaled back, so
            // fitWidth and fitHeight stay in bitmap pixels; the smaller of the two is the square
            // side.
            final int fitWidth = (int) Math.floor((imageWidth * scaleX - DisplayUtils.dpToPx(context, 0)) / scaleX);
            final int fitHeight = (int) Math.floor((imageHeight * scaleX - DisplayUtils.dpToPx(context, 0)) / scaleX);
            h = w = Math.min(fitWidth, fitHeight);
        }

        // square
        if (aspectX == 1 && aspectY == 1) {
            h = w = Math.min(w, h);
        }

        // Centres the box: a 600-pixel side on an 800x600 bitmap gives x = 100 and y = 0.
        final int x = (imageWidth - w) / 2, y = (imageHeight - h) / 2;
        final RectF cropRect = new RectF(
                x,
                y,
                x + w,
                y + h);

        final Matrix matrix = cropView.getImageMatrix();
        cropView.setBitmapHolder(new BitmapHolder(sourceBitmap), true);

        // Set on every reset, so for the single-side handles the touch code moves only the dragged
        // side instead of growing both.
        cropBox.edgeOnlyResize = true;
        cropBox.setup(matrix, imageRect, cropRect, aspectX != 0 && aspectY != 0);
        cropView.invalidate();
        cropBox.refresh();
        // Marked ready last; CropImageView.onDraw draws shade, frame and grid only for ready boxes
        // and a plain outline otherwise.
        cropBox.ready = true;
    }

    /** Shows the bitmap and, once the view has its matrix, a crop frame on it. */
    public final void startCrop(Bitmap bitmap) {
        sourceBitmap = bitmap;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        matrixSnapshot = new MatrixSnapshotRunnable(this);
        handler.post(matrixSnapshot);
    }

    /** The same for a new bitmap on the running crop. */
    public final void refresh() {
        startCrop(sourceBitmap);
    }

    /** What the frame keeps of the bitmap; the whole bitmap when there is no frame. */
    public final CropFilter getCropFilter(Bitmap bitmap) {
        if (cropBox == null || bitmap == null) {
            return new CropFilter();
        }
        // cropRect is in bitmap pixels, as resetCropBox builds it, and the bitmap size is passed
        // along with it.
        return new CropFilter(cropBox.cropRect, bitmap.getWidth(), bitmap.getHeight());
    }

    public final void release() {
        // Passing null removes every queued callback and message on this handler, such as a
        // pending MatrixSnapshotRunnable.
        handler.removeCallbacksAndMessages(null);
        context = null;
        if (cropView != null) {
            // Emptying the view's box list stops its draw and touch loops from using the box, and
            // an empty holder takes the bitmap out of the view.
            cropView.cropBoxes.clear();
            cropView.setBitmapHolder(new BitmapHolder(null), true);
        }
        cropBox = null;
        cropView = null;
    }
    /**
     * Runs a CropJob on whichever thread executes it, then posts a ReleaseTask for itself to the
     * callback handler.
     */
    public final class PostingRunnable implements Runnable {
        public final Runnable task;
        public final Handler callbackHandler;

        public PostingRunnable(final CropJob task, final Handler handler) {
            this.task = task;
            callbackHandler = handler;
        }

        @Override
        public final void run() {
            final Handler cb = callbackHandler;
            try {
                task.run();
            } finally {
                // In finally, so the ReleaseTask is posted even when the job throws; the exception
                // still propagates to the caller.
                cb.post(new ReleaseTask(this));
            }
        }
    }
}
