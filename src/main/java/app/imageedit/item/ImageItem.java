/*
 * Holds one photo on the editing canvas. It decodes the picture from a content URI or an app asset
 * and keeps an uncropped copy in filterBitmap. It then crops the decoded bitmap through cropFilter
 * and hands the result to layoutBitmap, which fits it into the layout and builds the draw matrix
 * and mapped corner points. load picks the source and starts the work, while applyBitmap takes an
 * already-decoded bitmap instead. Decoding reads the bounds first to choose a sample size and
 * falls back to a coarser sample when cropping runs out of memory, and onDraw and drawPreview then
 * paint displayBitmap with the matrix and paint set up by these steps.
 */
package app.imageedit.item;

import zaltavik.ui.FileUtils;
import app.image.ImageUtils;
import app.image.Logger;
import app.imageedit.crop.CropFilter;
import app.model.PhotoModel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

public final class ImageItem extends StickerItem {
    private static final String TAG = "ImageItem";
    public PhotoModel sourceItem;
    public PhotoModel targetItem;
    public Uri sourceUri;
    public String filePath;
    public Uri originalUri;
    public String editedUriString;
    /**
     * Orientation in degrees, read from the source by loadFromUri; it turns the crop filter's
     * rotation matrix and the uncropped copy. loadFromAsset never sets it, so assets use whatever
     * value is already here.
     */
    public int rotation = 0;
    public CropFilter cropFilter = new CropFilter();
    /**
     * Size of the bitmap actually shown after sampling and cropping, set by layoutBitmap;
     * imageWidth and imageHeight below hold the full source size before sampling.
     */
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * Cropped bitmap painted by onDraw and drawPreview.
     */
    public Bitmap displayBitmap;
    /**
     * Uncropped bitmap kept beside the cropped one; the load methods build it only when no valid
     * one exists yet.
     */
    public Bitmap filterBitmap;
    public int imageWidth = 0;
    public int imageHeight = 0;
    /**
     * Share of the layout the bitmap may fill in layoutBitmap, leaving a margin around it.
     */
    public final float fitFactor = 0.9f;
    public Paint paint;
    public boolean edited = false;
    /**
     * Stays true until applyBitmap takes a bitmap.
     */
    public boolean pending = true;
    /** Space kept free below the image, as a share of its height; none unless set. */
    public final Insets insets = new Insets();

    public static final class Insets {
        public float bottomRatio;
    }

    /** Height over width of the photo; 0 before it is loaded. */
    public float getRatio() {
        return imageWidth == 0 ? 0.0f : (float) imageHeight / imageWidth;
    }

