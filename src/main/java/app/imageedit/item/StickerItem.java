/*
 * Holds the geometry and editing state common to stickers on the canvas. Ten-float arrays hold
 * four corners and a center in item space (originalPoints) and on screen (mappedPoints). scale,
 * rotate and translate post-apply to the matrix and then remap the points, so the readers of
 * mapped points (center, angle, scale ratio, bounds) are current only after one of them, or
 * contains, has run. writeState flattens the state into a Bundle, pushState appends such snapshots
 * to history, and clone deep-copies the transform, points and any text style.
 */
package app.imageedit.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import app.drawing.TextItemBean;
import app.image.ImageUtils;
import app.image.Logger;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class StickerItem {
    public final boolean changed = true;
    public final int bgColor = -1;
    public Bundle extras = new Bundle();
    public int layoutWidth;
    public int layoutHeight;
    public boolean selected;

    public ArrayList<Bundle> history = new ArrayList<>();
    public Matrix matrix = new Matrix();
    public final Matrix backgroundMatrix = new Matrix();
    public double unitScale = 1.0d;
    /**
     * The product of all scale factors; subclasses divide stroke widths and radii by it, and the
     * edge-length methods multiply by it.
     */
    public double scale = 1.0d;
    public float degree = 0.0f;
    public boolean visible = true;
    public boolean tmpVisible = true;
    /**
     * Pairs 0-1, 2-3, 4-5 and 6-7 are the corners in the order the hit test walks them, and 8-9 is
     * the center; clone copies exactly ten entries.
     */
    public float[] originalPoints = new float[10];
    public float[] mappedPoints = new float[10];
    public final RectF boundsRect = new RectF();
    public Matrix initialMatrix = new Matrix();
    public boolean hFlipped = false;
    /**
     * The sum of all rotate angles in degrees, never reduced to 0-360.
     */
    public float totalRotation = 0.0f;
    public Context context;

    public abstract void onDraw(Canvas canvas);

    public abstract void drawPreview(Canvas canvas);

    public abstract RectF getBoundingRect();

    public abstract RectF getLayoutBounds();

    public abstract void recycle();

    public StickerItem() {
        new ArrayList<>();
        context = StickerApplication.getAppContext();
    }

    public void drawBorder(Canvas canvas) {
    }

    public final PointF getCenterPoint() {
        return new PointF(this.mappedPoints[8], this.mappedPoints[9]);
    }

    public final float getCenterX() {
        return this.mappedPoints[8];
    }

    public final float getCenterY() {
        return this.mappedPoints[9];
    }

    public final float getAngle() {
        // acos of the normalized dot product of the original and mapped top edges only yields 0 to
        // 180, so 360 minus it is returned when the mapped edge points up with nonzero x. An
        // original (100,0) mapped to (70.7,-70.7) gives 45 and returns 315, and a mapped (0,-100)
        // returns 90.
        PointF pointF = new PointF(this.originalPoints[0], this.originalPoints[1]);
        PointF pointF2 = new PointF(this.originalPoints[2], this.originalPoints[3]);
        PointF pointF3 = new PointF(this.mappedPoints[0], this.mappedPoints[1]);
        PointF pointF4 = new PointF(this.mappedPoints[2], this.mappedPoints[3]);
        PointF pointF5 = new PointF(pointF2.x - pointF.x, pointF2.y - pointF.y);
        PointF pointF6 = new PointF(pointF4.x - pointF3.x, pointF4.y - pointF3.y);
        float f = (pointF5.x * pointF6.x) + (pointF5.y * pointF6.y);
        float length = pointF5.length();
        float length2 = pointF6.length();
        float degrees = (float) Math.toDegrees(Math.acos(f / (length * length2)));
        float f2 = pointF4.x - pointF3.x;
        float f3 = pointF4.y - pointF3.y;
        if (f2 < 0.0f && f3 < 0.0f) {
            return 360.0f - degrees;
        }
        return ((f2 > 0.0f && f3 < 0.0f) ? 360.0f - degrees : degrees);
    }

    public final float getScaleRatio() {
        // The ratio of mapped to original top-edge length: 100 px stretched to 150 gives 1.5; a
        // zero-length original edge makes it infinite or NaN.
        float f = this.mappedPoints[0];
        float f2 = this.mappedPoints[1];
        float f3 = this.mappedPoints[2];
        float f4 = this.mappedPoints[3];
        float sqrt = (float) Math.sqrt(((f - f3) * (f - f3)) + ((f2 - f4) * (f2 - f4)));
        float f5 = this.originalPoints[0];
        float f6 = this.originalPoints[1];
        float f7 = this.originalPoints[2];
        float f8 = this.originalPoints[3];
        return sqrt / ((float) Math.sqrt(((f5 - f7) * (f5 - f7)) + ((f6 - f8) * (f6 - f8))));
    }

    public final int getBottomEdgeLength() {
        // Measures from corner 1 to corner 2 (indices 2 to 5) in item space, times the stored
        // scale, truncated: 80 at scale 1.25 gives 100.
        float f = this.originalPoints[2];
        float f2 = this.originalPoints[3];
        float f3 = this.originalPoints[4];
        float f4 = this.originalPoints[5];
        float sqrt = (float) Math.sqrt(((f - f3) * (f - f3)) + ((f2 - f4) * (f2 - f4)));
        return (int) (sqrt * this.scale);
    }

    public final int getTopEdgeLength() {
        // Corner 0 to corner 1, handled the same way: 100 at scale 1.25 gives 125.
        float f = this.originalPoints[0];
        float f2 = this.originalPoints[1];
        float f3 = this.originalPoints[2];
        float f4 = this.originalPoints[3];
        float sqrt = (float) Math.sqrt(((f - f3) * (f - f3)) + ((f2 - f4) * (f2 - f4)));
        return (int) (sqrt * this.scale);
    }

    public static boolean isLeftOfEdge(PointF pointF, PointF pointF2, PointF pointF3) {
        // The cross product of the edge and the point: positive when the point lies on the inner
        // side of an edge of the clockwise quad.
        double computeSide = (double) (pointF2.x - pointF.x) * (pointF3.y - pointF.y) - (double) (pointF2.y - pointF.y) * (pointF3.x - pointF.x);
        // A NaN result counts as passing, so degenerate geometry is treated as inside.
        return computeSide > 0.0d || Double.isNaN(computeSide);
    }

    public final boolean contains(float f, float f2) {
        if (!isActive()) {
            return false;
        }
        // Remaps from the current matrix instead of relying on mappedPoints; a NaN coordinate
        // reports a hit without storing the result.
        float[] fArr = (float[]) this.originalPoints.clone();
        this.matrix.mapPoints(fArr, this.originalPoints);
        for (int i = 0; i < fArr.length; i++) {
            if (Float.isNaN(fArr[i])) {
                return true;
            }
        }
        // A successful mapping refreshes mappedPoints as a side effect, so the center and angle
        // readers are current after a hit test.
        this.mappedPoints = fArr;
        PointF pointF = new PointF(this.mappedPoints[0], this.mappedPoints[1]);
        PointF pointF2 = new PointF(this.mappedPoints[2], this.mappedPoints[3]);
        PointF pointF3 = new PointF(this.mappedPoints[4], this.mappedPoints[5]);
        PointF pointF4 = new PointF(this.mappedPoints[6], this.mappedPoints[7]);
        PointF pointF5 = new PointF(f, f2);
        // The point is inside when it passes the side test for all four edges of the mapped quad.
        boolean isLeftOfEdge = isLeftOfEdge(pointF, pointF2, pointF5);
        boolean isLeftOfEdge2 = isLeftOfEdge(pointF2, pointF3, pointF5);
        boolean isLeftOfEdge3 = isLeftOfEdge(pointF3, pointF4, pointF5);
        boolean isLeftOfEdge4 = isLeftOfEdge(pointF4, pointF, pointF5);
        if (!isLeftOfEdge || !isLeftOfEdge2) {
            return false;
        }
        if (!isLeftOfEdge3 || !isLeftOfEdge4) {
            return false;
        }
        return true;
    }

    public final boolean isActive() {
        return this.visible && this.tmpVisible;
    }

    public void scale(float f, float f2, float f3) {
        // Because the change is post-applied, the pivot is in screen coordinates; the points are
        // remapped right away so the readers agree with the matrix. Factor 2 on a scale of 1.5
        // gives 3.0.
        this.scale *= f;
        this.matrix.postScale(f, f, f2, f3);
        this.matrix.mapPoints(this.mappedPoints, this.originalPoints);
    }

    public final void rotate(float f, float f2, float f3) {
        // The angle is post-applied about the pivot like scale, and totalRotation grows by it.
        this.totalRotation += f;
        this.matrix.postRotate(f, f2, f3);
        this.matrix.mapPoints(this.mappedPoints, this.originalPoints);
    }

    public final void translate(float f, float f2) {
        this.matrix.postTranslate(f, f2);
        this.matrix.mapPoints(this.mappedPoints, this.originalPoints);
    }

    public final void pushState() {
        Bundle bundle = new Bundle();
        // Every call stores a full snapshot, and nothing here removes entries.
        writeState(3, bundle);
        this.history.add(bundle);
    }

    public void writeState(int mode, Bundle bundle) {
        bundle.putBoolean("IsChanged", this.changed);
        float[] fArr = new float[9];
        this.matrix.getValues(fArr);
        // Matrices are stored as Arrays.toString text, such as [1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0,
        // 0.0, 1.0] for identity, so a reader has to parse that format back.
        bundle.putString("Matrix", Arrays.toString(fArr));
        bundle.putDouble("Scale", this.scale);
        bundle.putFloat("Degree", this.degree);
        bundle.putInt("BGColor", this.bgColor);
        bundle.putInt("LayoutWidth", this.layoutWidth);
        bundle.putInt("LayoutHeight", this.layoutHeight);
        Matrix matrix = this.backgroundMatrix;
        float[] fArr2 = new float[9];
        matrix.getValues(fArr2);
        bundle.putString("BackgroundMatrix", Arrays.toString(fArr2));
        bundle.putBoolean("Visible", this.visible);
        // IsVFlip and isTemplate are always written as false, and BGColor as -1.
        bundle.putBoolean("IsVFlip", false);
        bundle.putBoolean("IsHFlip", this.hFlipped);
        bundle.putBoolean("IsSelected", this.selected);
        bundle.putBoolean("TmpVisible", this.tmpVisible);
        bundle.putBoolean("isTemplate", false);
    }

    // Logs the current call stack when a non-positive width is set.
    public final void setLayoutWidth(int i) {
        // The width is stored before the check, so zero or a negative value is kept; the check
        // only prints two stack traces and logs each frame's class, file, method and position.
        this.layoutWidth = i;
        if (i <= 0) {
            Logger.log("restoreState", "layoutWidth is set to 0:");
            new Exception().printStackTrace();
            Throwable th = new Throwable();
            th.printStackTrace();
            StackTraceElement[] stackTrace = th.getStackTrace();
            if (stackTrace != null) {
                Logger.log("TAG", "-----------------------------------");
                for (StackTraceElement stackTraceElement : stackTrace) {
                    Logger.log("TAG", "ClassName: " + stackTraceElement.getClassName());
                    Logger.log("TAG", "FileName: " + stackTraceElement.getFileName());
                    Logger.log("TAG", "LineNumber: " + stackTraceElement.getLineNumber());
                    Logger.log("TAG", "MethodName: " + stackTraceElement.getMethodName());
                }
                Logger.log("TAG", "-----------------------------------");
            }
        }
    }

    @Override
    public StickerItem clone() throws CloneNotSupportedException {
        // The clone gets its own transform and initial matrices, point arrays, extras and history
        // list, so moving the copy leaves the source untouched.
        StickerItem stickerItem = (StickerItem) super.clone();
        stickerItem.matrix = new Matrix(this.matrix);
        stickerItem.initialMatrix = new Matrix(this.initialMatrix);
        stickerItem.extras = new Bundle();
        stickerItem.layoutWidth = this.layoutWidth;
        stickerItem.layoutHeight = this.layoutHeight;
        stickerItem.originalPoints = Arrays.copyOf(this.originalPoints, 10);
        stickerItem.mappedPoints = Arrays.copyOf(this.mappedPoints, 10);
        stickerItem.history = new ArrayList<>();
        new ArrayList<>();
        // The copy gets its own style, whose text model is copied first. Its bitmaps are replaced
        // with immutable copies only when a model exists and the bitmap is valid.
        if (stickerItem instanceof TextItem) {
            TextStyle textStyle = new TextStyle();
            TextStyle.copyFrom(textStyle, ((TextItem) stickerItem).style, false);
            ((TextItem) stickerItem).style = textStyle;
            TextItemBean textItemBean = null;
            Bitmap bitmap = null;
            Bitmap bitmap2 = null;
            if (textStyle.textModel != null) {
                textItemBean = textStyle.textModel;
                bitmap = textStyle.normalBitmap;
                bitmap2 = textStyle.selectedBitmap;
            }
            if (textItemBean != null) {
                textStyle.textModel = textItemBean.copy();
                if (ImageUtils.isValidBitmap(bitmap)) {
                    textStyle.normalBitmap = bitmap.copy(bitmap.getConfig(), false);
                }
                if (ImageUtils.isValidBitmap(bitmap2)) {
                    textStyle.selectedBitmap = bitmap2.copy(bitmap2.getConfig(), false);
                }
            }
        }
        // Selection and visibility flags are kept from the source; EmojiStickerItem clears
        // selection itself.
        return stickerItem;
    }
}
