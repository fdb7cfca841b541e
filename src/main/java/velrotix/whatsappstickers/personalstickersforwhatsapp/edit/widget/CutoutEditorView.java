/*
 * Edits which parts of a photo are kept. The view lays out the photo, keeps a photo-size mask, and
 * records every edit in savePaths. Touches in brush, lasso or AI mode are mapped from view pixels
 * to photo pixels through the inverse of transformTempMatrix and built up in currentPath. When the
 * finger lifts, commitCurrentPath stores the path, and setOriginForeground rebuilds the mask by
 * replaying the whole history in order, then cuts sourceBitmap from the photo. bitmap must be set
 * and the view laid out before initEditor allocates the buffers; release frees them. History
 * changes are announced on EventBus as a CutoutModeEvent.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget;

import app.drawing.BlendPath;
import app.drawing.CutoutMode;
import app.drawing.PathState;
import app.event.CutoutModeEvent;
import app.image.ImageUtils;
import app.imageedit.crop.CropFilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The cut-out editor. The photo is kept where the mask (addCanvas, photo size) is opaque; the mask
 * is rebuilt from the saved history: brush strokes keep or erase, a lasso or a shape keeps only
 * what lies inside it, and the AI step keeps what the matting result keeps. Modes: -1 no tool,
 * 0 brush, 1 shape, 3 lasso, 5 AI matting (where the lasso still draws).
 */
public class CutoutEditorView extends View {
    public Bitmap bitmap;
    public CropFilter cropFilter;
    public Context viewContext;
    /** The size the photo is decoded for. */
    public int viewWidth;
    public int viewHeight;
    public int displayWidth;
    public int displayHeight;
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * While this is -1, onTouchEvent ignores every touch. release sets it back to -1.
     */
    public int editMode = -1;
    public int preCutoutEditMode = -1;
    /**
     * savePaths is replayed in order on each rebuild, so a lasso saved after a brush stroke clears
     * that stroke outside the lasso. cancelPaths is the redo list and is emptied whenever a new
     * step is committed.
     */
    public final ArrayList<BlendPath> savePaths = new ArrayList<>();
    public final ArrayList<BlendPath> cancelPaths = new ArrayList<>();
    /**
     * A brush stroke is cleared here once it is committed. A closed lasso, and the AI step, stay
     * here after commit.
     */
    public BlendPath currentPath;
    public CutoutMode brushMode = CutoutMode.NORMAL;
    /**
     * In view pixels. When a stroke starts this is divided by fixScale, so the stroke looks the
     * same width on screen whatever the photo's size. brushWidth 30 with fixScale 0.5 gives a
     * 60-pixel stroke on the photo, which shows as 30.
     */
    public float brushWidth;
    public final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint lassoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ghostPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean isFilled;
    public boolean skipInvalidate;
    /**
     * When set, the next onDraw rebuilds the mask, and the rebuild clears it again.
     */
    public boolean needsRedraw;
    public boolean hasAiPath;
    /**
     * The half-transparent stroke overlay is drawn only while this is set, which is from a brush
     * touch-down until its commit.
     */
    public boolean hasPendingEdit;
    public boolean isEdited;
    /**
     * Worked out by sampling the mask, so it says whether any part of the photo is still kept.
     */
    public boolean isEmptyMask;
    public boolean freeStyle;
    /** Tiles the kept area of the mask when set; plain blue otherwise. */
    public Bitmap patternBitmap;
    /** The mask, photo size; opaque where the photo is kept. */
    public Canvas addCanvas;
    private Bitmap maskBitmap;
    /** The photo cut by the mask. */
    public Bitmap sourceBitmap;
    /** The stroke being drawn, photo size, until the finger lifts. */
    public Bitmap overlayBitmap;
    private Canvas overlayCanvas;
    /**
     * The photo-pixel points of the current gesture: the touch-down and each move. They give the
     * control point for freeStyle smoothing and the count that decides whether a lasso is kept.
     */
    public final ArrayList<PointF> pathPoints = new ArrayList<>();
    /**
     * When the AI step is replayed, this is stretched to the photo's size.
     */
    private Bitmap aiMask;
    /** Photo to view: the fit that centres the photo, and the one drawn now. */
    public final Matrix transformBaseMatrix = new Matrix();
    public final Matrix transformTempMatrix = new Matrix();
    /** Shape outline to view. */
    public final Matrix transformMatrix = new Matrix();
    /**
     * The longest side of the shape outline takes this share of the view's shorter side.
     */
    public float transformZoomScale = 0.9f;
    /**
     * Photo pixels to view pixels in the base fit.
     */
    public float fixScale = 1.0f;
    public Path shapePath;
    public PathState shapeModel;
    /**
     * -1 while no shape has been committed.
     */
    public int lastSaveShapePos = -1;
    public PathState lastSaveShapeModel;
    /**
     * How far the shape has been dragged, in view pixels. It is reset when a new shape is set.
     */
    private final PointF shapeOffset = new PointF();
    private final PointF lastTouch = new PointF();
    /** Where the stroke being drawn ends now, and its newest piece. */
    private final PointF strokeEnd = new PointF();
    private final Path strokePiece = new Path();