    /**
     * Takes an already-decoded bitmap instead of reading a source. The bitmap itself becomes
     * filterBitmap, and a crop that runs out of memory leaves the uncropped bitmap to be
     * displayed. Returns false only for an invalid bitmap or a negative size.
     */
    public boolean applyBitmap(Bitmap bitmap){
        if (!ImageUtils.isValidBitmap(bitmap)){
            return false;
        }
        imageHeight = bitmap.getHeight();
        imageWidth = bitmap.getWidth();

        if (imageWidth < 0 || imageHeight < 0){
            Logger.d("ImageItem", "宽高小于0 说明有错误发生");
            return false;
        }
        if (cropFilter != null){
            int rotation = this.rotation;
            Matrix matrix = new Matrix();
            // Rotates about the layout centre, so the layout size should be set before this call,
            // or the pivot falls at the origin.
            matrix.postRotate(rotation, (float) this.layoutWidth / 2, (float) this.layoutHeight / 2);
            cropFilter.rotationMatrix = matrix;
        }
        pending = false;
        // Assigned before cropping so filterBitmap keeps the uncropped bitmap even when applyCrop
        // returns a new one.
        filterBitmap = bitmap;
        try {
            bitmap = applyCrop(bitmap);
        } catch (OutOfMemoryError error){
            //代表是外面的图
            Logger.d("ImageItem", "OutOfMemoryError in doFilter, is bitmap");
        }
        layoutBitmap(bitmap);
        return true;
    }
    /**
     * Decodes in two passes: the first reads only the bounds to get the full size, and the second
     * decodes at a sample size chosen from the larger layout side. Returns false when the bounds
     * are negative or no bitmap could be decoded; a second OutOfMemoryError while building
     * filterBitmap or retrying the crop is not caught here.
     */
    public boolean loadFromUri(Uri uri) {
        // Layout size is read once so every pivot and the sample size below use the same values.
        int layoutW = layoutWidth;
        int layoutH = layoutHeight;
        rotation = ImageUtils.readOrientation(context, uri);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        ImageUtils.decodeUriSafe(context, uri, opts);
        imageHeight = opts.outHeight;
        imageWidth = opts.outWidth;
        Logger.d(TAG, "imageUri=" + uri.toString());
        Logger.d(TAG, "orgImageHeight=" + imageHeight + ", orgImageWidth=" + imageWidth);
        // Negative sizes mark a failed bounds pass and end the load here.
        if (imageWidth < 0 || imageHeight < 0) {
            Logger.d(TAG, "宽高小于0 说明有错误发生");
            return false;
        }
        uri.getPath();
        // no cached bitmap is kept, so this branch is never taken
        if (ImageUtils.isValidBitmap(null)) {
            Logger.log(Log.DEBUG, TAG, "load from cache");
            throw new NullPointerException();
        }
        Logger.log(Log.DEBUG, TAG, "No bitmap cache find, reload from file");
        // The larger layout side is used for both target sides, e.g. 1920 by 1920 for a 1080x1920
        // layout, so the sample size does not depend on which way the photo is oriented.
        int roughLayoutSize = Math.max(layoutW, layoutH);
        opts.inSampleSize = ImageUtils.calcInSampleSize(roughLayoutSize, roughLayoutSize, imageWidth, imageHeight);
        opts.inJustDecodeBounds = false;
        Bitmap bmp = ImageUtils.decodeUriWithRetry(context, uri, opts, 1);

        if (bmp != null) {
            if (cropFilter == null) {
                Logger.d(TAG, "mCropFilter is Null");
            }

            if (cropFilter != null) {
                int cropRotation = rotation;
                Matrix matrix = new Matrix();
                matrix.postRotate(cropRotation, layoutW / 2f, layoutH / 2f);
                cropFilter.rotationMatrix = matrix;
            }
            try {
                // filterBitmap is built only if none is valid yet, so a reload keeps an earlier
                // copy; it is a copy of the sampled bitmap passed through scaleBitmapToFit with
                // the orientation rotation about the layout centre.
                if (!ImageUtils.isValidBitmap(filterBitmap)) {
                    filterBitmap = bmp.copy(bmp.getConfig(), false);
                    Matrix m = new Matrix();
                    if (rotation != 0) {
                        m.postRotate(rotation, (float) layoutW / 2, (float) layoutH / 2);
                    }
                    filterBitmap = ImageUtils.scaleBitmapToFit(filterBitmap, m, filterBitmap.getWidth(), filterBitmap.getHeight(), true);
                }
            } catch (OutOfMemoryError e) {
                // One retry after a collection; a second OutOfMemoryError leaves the method.
                System.gc();
                if (!ImageUtils.isValidBitmap(filterBitmap)) {
                    filterBitmap = bmp.copy(bmp.getConfig(), false);
                    Matrix m = new Matrix();
                    if (rotation != 0) {
                        m.postRotate(rotation, (float) layoutW / 2, (float) layoutH / 2);
                    }
                    filterBitmap = ImageUtils.scaleBitmapToFit(filterBitmap, m, filterBitmap.getWidth(), filterBitmap.getHeight(), true);
                }
            }
            try {
                Logger.d(TAG, "doFilter, uri=" + uri + ",sampleSize=" + opts.inSampleSize + ", w = " + imageWidth + ", h = " + imageHeight);
                bmp = applyCrop(bmp);
                Logger.d(TAG, "after doFilter, uri=" + uri + ",sampleSize=" + opts.inSampleSize);
            } catch (OutOfMemoryError error) {
                // On a failed crop the sampled bitmap is dropped and decoded again at twice the
                // sample size, e.g. 2 becomes 4, which halves each side and quarters the pixels;
                // only this one retry is made.
                Logger.d(TAG, "OutOfMemoryError in doFilter, uri=" + uri + ",sampleSize=" + opts.inSampleSize);
                ImageUtils.recycleBitmap(bmp);
                System.gc();
                System.gc();
                opts.inSampleSize *= 2;
                Logger.d(TAG, "OutOfMemoryError in doFilter, uri=" + uri + ",decrease sampleSize=" + opts.inSampleSize + ",then retry doFilter");
                bmp = ImageUtils.decodeUriWithRetry(context, uri, opts, 1);
                if (bmp != null) {
                    bmp = applyCrop(bmp);
                    Logger.d(TAG, "OutOfMemoryError in doFilter, uri=" + uri + ",after retry doFilter, bmp is null ? " + (bmp == null));
                } else {
                    Logger.d(TAG, "again create bitmap failed, bmp == null");
                    return false;
                }
            }

            // imageWidth and imageHeight still hold the unsampled size here, while layoutBitmap
            // records the sampled, cropped size.
            layoutBitmap(bmp);
            return true;
        } else {
            Logger.d(TAG, "bmp为null，图片加载失败");
            return false;
        }
    }


