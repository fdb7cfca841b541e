/*
 * Renders the cut-out editor's current result into a new transparent bitmap and writes it as a PNG
 * in the cache. It then points the photo model at that file, rebinds and reloads the first image
 * item, and emits whether the load succeeded. All of this runs when the Observable is subscribed.
 * If ItemHolder has no first image item, it hides the loading overlay and signals an error
 * instead.
 */
package app.cutout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import app.imageedit.crop.CropFilter;
import app.image.BitmapSaver;
import app.image.ImageUtils;
import app.imageedit.item.ImageItem;
import app.imageedit.item.ItemHolder;
import app.model.PhotoModel;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CutoutEditorView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.ItemView;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class CutoutSaveTask implements ObservableOnSubscribe<Object> {
    public final CutoutFragment owner;

    public CutoutSaveTask(CutoutFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> observableEmitter) {
        CutoutFragment cutoutFragment = this.owner;
        Intrinsics.checkNotNullParameter(cutoutFragment, "this$0");
        ItemHolder itemHolder = ItemHolder.getInstance();
        final ImageItem firstImageItem = itemHolder.getFirstImageItem();
        if (firstImageItem == null) {
            cutoutFragment.hideLoading();
            observableEmitter.onError(new Throwable("imageItem is null"));
            observableEmitter.onComplete();
            return;
        }
        int orgBmpWidth = cutoutFragment.cutoutEditorView.bitmapWidth;
        CutoutEditorView cutoutEditorView = cutoutFragment.cutoutEditorView;
        Intrinsics.checkNotNull(cutoutEditorView);
        // Sized to the editor's bitmap, not its view. ARGB_8888 keeps alpha, so pixels that are
        // never drawn stay transparent in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(orgBmpWidth, cutoutEditorView.bitmapHeight, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        CutoutEditorView editorView = cutoutFragment.cutoutEditorView;
        // If the editor view has not been measured, nothing is drawn and a fully transparent image
        // is saved.
        if (editorView != null && editorView.viewWidth > 0 && editorView.viewHeight > 0) {
            Matrix matrix = new Matrix();
            matrix.preScale(1.0f, 1.0f);
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            // While the editor is busy or selecting, the unchanged source is drawn. The overlay is
            // added only when there is no finished selection or an edit is pending, the overlay
            // bitmap is valid and at least one path point exists.
            if (editorView.isBusy() || editorView.isSelecting()) {
                canvas.drawBitmap(editorView.sourceBitmap, 0.0f, 0.0f, null);
                if ((!editorView.hasSelection() || editorView.hasPendingEdit) && ImageUtils.isValidBitmap(editorView.overlayBitmap) && editorView.pathPoints.size() > 0) {
                    canvas.drawBitmap(editorView.overlayBitmap, matrix, editorView.overlayPaint);
                }
            } else if (editorView.editMode == 1) {
                if (editorView.shapePath == null) {
                    canvas.drawBitmap(editorView.sourceBitmap, 0.0f, 0.0f, null);
                } else {
                    Matrix pathMatrix = editorView.getCanvasMatrix(canvas, editorView.transformMatrix);
                    Matrix bitmapMatrix = editorView.getCanvasMatrix(canvas, editorView.transformBaseMatrix);
                    Path path = new Path(editorView.shapePath);
                    path.transform(pathMatrix);
                    canvas.drawColor(0);
                    RectF bounds = new RectF(0.0f, 0.0f, width, height);
                    RectF mappedBounds = new RectF();
                    bitmapMatrix.mapRect(mappedBounds, bounds);
                    canvas.clipRect(mappedBounds);
                    // The path is drawn into an offscreen layer, then the source is drawn with
                    // SRC_IN so only pixels inside the path survive. restoreToCount composites the
                    // layer onto the bitmap.
                    int saveLayer = canvas.saveLayer(null, editorView.maskPaint, 31);
                    canvas.drawPath(path, editorView.maskPaint);
                    editorView.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    if (ImageUtils.isValidBitmap(editorView.sourceBitmap)) {
                        canvas.drawBitmap(editorView.sourceBitmap, bitmapMatrix, editorView.maskPaint);
                    }
                    // maskPaint belongs to the editor view, so its transfer mode is reset to keep
                    // the view's own later draws from using SRC_IN.
                    editorView.maskPaint.setXfermode(null);
                    canvas.restoreToCount(saveLayer);
                }
            }
        }
        // The file name is fixed, so each save replaces the previous cut-out, and any old file is
        // deleted first.
        StringBuilder sb = new StringBuilder();
        sb.append(cutoutFragment.context.getCacheDir().getAbsolutePath());
        sb.append("/Own Sticker/cutoutCache.png");
        String cachePath = sb.toString();
        File file = new File(cachePath);
        if (file.exists() && !file.isDirectory()) {
            file.delete();
        }
        File parentDir = file.getParentFile();
        // Creates the parent directory when it is missing, so the PNG write has somewhere to go.
        if (parentDir != null && !parentDir.exists() && !parentDir.mkdirs() && !parentDir.isDirectory()) {
            parentDir.mkdirs();
        }
        BitmapSaver.saveBitmapToFile(bitmap, Bitmap.CompressFormat.PNG, cachePath);
        PhotoModel photoModel = cutoutFragment.photoModel;
        // A sample photo keeps its original path and records the cut-out as editedPath, with the
        // item flagged as edited. Any other photo has its path replaced by the cut-out.
        if (photoModel != null && photoModel.isSample()) {
            firstImageItem.edited = true;
            PhotoModel sampleModel = cutoutFragment.photoModel;
            if (sampleModel != null) {
                Intrinsics.checkNotNull(cachePath);
                sampleModel.editedPath = cachePath;
            }
            PhotoModel editedModel = cutoutFragment.photoModel;
            firstImageItem.editedUriString = editedModel != null ? editedModel.editedPath : null;
        } else {
            PhotoModel sourceModel = cutoutFragment.photoModel;
            if (sourceModel != null) {
                Intrinsics.checkNotNull(cachePath);
                sourceModel.path = cachePath;
            }
        }
        // Rebinding and then installing a fresh CropFilter makes load() read the new file with no
        // crop carried over.
        firstImageItem.bindSource(cutoutFragment.photoModel);
        firstImageItem.cropFilter = new CropFilter();
        boolean load = firstImageItem.load();
        // Redraws the item view so the reloaded item appears.
        ItemView itemView = cutoutFragment.itemView;
        if (itemView != null) {
            itemView.invalidate();
        }
        observableEmitter.onNext(Boolean.valueOf(load));
        observableEmitter.onComplete();
    }
}