    public CutoutEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewContext = context;
        brushPaint.setColor(Color.BLUE);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        lassoPaint.setColor(Color.BLUE);
        lassoPaint.setStyle(Paint.Style.STROKE);
        overlayPaint.setAlpha(128);
        ghostPaint.setAlpha(60);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(4.0f);
    }

    public void setViewWidth(int width) {
        viewWidth = width;
    }

    public void setViewHeight(int height) {
        viewHeight = height;
    }

    public void setIsFreeStyleModel(boolean freeStyle) {
        this.freeStyle = freeStyle;
    }

    public void setEraserMode(boolean eraser) {
        brushMode = eraser ? CutoutMode.ERASE : CutoutMode.NORMAL;
    }

    public void setBrushWidth(float width) {
        brushWidth = width;
    }

    public boolean isMattingMode() {
        return editMode == 5;
    }

    public boolean hasRGBBitmap() {
        return ImageUtils.isValidBitmap(bitmap);
    }

    public boolean hasShapeBitmap() {
        return shapePath != null;
    }

    public boolean hasRedoPaths() {
        return !cancelPaths.isEmpty();
    }

    public boolean hasLassoPath() {
        for (BlendPath path : savePaths) {
            if (path.isLasso) {
                return true;
            }
        }
        return false;
    }

    /** The edits, not a pending shape, make the result. */
    public boolean isBusy() {
        return editMode != 1;
    }

    /** A lasso is being drawn and not closed yet. */
    public boolean isSelecting() {
        return currentPath != null && currentPath.isLasso && !isFilled;
    }

    public boolean hasSelection() {
        return isFilled;
    }

    /** Sets up the mask for the decoded photo; false when there is no photo. */
    public boolean initEditor() {
        if (!hasRGBBitmap()) {
            return false;
        }
        displayWidth = getWidth();
        displayHeight = getHeight();
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        // The scale fits the whole photo into the view. A 2160 by 1080 photo in a 1080 by 1920
        // view gives min(0.5, 1.78) = 0.5. The photo then shows as 1080 by 540 and is moved down
        // (1920 - 540) / 2 = 690 to centre it.
        fixScale = Math.min(displayWidth * 1.0f / bitmapWidth, displayHeight * 1.0f / bitmapHeight);
        transformBaseMatrix.setScale(fixScale, fixScale);
        transformBaseMatrix.postTranslate((displayWidth - bitmapWidth * fixScale) / 2.0f, (displayHeight - bitmapHeight * fixScale) / 2.0f);
        transformTempMatrix.set(transformBaseMatrix);
        // Lasso strokes are drawn through the photo-to-view matrix, so dividing by fixScale makes
        // them 3 view pixels wide.
        lassoPaint.setStrokeWidth(3.0f / fixScale);
        // The mask, the cut photo and the overlay all match the photo's pixels, so paths mapped
        // into photo pixels land on them directly.
        maskBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        addCanvas = new Canvas(maskBitmap);
        sourceBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        overlayBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        overlayCanvas = new Canvas(overlayBitmap);
        savePaths.clear();
        cancelPaths.clear();
        currentPath = null;
        isEdited = false;
        // With the history just emptied, this builds a fully opaque mask, so the whole photo is
        // kept.
        setOriginForeground();
        return true;
    }

    /** Rebuilds the mask and the cut photo from the saved history. */
    public void setOriginForeground() {
        needsRedraw = false;
        if (addCanvas == null) {
            return;
        }
        // Blue is fully opaque, so every pixel starts out kept. Each replayed step then clears or
        // restores parts.
        maskBitmap.eraseColor(Color.BLUE);
        for (BlendPath path : savePaths) {
            apply(path);
        }
        // The sample is a 32 by 32 nearest-pixel shrink. The mask counts as empty only if all 1024
        // sampled pixels are fully transparent, and the loops stop at the first one that is not.
        Bitmap sample = Bitmap.createScaledBitmap(maskBitmap, 32, 32, false);
        isEmptyMask = true;
        for (int x = 0; x < 32 && isEmptyMask; x++) {
            for (int y = 0; y < 32 && isEmptyMask; y++) {
                isEmptyMask = Color.alpha(sample.getPixel(x, y)) == 0;
            }
        }
        sample.recycle();
        sourceBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(sourceBitmap);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        // DST_IN keeps each photo pixel scaled by the mask's alpha there. The mode is removed
        // afterwards because maskPaint is a shared field.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, maskPaint);
        maskPaint.setXfermode(null);
    }

    private void apply(BlendPath path) {
        if (path.isAi) {
            if (ImageUtils.isValidBitmap(aiMask)) {
                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                // DST_IN against the stretched matting mask keeps only what both the mask so far
                // and the matting result keep.
                addCanvas.drawBitmap(aiMask, null, new Rect(0, 0, bitmapWidth, bitmapHeight), paint);
            }
        } else if (path.isLasso || path.isShape) {
            Path inside = path;
            if (path.isShape) {
                // A shape step with no outline or no matrix is skipped and changes nothing.
                if (path.shapePath == null || path.matrix == null) {
                    return;
                }
                inside = new Path(path.shapePath);
                inside.transform(path.matrix);
            }
            addCanvas.save();
            // Clearing everything outside the path keeps only what lies inside the lasso or the
            // transformed shape. clipOutPath needs API 26 or later.
            addCanvas.clipOutPath(inside);
            addCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            addCanvas.restore();
        } else {
            // The mode is set on every replay, so each stroke draws with its own mode. CLEAR
            // removes mask pixels and cuts the photo there. No mode paints normally, which makes
            // those mask pixels opaque and keeps the photo.
            path.paint.setXfermode(path.mode == CutoutMode.ERASE ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
            addCanvas.drawPath(path, path.paint);
        }
    }

    /** Puts currentPath on the history; a shape also becomes the last saved shape. */
    public void commitCurrentPath() {
        BlendPath path = currentPath;
        if (path == null) {
            return;
        }
        savePaths.add(path);
        // A new step makes the redo list meaningless, so it is emptied.
        cancelPaths.clear();
        if (path.isShape) {
            lastSaveShapePos = path.shapePosition;
            lastSaveShapeModel = path.shapeModel;
        }
        isEdited = true;
        // Before initEditor there is no mask. The step is still recorded and is replayed once the
        // mask exists.
        if (addCanvas != null) {
            setOriginForeground();
        }
    }

    /** Tells the screen which of undo and redo apply now. */
    public void notifyHistoryChanged(boolean redraw) {
        // Bit 1 means an undo is possible and bit 2 a redo. Three saved steps and nothing to redo
        // give 1; both give 3.
        EventBus.getDefault().post(new CutoutModeEvent((savePaths.isEmpty() ? 0 : 1) | (cancelPaths.isEmpty() ? 0 : 2)));
        if (redraw) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /** Records the matting result as the newest step. */
    public void setAutoAiCutout(Bitmap mask) {
        aiMask = mask;
        // Mode 5 makes later touches draw lassos on top of the matting result.
        editMode = 5;
        hasAiPath = true;
        currentPath = new BlendPath(brushPaint);
        currentPath.isAi = true;
        commitCurrentPath();
        notifyHistoryChanged(true);
    }

    /** Empties the history. */
    public void clearPaths() {
        savePaths.clear();
        cancelPaths.clear();
        currentPath = null;
        isFilled = false;
        // Puts the lasso paint back to an outline, so the next lasso is drawn as a line while it
        // is open.
        lassoPaint.setStyle(Paint.Style.STROKE);
        setOriginForeground();
        notifyHistoryChanged(true);
    }

    public void setShapeModel(PathState model) {
        shapeModel = model;
        shapePath = model == null ? null : model.path;
        shapeOffset.set(0.0f, 0.0f);
        updateShapeMatrix();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private void updateShapeMatrix() {
        transformMatrix.reset();
        if (shapePath == null) {
            return;
        }
        RectF bounds = new RectF();
        shapePath.computeBounds(bounds, true);
        float side = Math.max(bounds.width(), bounds.height());
        if (side <= 0.0f) {
            return;
        }
        // The shape is moved so its bounds' centre is at the origin, scaled, then placed at the
        // view's centre plus the drag offset. Bounds of 200 by 100 in a 1080 by 1920 view give 0.9
        // × 1080 / 200 = 4.86. That shows it 972 by 486, centred at (540 + dx, 960 + dy). An empty
        // shape leaves the matrix as identity.
        float scale = transformZoomScale * Math.min(displayWidth, displayHeight) / side;
        transformMatrix.setTranslate(-bounds.centerX(), -bounds.centerY());
        transformMatrix.postScale(scale, scale);
        transformMatrix.postTranslate(displayWidth / 2.0f + shapeOffset.x, displayHeight / 2.0f + shapeOffset.y);
    }

    /** Maps the view matrix onto the canvas, the canvas being fitted to the view as the photo is. */
    public Matrix getCanvasMatrix(Canvas canvas, Matrix viewMatrix) {
        Matrix fit = new Matrix();
        fit.setRectToRect(new RectF(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight()), new RectF(0.0f, 0.0f, displayWidth, displayHeight), Matrix.ScaleToFit.CENTER);
        Matrix toCanvas = new Matrix();
        // fit maps the canvas into the view, centred; its inverse maps view pixels back onto the
        // canvas. The view matrix followed by that inverse places view-space content on a canvas
        // of another size. For a 540 by 960 canvas under a 1080 by 1920 view, the result halves
        // everything.
        fit.invert(toCanvas);
        Matrix result = new Matrix(viewMatrix);
        result.postConcat(toCanvas);
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down event means the rest of that gesture is not delivered here.
        if (!isEnabled() || !hasRGBBitmap() || addCanvas == null || editMode == -1) {
            return false;
        }
        if (editMode == 1) {
            // In shape mode a drag moves the shape by the finger's change in view pixels.
            // lastTouch is updated on every event, the down event included, so the first move is
            // measured from where the finger went down.
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                shapeOffset.offset(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                updateShapeMatrix();
                ViewCompat.postInvalidateOnAnimation(this);
            }
            lastTouch.set(event.getX(), event.getY());
            return true;
        }
        Matrix toBitmap = new Matrix();
        // The inverse of the matrix drawn now turns the touch into photo pixels. The stored path
        // can then be replayed straight onto the mask whatever the zoom.
        transformTempMatrix.invert(toBitmap);
        float[] point = {event.getX(), event.getY()};
        toBitmap.mapPoints(point);
        boolean lasso = editMode == 3 || editMode == 5;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pathPoints.clear();
                if (lasso) {
                    isFilled = false;
                    lassoPaint.setStyle(Paint.Style.STROKE);
                    currentPath = new BlendPath(lassoPaint);
                    currentPath.isLasso = true;
                } else {
                    // The stroke width comes from the photo-pixel conversion of brushWidth, and
                    // the overlay is wiped so it holds only this stroke.
                    brushPaint.setStrokeWidth(brushWidth / fixScale);
                    currentPath = new BlendPath(brushPaint);
                    currentPath.mode = brushMode;
                    overlayBitmap.eraseColor(Color.TRANSPARENT);
                    hasPendingEdit = true;
                }
                currentPath.moveTo(point[0], point[1]);
                strokeEnd.set(point[0], point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath == null) {
                    return true;
                }
                PointF last = pathPoints.isEmpty() ? null : pathPoints.get(pathPoints.size() - 1);
                // The new piece is added to the stroke and, for a brush, drawn alone onto the
                // overlay, which already holds the earlier pieces.
                strokePiece.rewind();
                strokePiece.moveTo(strokeEnd.x, strokeEnd.y);
                // Smoothing draws a curve using the last recorded point as its control point and
                // ending halfway to the new point. A last point of (10, 10) and a new one of (20,
                // 30) end the curve at (15, 20).
                if (freeStyle && last != null) {
                    strokeEnd.set((last.x + point[0]) / 2.0f, (last.y + point[1]) / 2.0f);
                    currentPath.quadTo(last.x, last.y, strokeEnd.x, strokeEnd.y);
                    strokePiece.quadTo(last.x, last.y, strokeEnd.x, strokeEnd.y);
                } else {
                    strokeEnd.set(point[0], point[1]);
                    currentPath.lineTo(point[0], point[1]);
                    strokePiece.lineTo(point[0], point[1]);
                }
                // Only brush strokes go on the overlay; an open lasso is drawn live from
                // currentPath in onDraw.
                if (!lasso) {
                    overlayCanvas.drawPath(strokePiece, brushPaint);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath == null) {
                    return true;
                }
                // A lasso with fewer than two recorded points, meaning a touch-down and lift with
                // no move, is dropped and nothing is committed.
                if (lasso && pathPoints.size() < 2) {
                    currentPath = null;
                    pathPoints.clear();
                    ViewCompat.postInvalidateOnAnimation(this);
                    return true;
                }
                currentPath.lineTo(point[0], point[1]);
                if (lasso) {
                    currentPath.close();
                    isFilled = true;
                    lassoPaint.setStyle(Paint.Style.FILL);
                    commitCurrentPath();
                } else {
                    // After a brush commit the mask already holds the stroke, so the overlay
                    // preview is hidden.
                    commitCurrentPath();
                    currentPath = null;
                    hasPendingEdit = false;
                }
                pathPoints.clear();
                notifyHistoryChanged(true);
                return true;
            default:
                return true;
        }
        // Only touch-down and move points are recorded; lift and cancel return earlier.
        pathPoints.add(new PointF(point[0], point[1]));
        ViewCompat.postInvalidateOnAnimation(this);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasRGBBitmap() || sourceBitmap == null) {
            return;
        }
        // Rebuilding here, before drawing, puts a rebuild that was asked for through needsRedraw
        // on screen in the same frame.
        if (needsRedraw) {
            setOriginForeground();
        }
        canvas.save();
        // Everything drawn until restore is in photo pixels and is placed on screen by the current
        // display matrix.
        canvas.concat(transformTempMatrix);
        // The original photo is drawn faintly first, so the removed parts still show through dimly
        // under the cut photo.
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, ghostPaint);
        canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, null);
        if (hasPendingEdit) {
            canvas.drawBitmap(overlayBitmap, 0.0f, 0.0f, overlayPaint);
        }
        if (currentPath != null && currentPath.isLasso && !isFilled) {
            canvas.drawPath(currentPath, lassoPaint);
        }
        canvas.restore();
        // The shape outline is drawn after restore, because transformMatrix already maps it to
        // view pixels.
        if (editMode == 1 && shapePath != null) {
            Path outline = new Path(shapePath);
            outline.transform(transformMatrix);
            canvas.drawPath(outline, outlinePaint);
        }
    }

    /** Frees the bitmaps and forgets the edits. */
    public void release() {
        // bitmap itself is neither recycled nor cleared. initEditor has to run again before the
        // editor takes touches.
        ImageUtils.recycleAll(maskBitmap, sourceBitmap, overlayBitmap);
        maskBitmap = null;
        sourceBitmap = null;
        overlayBitmap = null;
        addCanvas = null;
        overlayCanvas = null;
        aiMask = null;
        savePaths.clear();
        cancelPaths.clear();
        currentPath = null;
        isFilled = false;
        isEdited = false;
        hasAiPath = false;
        editMode = -1;
    }
}