    /**
     * Same steps as loadFromUri, reading an app asset instead. It reads no orientation, and
     * IOExceptions from opening the asset are rethrown as RuntimeException, which load turns into
     * a false result.
     */
    public boolean loadFromAsset(String fileName) {
        int layoutW = layoutWidth;
        int layoutH = layoutHeight;
        Bitmap bmp;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        try {
            ImageUtils.decodeStreamSafe(context.getAssets().open(fileName), opts, false);
        } catch (IOException e) {
            Logger.e(TAG, "示例图获取宽高引发crash, loadBitmap failed", e);
            throw new RuntimeException(e);
        }

        imageHeight = opts.outHeight;
        imageWidth = opts.outWidth;
        Logger.d(TAG, "fileName=" + fileName);
        Logger.d(TAG, "orgImageHeight=" + imageHeight + ", orgImageWidth=" + imageWidth);
        if (imageWidth < 0 || imageHeight < 0) {
            Logger.d(TAG, "宽高小于0 说明有错误发生");
            return false;
        }
        // no cached bitmap is kept, so this branch is never taken
        if (ImageUtils.isValidBitmap(null)) {
            Logger.log(Log.DEBUG, TAG, "load from cache");
            throw new NullPointerException();
        }
        Logger.log(Log.DEBUG, TAG, "No bitmap cache find, reload from file");
        int roughLayoutSize = Math.max(layoutW, layoutH);
        opts.inSampleSize = ImageUtils.calcInSampleSize(roughLayoutSize, roughLayoutSize, imageWidth, imageHeight);
        opts.inJustDecodeBounds = false;
        try {
            bmp = ImageUtils.decodeStreamSafe(context.getAssets().open(fileName), opts, true);
        } catch (IOException e) {
            Logger.e(TAG, "示例图创建bitmap引发crash, loadBitmap failed", e);
            throw new RuntimeException(e);
        }
        if (bmp != null) {
            if (cropFilter == null) {
                Logger.d(TAG, "mCropFilter is Null");
            }

            if (cropFilter != null) {
                int rotation = this.rotation;
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation, layoutW / 2f, layoutH / 2f);
                cropFilter.rotationMatrix = matrix;
            }
            try {
                if (!ImageUtils.isValidBitmap(filterBitmap)) {
                    filterBitmap = bmp.copy(bmp.getConfig(), false);
                    Matrix m = new Matrix();
                    if (rotation != 0) {
                        m.postRotate(rotation, (float) layoutW / 2, (float) layoutH / 2);
                    }
                    filterBitmap = ImageUtils.scaleBitmapToFit(filterBitmap, m, filterBitmap.getWidth(), filterBitmap.getHeight(), true);
                }
            } catch (OutOfMemoryError e) {
                System.gc();
                if (!ImageUtils.isValidBitmap(filterBitmap)) {
                    filterBitmap = bmp.copy(bmp.getConfig(), false);
                    Matrix m = new Matrix();
                    if (rotation != 0) {
                        m.postRotate(rotation, (float) layoutW / 2, (float) layoutH / 2);
                    }
                    filterBitmap = ImageUtils.scaleBitmapToFit(filterBitmap, m, filterBitmap.getWidth(), filterBitmap.getHeight(), true);
                }
            }
            try {
                Logger.d(TAG, "doFilter, fileName=" + fileName + ",sampleSize=" + opts.inSampleSize + ", w = " + imageWidth + ", h = " + imageHeight);
                bmp = applyCrop(bmp);
                Logger.d(TAG, "after doFilter, fileName=" + fileName + ",sampleSize=" + opts.inSampleSize);
            } catch (OutOfMemoryError error) {
                Logger.d(TAG, "OutOfMemoryError in doFilter, fileName=" + fileName + ",sampleSize=" + opts.inSampleSize);
                ImageUtils.recycleBitmap(bmp);
                System.gc();
                System.gc();
                // Same single retry at double the sample size as in loadFromUri, opening the asset
                // again.
                opts.inSampleSize *= 2;
                Logger.d(TAG, "OutOfMemoryError in doFilter, fileName=" + fileName + ",decrease sampleSize=" + opts.inSampleSize + ",then retry doFilter");
                try {
                    bmp = ImageUtils.decodeStreamSafe(context.getAssets().open(fileName), opts, true);
                } catch (IOException e) {
                    Logger.e(TAG, "示例图创建bitmap引发crash, loadBitmap failed", e);
                    throw new RuntimeException(e);
                }
                if (bmp != null) {
                    bmp = applyCrop(bmp);
                    Logger.d(TAG, "OutOfMemoryError in doFilter, fileName=" + fileName + ",after retry doFilter, bmp is null ? " + (bmp == null));
                } else {
                    Logger.d(TAG, "again create bitmap failed, bmp == null");
                    return false;
                }
            }

            layoutBitmap(bmp);
            return true;
        } else {
            Logger.d(TAG, "bmp为null，图片加载失败");
            return false;
        }
    }
    /**
     * True when a crop is set, the target path differs from the source path (two null paths count
     * as equal), or the item was edited; sourceItem and targetItem must both be set first.
     */
    public boolean needsUpdate() {
        return cropFilter.isCropped() || !TextUtils.equals(sourceItem.path, targetItem.path) || edited;
    }
    /**
     * Stores the object returned by item.copy, derives sourceUri from its path and takes filePath
     * from its source field; load tries filePath before sourceUri.
     */
    public void bindSource(PhotoModel item) {
        sourceItem = item.copy();
        sourceUri = FileUtils.toUri(sourceItem.path);
        filePath = sourceItem.source;
    }


    @Override
    public void recycle() {
        // Once applyBitmap has cleared pending, this returns without releasing either bitmap.
        if (!pending){
            return;
        }
        ImageUtils.recycleAll(displayBitmap, filterBitmap);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until a load or applyBitmap has set a valid displayBitmap.
        if (ImageUtils.isValidBitmap(displayBitmap)) {
            canvas.drawBitmap(displayBitmap, matrix, paint);
        }
    }

    @Override
    public RectF getBoundingRect() {
        // Builds an axis-aligned box centred on the item: the width is the x distance between the
        // first two mapped corners and the height is the y distance between the second and third,
        // in the order layoutBitmap lays them out.
        float cx = getCenterX();
        float cy = getCenterY();
        float boundingWidth = Math.abs (mappedPoints[2] - mappedPoints[0]);
        float boundingHeight = Math.abs (mappedPoints[5] - mappedPoints[3]);
        return new RectF(cx - boundingWidth / 2, cy - boundingHeight / 2, cx + boundingWidth / 2, cy + boundingHeight / 2);
    }

    @Override
    public RectF getLayoutBounds() {
        return new RectF(0, 0, layoutWidth, layoutHeight);
    }

    @Override
    public void drawPreview(Canvas canvas) {
        // Draws the item scaled to fill the preview canvas, trimming the layout's overflow evenly
        // on both sides. For a 200x100 preview of a 100x100 layout the preview is wider, so scale
        // is 2 and offsetY is -(200 - 100) / 2 = -50, hiding 50 pixels at the top and bottom.
        float offsetX,offsetY,scale;
        int layoutw = layoutWidth;
        int layouth = layoutHeight;

        int previewWidth = canvas.getWidth();
        int previewHeight = canvas.getHeight();
        if ((float) previewWidth / previewHeight > (float) layoutw / layouth) {
            scale = ((float) previewWidth / (float) layoutw);
            offsetY = -((float) previewWidth / ((float) layoutw / (float) layouth) - (float) previewHeight) / 2.0f;
            offsetX = 0.0f;
        } else {
            scale = (float) previewHeight / (float) layouth;
            offsetX = -((float) previewHeight * ((float) layoutw / (float) layouth) - (float) previewWidth) / 2.0f;
            offsetY = 0.0f;
        }
        // Works on a copy so the item's own matrix is untouched; the mirror is applied in bitmap
        // space about the bitmap centre before the item matrix, and the preview scale and offset
        // come after it.
        Matrix matrix = new Matrix(this.matrix);
        boolean needFlip = this.hFlipped;
        float sx = (needFlip ? -1 : 1);
        float sy = 1;
        matrix.preScale(sx, sy, this.originalPoints[8], this.originalPoints[9]);
        matrix.postScale(scale, scale, 0,0);
        matrix.postTranslate(offsetX,offsetY);
        if (ImageUtils.isValidBitmap(displayBitmap)) {
            canvas.drawBitmap(displayBitmap, matrix, paint);
        }
    }

    /**
     * Records the bitmap to display and sets originalPoints to its four corners clockwise from the
     * top-left, with its centre at indices 8 and 9. It then rebuilds matrix and maps the points
     * into mappedPoints, which getBoundingRect reads. matrix must be non-null; when the bitmap is
     * not valid, the matrix is left as it was and only the points are mapped.
     */
    public void layoutBitmap(Bitmap bitmap) {
        displayBitmap = bitmap;
        if (matrix == null){
            Logger.d("ImageItem", "matrix=null");
        }
        bitmapWidth = bitmap.getWidth();
        bitmapHeight=displayBitmap.getHeight();
        this.originalPoints[0] = 0;
        this.originalPoints[1] = 0;
        this.originalPoints[2] = this.bitmapWidth;
        this.originalPoints[3] = 0;
        this.originalPoints[4] = this.bitmapWidth;
        this.originalPoints[5] = this.bitmapHeight;
        this.originalPoints[6] = 0;
        this.originalPoints[7] = this.bitmapHeight;
        this.originalPoints[8] = (float) this.bitmapWidth / 2;
        this.originalPoints[9] = (float) this.bitmapHeight / 2;
        // Scale at which the bitmap would fit the layout exactly, e.g. 0.5 for a 2000x1000 bitmap
        // in a 1000x1000 layout.
        this.unitScale = Math.min((double) this.layoutWidth * 1.0 / (double) this.bitmapWidth * 1.0, this.layoutHeight * 1.0f / (float) this.bitmapHeight * 1.0f);
        int viewWidth = this.layoutWidth;
        int viewHeight = this.layoutHeight;
        float width = this.bitmapWidth;
        float height = this.bitmapHeight;
        if (ImageUtils.isValidBitmap(this.displayBitmap)) {
            matrix.reset();


            // Display scale fits the bitmap into 90 percent of the layout plus 2 pixels: for that
            // 2000x1000 bitmap in 1000x1000, min(902 / 1000, 902 / 2000) gives 0.451.
            this.scale = Math.min(((float) viewHeight * fitFactor + 2) / height, ((float) viewWidth * fitFactor + 2) / width);
            if (this.degree != 0f || this.hFlipped) {
                // A turn counts as swapping sides only on a non-square layout and only in [90,
                // 180) or at 270 and above; a negative remainder from a negative degree counts as
                // unrotated.
                int roundedDegree = Math.round(this.degree) % 360;
                boolean isRotated = false;
                if (this.layoutWidth != this.layoutHeight) {
                    isRotated = roundedDegree >= 90 && roundedDegree < 180 || roundedDegree >= 270;
                }

                // a quarter turn swaps the extents used to re-center the bitmap
                int newWidth = isRotated ? this.bitmapHeight : this.bitmapWidth;
                int newHeight = isRotated ? this.bitmapWidth : this.bitmapHeight;
                // Moves the bitmap centre to the origin so the flip and rotation pivot on it; the
                // translate below then moves it back by half the possibly swapped extents.
                matrix.postTranslate((float) (-this.bitmapWidth) / 2.0f, (float) (-this.bitmapHeight) / 2.0f);


                if (this.hFlipped) {
                    this.matrix.postScale(-1.0F, 1.0F, 0.0F, 0.0F);
                }

                this.matrix.postRotate(this.degree);


                this.matrix.postTranslate((float) newWidth / 2.0F, (float) newHeight / 2.0F);
            }


            this.matrix.postScale((float) this.scale, (float) this.scale, 0.0F, 0.0F);
            // Centres the scaled bitmap: with the numbers above, the x offset is (1000 - 902) / 2
            // = 49 and the y offset is (1000 - 451) / 2 = 274.5. The unrotated width and height
            // are used here even when the branch above swapped them.
            this.matrix.postTranslate((float) (viewWidth - width * this.scale) / 2.0F, (float) (viewHeight - height * this.scale) / 2.0F);
        }
        // Runs in both cases, so mappedPoints follows whatever matrix is current.
        this.matrix.mapPoints(this.mappedPoints, this.originalPoints);
    }

    /**
     * Returns the crop filter's result, or the input unchanged when no filter is set; the load
     * methods catch OutOfMemoryError around it.
     */
    public Bitmap applyCrop(Bitmap bitmap) {
        if (cropFilter != null){
            bitmap = cropFilter.apply(bitmap);
            Logger.d(TAG, "mCropFilter=" + bitmap);
        }
        return bitmap;
    }
    /**
     * The paint is created first because both draw methods use it. A set filePath loads that asset
     * unless the item is edited and has an edited URI string, which is loaded as a URI instead;
     * with no filePath, the bound sourceUri is used. Exceptions become a false result, while
     * Errors such as OutOfMemoryError still propagate.
     */
    public boolean load() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean success = false;
        try {
            if (!TextUtils.isEmpty(filePath)) {
                if (TextUtils.isEmpty(editedUriString) || !edited) {
                    success = loadFromAsset(filePath);
                } else {
                    Uri uri = FileUtils.toUri(editedUriString);
                    success = loadFromUri(uri);
                }
            } else {
                success = loadFromUri(sourceUri);
            }
        } catch (Exception e) {
            Logger.e(TAG, "InitException", e);
            e.printStackTrace();
        }

        return success;
    }
}
