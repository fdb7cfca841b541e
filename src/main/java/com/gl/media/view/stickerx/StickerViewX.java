/*
 * Shows editing handles over a set of stickers and turns touches into moves, pinch zooms, corner
 * scale-and-rotate gestures and icon taps. Each StickerFilter keeps its own presetMatrix, which is
 * used for drawing and hit tests, and its StickerRenderer gets matching translate, scale and
 * rotate deltas. onTouchEvent records baselines on ACTION_DOWN or ACTION_POINTER_DOWN, applies
 * changes on ACTION_MOVE and runs the tapped icon's action on ACTION_UP. onDraw draws a border and
 * the icons only around handlingSticker, and stores each icon's position for isInIcon to test
 * against later. Selection changes, deletes, copies and bring-to-front requests are reported
 * through StickerActionListener.
 */
package com.gl.media.view.stickerx;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import compat.EnumCompat;


import sticker.model.BitmapStickerSource;
import sticker.render.StickerRenderer;
import sticker.render.StickerFilter;

import res.StyleableAttrs;

import app.render.LogUtils;
import app.image.ScaleUtilsKt;

import app.sticker.StickerActionListener;
import widget.StickerIcon;
import widget.StickerTouchCallback;

import java.util.ArrayList;

public class StickerViewX extends View {

    /**
     * Hit radius of every icon in pixels; the constructor replaces this default with a value based
     * on the close icon's width.
     */
    public float iconRadius = 10f;
    public float iconExtraRadius = 1;
    public float strokeWidth = 2f;
    public int borderColor;
    /**
     * Position of the first finger at ACTION_DOWN; isInIcon tests against these, not against the
     * current pointer.
     */
    public float downX, downY;
    /**
     * Baselines for scaling and rotation, set when a gesture starts: oldDistance and oldRotation
     * stay fixed for the gesture, while zoom and rotation advance on each move so the renderer
     * gets per-step deltas.
     */
    public float oldDistance = 1f;
    public float oldRotation = 0;
    public float rotation = 0;
    public float zoom = 1f;
    /**
     * Values used here: 1 drag or idle, 2 set on ACTION_DOWN, 3 pinch, 4 scale icon, 5 close, 6
     * flip, 7 bottom-left icon, 8 top-left icon.
     */
    public int mode = 1;//当前的事件模式

    /**
     * When true, sticker coordinates are shifted down by getOffsetY() before drawing and hit
     * testing.
     */
    public boolean centerVertically;

    /**
     * Copy of handlingSticker.presetMatrix taken when a gesture starts; each move rebuilds matrix
     * from it, so changes are measured from the start of the gesture and do not build up step by
     * step.
     */
    public Matrix savedMatrix;
    public Matrix matrix;

    public PointF pivot;//缩放旋转中心点

    public float differentDownX;//拖动时上一个触点的位置
    public float differentDownY;

    public StickerIcon closeIcon;//删除图标（0°）
    public StickerIcon scaleIcon;//缩放图标（0°）
    public StickerIcon flipIcon;//翻转图标（180°）

    public StickerIcon bottomLeftIcon;//左下角图标（180°）
    public StickerIcon topLeftIcon;//左上角图标（180°）

    public Drawable closeDrawable;
    public Drawable scaleDrawable;
    public Drawable flipDrawable;
    public Drawable bottomLeftDrawable;
    public Drawable topLeftDrawable;

    public Paint borderPaint;

    /**
     * Index into stickers of handlingSticker, or -1 after a deselect or delete.
     */
    public int selectedStickerPosition;
    public StickerFilter handlingSticker;//选中的sticker
    public final ArrayList<StickerFilter> stickers = new ArrayList<>();//所有的sticker

    /**
     * When true, onDraw draws no handles and touches go to the default View handling.
     */
    public boolean looked = false;

    public StickerActionListener stickerEditListener;

    /**
     * Centers a square area vertically; for example, a view 1080 wide and 1200 high gives (1200 -
     * 1080) / 2 = 60. This is negative when the view is wider than it is tall.
     */
    private float getOffsetY() {
        if (!centerVertically) return 0;
        float heightView = getHeight();
        float widthView = getWidth();
        return (heightView - widthView) / 2;
    }

    public StickerViewX(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The number arguments below are index positions in the STICKER_VIEW styleable array.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.STICKER_VIEW);

        closeDrawable = a.getDrawable(2);
        scaleDrawable = a.getDrawable(6);
        flipDrawable = a.getDrawable(4);

        bottomLeftDrawable = a.getDrawable(0);
        topLeftDrawable = a.getDrawable(3);
        borderColor = a.getColor(1, Color.WHITE);//边框颜色
        centerVertically = a.getBoolean(5, false);
        //如果用户没有提供删除、缩放和翻转图标，我们使用默认图标。
        if (closeDrawable == null) {
            closeDrawable = ContextCompat.getDrawable(getContext(), velrotix.whatsappstickers.personalstickersforwhatsapp.R.mipmap.ic_close_white_18dp);
        }
        if (scaleDrawable == null) {
            scaleDrawable = ContextCompat.getDrawable(getContext(), velrotix.whatsappstickers.personalstickersforwhatsapp.R.mipmap.ic_scale_white_18dp);
        }
        if (flipDrawable == null) {
            flipDrawable = ContextCompat.getDrawable(getContext(), velrotix.whatsappstickers.personalstickersforwhatsapp.R.mipmap.ic_flip_white_18dp);
        }
        // Recycled only after all attribute reads; reading from a recycled TypedArray throws.
        a.recycle();

        // Pixel values depend on screen density, so they are set here rather than in the field
        // defaults.
        iconExtraRadius = dpToPx(1f);
        strokeWidth = dpToPx(2f);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setColor(borderColor);

        savedMatrix = new Matrix();
        matrix = new Matrix();

        closeIcon = new StickerIcon(closeDrawable);
        scaleIcon = new StickerIcon(scaleDrawable);
        flipIcon = new StickerIcon(flipDrawable);
        if (bottomLeftDrawable != null) {
            bottomLeftIcon = new StickerIcon(bottomLeftDrawable);
        }
        if (topLeftDrawable != null) {
            topLeftIcon = new StickerIcon(topLeftDrawable);
        }
        // The radius is 60% of the close icon's width, so a 48 px icon gives 28.8; the same radius
        // is used for every icon.
        iconRadius = (closeIcon.getWidth() * 1.2f) / 2;
    }

    /**
     * 添加贴纸
     */
    public final void addSticker(StickerFilter sticker) {
        // A null sticker is still added to the list but does not become selected.
        stickers.add(sticker);
        if (sticker != null) {
            handlingSticker = sticker;
            selectedStickerPosition = stickers.size() - 1;
            // Lets the renderer report touches back to this view.
            sticker.stickerOutFilter.stickerRenderer.listener = new StickerTouchCallback(this);
        }
    }

    /**
     * Clears the selection only when the removed sticker was the selected one, then redraws.
     */
    public final void removeSticker(StickerFilter sticker) {
        stickers.remove(sticker);
        if (handlingSticker == sticker) {
            handlingSticker = null;
            selectedStickerPosition = -1;
        }
        invalidateAll();
    }

    /**
     * Redraws this view and tells the listener, which may redraw another surface.
     */
    public final void invalidateAll() {
        invalidate();
        if (stickerEditListener != null) {
            stickerEditListener.onInvalidate();
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Handles are drawn only after the renderer has params and a loaded bitmap and while the
        // sticker is visible; icon x and y are updated only here.
        if (handlingSticker != null && !looked) {
            if (handlingSticker.stickerOutFilter.stickerRenderer.params != null && handlingSticker.stickerOutFilter.stickerRenderer.bitmapLoaded && handlingSticker.visible) {
                float offsetY = getOffsetY();
                // Maps the sticker's own corners (0,0), (w,0), (0,h) and (w,h) to view space,
                // giving top-left, top-right, bottom-left and bottom-right in sticker space.
                float[] point = new float[8];
                Matrix temp = new Matrix(handlingSticker.presetMatrix);
                temp.postTranslate(0, offsetY);
                temp.mapPoints(point, new float[]{
                        0, 0,
                        handlingSticker.stickerOutFilter.stickerRenderer.stickerWidth, 0,
                        0, handlingSticker.stickerOutFilter.stickerRenderer.stickerHeight,
                        handlingSticker.stickerOutFilter.stickerRenderer.stickerWidth, handlingSticker.stickerOutFilter.stickerRenderer.stickerHeight});//获取四个顶点坐标
                // The rotation is the angle of the mapped bottom edge (x2,y2)->(x3,y3), so the
                // icons turn with the sticker.
                float x0 = point[0];
                float y0 = point[1];
                float x1 = point[2];
                float y1 = point[3];
                float x2 = point[4];
                float y2 = point[5];
                float x3 = point[6];
                float y3 = point[7];

                // 计算旋转角度（顺时针 0 度）
                float rotation = (float) Math.toDegrees(Math.atan2(y3 - y2, x3 - x2));
                LogUtils.logInfo("StickerView", "onDraw: rotation  = " + rotation);

                canvas.save();

                RectF bound = new RectF(handlingSticker.imageRectF);
                Matrix temp2 = new Matrix(handlingSticker.presetMatrix);
                temp2.postTranslate(0, getOffsetY());
                // The canvas is concatenated with the sticker matrix, so the stroke is divided by
                // its scale to keep the border near strokeWidth on screen; for example, a stroke
                // of 6 at scale 2 is drawn at 3.
                float s = ScaleUtilsKt.getScale(temp2);
                float v = strokeWidth / s;
                borderPaint.setStrokeWidth(v);
                canvas.concat(temp2);
                borderPaint.setColor(borderColor);
                canvas.drawRoundRect(bound, v, v, borderPaint);
                canvas.restore();

                // The close icon sits on the top-right corner.
                closeIcon.x = x1;
                closeIcon.y = y1;
                closeIcon.getMatrix().reset();
                // Rotates the icon about its own center, then moves that center onto the corner.
                closeIcon.getMatrix().postRotate(rotation, closeIcon.getWidth() / 2f, closeIcon.getHeight() / 2f);
                closeIcon.getMatrix().postTranslate(x1 - closeIcon.getWidth() / 2f, y1 - closeIcon.getHeight() / 2f);
                closeIcon.draw(canvas);

                // Bitmap stickers get the optional top-left and bottom-left icons; other stickers
                // get the flip icon at bottom-left, turned 180 degrees.
                if (handlingSticker.params instanceof BitmapStickerSource) {
                    if (topLeftIcon != null) {
                        topLeftIcon.x = x0;
                        topLeftIcon.y = y0;
                        topLeftIcon.getMatrix().reset();
                        topLeftIcon.getMatrix().postRotate(rotation + 180, topLeftIcon.getWidth() / 2f, topLeftIcon.getHeight() / 2f);
                        topLeftIcon.getMatrix().postTranslate(x0 - topLeftIcon.getWidth() / 2f, y0 - topLeftIcon.getHeight() / 2f);
                        topLeftIcon.draw(canvas);
                    }

                    if (bottomLeftIcon != null) {
                        bottomLeftIcon.x = x2;
                        bottomLeftIcon.y = y2;
                        bottomLeftIcon.getMatrix().reset();
                        bottomLeftIcon.getMatrix().postRotate(rotation + 180, bottomLeftIcon.getWidth() / 2f, bottomLeftIcon.getHeight() / 2f);
                        bottomLeftIcon.getMatrix().postTranslate(x2 - bottomLeftIcon.getWidth() / 2f, y2 - bottomLeftIcon.getHeight() / 2f);
                        bottomLeftIcon.draw(canvas);
                    }
                } else {
                    flipIcon.x = x2;
                    flipIcon.y = y2;
                    flipIcon.getMatrix().reset();
                    flipIcon.getMatrix().postRotate(rotation + 180, flipIcon.getWidth() / 2f, flipIcon.getHeight() / 2f);
                    flipIcon.getMatrix().postTranslate(x2 - flipIcon.getWidth() / 2f, y2 - flipIcon.getHeight() / 2f);
                    flipIcon.draw(canvas);
                }

                // The scale icon sits on the bottom-right corner.
                scaleIcon.x = x3;
                scaleIcon.y = y3;
                scaleIcon.getMatrix().reset();
                scaleIcon.getMatrix().postRotate(rotation, scaleIcon.getWidth() / 2f, scaleIcon.getHeight() / 2f);
                scaleIcon.getMatrix().postTranslate(x3 - scaleIcon.getWidth() / 2f, y3 - scaleIcon.getHeight() / 2f);
                scaleIcon.draw(canvas);
            }
        }
    }

    /**
     * Set on ACTION_DOWN; move, pinch and ACTION_UP actions run only while it is true.
     */
    public boolean touchingSticker;//触摸到贴纸了
    /**
     * If still false at ACTION_UP, the selection is cleared; icon hits and touches inside the
     * sticker set it so they keep the selection.
     */
    public boolean moved;//移动过了

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // While locked, the view does no sticker handling.
        if (looked) {
            return super.onTouchEvent(event);
        }
        if (handlingSticker != null) {//当前选择了贴纸
            // Double taps are detected only for a selected bitmap sticker.
            if (handlingSticker.params instanceof BitmapStickerSource) {
                gestureDetector.onTouchEvent(event);
            }
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Resets the gesture and records the down point as both the drag origin and the
                // last drag position.
                moved = false;
                mode = 2;
                downX = event.getX();
                downY = event.getY();
                differentDownX = downX;
                differentDownY = downY;

                boolean inSticker;
                // With nothing selected, the stickers are scanned from the end of the list, so the
                // last added one that contains the touch wins.
                if (handlingSticker == null) {//当我们没有在编辑贴纸的时候
                    inSticker = false;
                    for (int i = stickers.size() - 1; ; i--) {//逆向遍历
                        if (i < 0) {
                            if (handlingSticker != null) {
                                clearSelection();
                            }
                            break;
                        }
                        if (handlingSticker != null && isInSticker(handlingSticker, downX, downY)) {//依旧是handlingSticker在拖拽
                            stickers.indexOf(handlingSticker);
                            break;
                        }
                        if (isInSticker(stickers.get(i), downX, downY)) {//拖拽到其他的选项了
                            if (stickers.get(i) != handlingSticker) {
                                LogUtils.logInfo("StickerView", "touchOnWitchSticker: 选中了" + i);
                                setSelect(i);
                            }
                            break;
                        }
                    }
                    // After the scan, a touch counts only if it falls inside the newly selected
                    // sticker.
                    if (handlingSticker != null) {
                        if (isInSticker(handlingSticker, downX, downY)) {
                            inSticker = true;
                        }
                    }
                    touchingSticker = inSticker;
                    if (inSticker) {
                        moved = true;
                    }
                } else if (isInIcon(closeIcon, iconExtraRadius)) {//点击删除区域了
                    mode = 5;
                    touchingSticker = true;
                    moved = true;
                } else if (!(handlingSticker.params instanceof BitmapStickerSource) && isInIcon(flipIcon, iconExtraRadius)) {//点击翻转区域了
                    mode = 6;
                    touchingSticker = true;
                    moved = true;
                } else if (handlingSticker.params instanceof BitmapStickerSource && isInIcon(bottomLeftIcon, iconExtraRadius)) {//点击左下角图标了
                    mode = 7;
                    touchingSticker = true;
                    moved = true;
                } else if (handlingSticker.params instanceof BitmapStickerSource && isInIcon(topLeftIcon, iconExtraRadius)) {//点击左上角图标了
                    mode = 8;
                    touchingSticker = true;
                    moved = true;
                } else if (isInIcon(scaleIcon, iconExtraRadius) && handlingSticker != null) {//点击缩放区域了
                    mode = 4;
                    touchingSticker = true;
                    moved = true;
                    pivot = handlingSticker == null ? new PointF() : handlingSticker.getAnchorPoint(getOffsetY());
                    double dx = pivot.x - downX;
                    double dy = pivot.y - downY;
                    oldDistance = (float) Math.sqrt(dy * dy + dx * dx);
                    zoom = oldDistance;
                    float radians = (float) Math.toDegrees(Math.atan2(pivot.y - downY, pivot.x - downX));
                    oldRotation = radians;
                    rotation = radians;
                } else {
                    touchingSticker = true;

                    if (isInSticker(handlingSticker, event.getX(), event.getY())) {//触摸到了图片内部了
                        moved = true;
                    }
                }
                //保存当前矩阵
                if (touchingSticker) {
                    if (handlingSticker != null) {
                        savedMatrix.set(handlingSticker.presetMatrix);
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN: {//捏合放大的事件(当有两个手指按在屏幕上时)
                // Takes the two-finger distance and angle as baselines; pinch mode starts only on
                // a sticker and when the first finger did not land on the close icon.
                oldDistance = zoom = getDistance(event);//两指间的距离
                oldRotation = rotation = calculateRotation(event);//Rotation
                pivot = handlingSticker == null ? new PointF() : handlingSticker.getAnchorPoint(getOffsetY());
                if (touchingSticker) {
                    if (handlingSticker != null && !isInIcon(closeIcon, iconExtraRadius)) {//handlingSticker空白，或者捏合点在删除按钮上，就不会进入捏合操作
                        if (touchingSticker && handlingSticker != null) {
                            savedMatrix.set(handlingSticker.presetMatrix);
                        }
                        mode = 3;//捏合操作
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {//手指还在触摸屏幕，并且位置发生改变
                // Dispatches on EnumCompat.ordinal(mode); the branches below are drag, two-finger
                // pinch and pivot-relative scale-and-rotate.
                switch (EnumCompat.ordinal(mode)) {
                    // The view matrix gets the total offset from touch-down, while the renderer
                    // gets only the offset since the last move.
                    case 1:
                        if (touchingSticker && handlingSticker != null) {
                            float x = event.getX() - downX;
                            float y = event.getY() - downY;
                            // More than 10 px along either axis counts as a real move.
                            if (Math.max(Math.abs(x), Math.abs(y)) > 10) {
                                moved = true;
                            }
                            LogUtils.logInfo("StickerView", "handleCurrentMode: 新的移动事件 Math.max(differentDownX, differentDownY) = " + Math.max(x, y));
                            matrix.set(savedMatrix);
                            matrix.postTranslate(x, y);
                            LogUtils.logInfo("StickerView", "handleCurrentMode: 新的移动事件 mDifferentDownX = " + differentDownX);
                            handlingSticker.stickerOutFilter.stickerRenderer.translate(event.getX() - differentDownX, event.getY() - differentDownY);
                            differentDownX = event.getX();
                            differentDownY = event.getY();
                            handlingSticker.presetMatrix.set(matrix);
                            invalidateAll();
                        }
                        break;
                    // Two fingers: the current distance and angle are compared with the pinch
                    // baselines.
                    case 2:
                        if (touchingSticker && handlingSticker != null) {//正在操作某个贴纸
                            moved = true;
                            float newDistance = getDistance(event);
                            float newRotation = calculateRotation(event);
                            applyZoomAndRotation(newDistance, newRotation);
                            invalidateAll();
                        }
                        break;
                    // One finger measured against the fixed pivot: its distance scales and its
                    // angle rotates, as when dragging the scale icon.
                    case 3:
                        if (touchingSticker) {
                            if (touchingSticker && handlingSticker != null) {
                                moved = true;
                                double dx = pivot.x - event.getX();
                                double dy = pivot.y - event.getY();
                                float newDistance = (float) Math.sqrt(dy * dy + dx * dx);
                                float temp = (float) Math.toDegrees(Math.atan2(pivot.y - event.getY(), pivot.x - event.getX()));
                                applyZoomAndRotation(newDistance, temp);
                                invalidateAll();
                            }
                        }
                        break;
                }
                break;
            }

            // Lifting one of two fingers returns to mode 1, which the drag branch uses.
            case MotionEvent.ACTION_POINTER_UP://仅剩一个手指头触碰屏幕
                mode = 1;
                break;

            case MotionEvent.ACTION_UP:
                if (touchingSticker && handlingSticker != null) {
                    // The listener is told before the sticker leaves the list and the selection is
                    // cleared.
                    if (mode == 5) {
                        if (stickerEditListener != null) {
                            stickerEditListener.onStickerDeleted(handlingSticker);
                        }
                        removeSticker(handlingSticker);
                    }
                    // Toggles the renderer's mirror flag, but only when its params are set.
                    if (mode == 6) {
                        StickerRenderer element = handlingSticker.stickerOutFilter.stickerRenderer;
                        boolean flipped = !element.flipped;
                        if (element.params != null) {//上下镜像
                            element.flipped = flipped;
                        }
                        invalidateAll();
                    }
                    if (mode == 7) {
                        if (stickerEditListener != null) {
                            stickerEditListener.onStickerCopied(handlingSticker);
                        }
                        invalidateAll();
                    }
                    if (mode == 8) {
                        if (stickerEditListener != null) {
                            stickerEditListener.onStickerBroughtToFront(handlingSticker);
                        }
                        invalidateAll();
                    }
                    // A tap that selected nothing and did not move deselects.
                    if (!moved && handlingSticker != null) {
                        clearSelection();
                    }
                }
                mode = 1;
                break;
        }
        // Every event is consumed so that following events in the gesture arrive here.
        return true;
    }

    /**
     * Set as a side effect of each isInSticker call.
     */
    public RectF rotatedRect; // 去掉旋转后的贴纸边界矩形

    /**
     * 判断手指在目标点(x, y)上，是否在旋转后的 RectF 内
     */
    public final boolean isInSticker(StickerFilter sticker, float x, float y) {
        // The sticker rectangle is first mapped into view space and then turned back by the
        // sticker's rotation; the touch point is turned back by the same angle about the
        // rectangle's center, so an axis-aligned contains test can check a rotated sticker.
        float offsetY = getOffsetY();

        // 贴纸在视图中的边界框
        RectF boundingRect = new RectF();
        Matrix boundMatrix = new Matrix(sticker.presetMatrix);
        boundMatrix.postTranslate(0, offsetY);
        boundMatrix.mapRect(boundingRect, sticker.imageRectF);
        rotatedRect = new RectF(sticker.imageRectF);
        Matrix rotateMatrix = new Matrix(sticker.presetMatrix);
        rotateMatrix.postTranslate(0, offsetY);
        // 根据旋转角度，计算旋转后的 RectF
        float[] rotateValues = new float[9];
        rotateMatrix.getValues(rotateValues);
        // Gets the angle from the matrix values at [0] (scale times cos) and [3] (scale times
        // sin); for example, 0 and 2 give atan2(2, 0) = 90 degrees.
        float rotateDegrees = (float) Math.toDegrees(Math.atan2(rotateValues[3], rotateValues[0]));
        rotateMatrix.postRotate(-rotateDegrees, boundingRect.centerX(), boundingRect.centerY());
        rotateMatrix.mapRect(rotatedRect);

        float centroidX = (rotatedRect.left + rotatedRect.right) / 2;
        float centroidY = (rotatedRect.top + rotatedRect.bottom) / 2;

        // 将目标点旋转到矩形的局部坐标系
        float dx = x - centroidX;
        float dy = y - centroidY;
        // Rotates (dx, dy) by minus the sticker angle into the rectangle's unrotated frame.
        double angleInRadians = Math.toRadians(-(double) rotateDegrees);
        float cosAngle = (float) Math.cos(angleInRadians);
        float sinAngle = (float) Math.sin(angleInRadians);

        // 计算旋转后的坐标
        float rotatedX = centroidX + (dx * cosAngle - dy * sinAngle);
        float rotatedY = centroidY + (dx * sinAngle + dy * cosAngle);

        return rotatedRect.contains(rotatedX, rotatedY);
    }

    /**
     * Needs pivot, savedMatrix, oldDistance, zoom, oldRotation and rotation from the gesture start
     * and a non-null handlingSticker. The view matrix is rebuilt from savedMatrix with absolute
     * changes, while the renderer gets step changes.
     */
    public final void applyZoomAndRotation(float newDistance, float newRotation) {
        matrix.set(savedMatrix);//先应用开始时图片的位置，然后再做缩放旋转
        // scale is measured from the gesture start, but scaleGl is measured from the previous step
        // (zoom).
        float scale = newDistance / oldDistance;
        float scaleGl = newDistance / (zoom);//zoom，旧的zoom（放缩比例）
        float matrixScale = ScaleUtilsKt.getScale(matrix);//实时的控件的总放缩尺寸
        float changedScale = matrixScale * scale;//最新的控件放缩倍数
        float glScaleValue = handlingSticker.scale;//GL 的缩放值
        float v = handlingSticker.defaultScale;
        RectF bound = new RectF(handlingSticker.imageRectF);

        //最小的缩放值
        float min1 = Math.min(bound.width(), bound.height());
        // The lower limit is the smaller of 0.8 times defaultScale and 40 dp over the shorter
        // side, never below 0.1; the upper limit is 10 times defaultScale. For example, a 200x100
        // rect at density 2 with defaultScale 1 gives min(0.8, 80/100) = 0.8 and 10.
        float min2 = dpToPx(40) / min1;
        float min3 = Math.min(0.8f * v, min2);
        float v1 = min3 < 0.1f ? 0.1f : min3;
        float v2 = v * 10;

        // When clamped, both factors are recomputed so that the view and the renderer reach the
        // limit exactly.
        if (changedScale < (v1)) {
            scale = (v1) / matrixScale;
            scaleGl = (v1) / glScaleValue;
        } else if (changedScale > v2) {
            scale = v2 / matrixScale;
            scaleGl = v2 / glScaleValue;
        }
        float testScaleView = matrixScale * scale;
        float testScaleGlA = glScaleValue * scaleGl;
        // Resets scaleGl so that the renderer's total scale equals the view matrix's total scale.
        if (testScaleView != testScaleGlA) {
            scaleGl = testScaleView / glScaleValue;
        }
        float testScaleGlB = scaleGl * glScaleValue;
        // Compares to three decimals and logs only when the two still differ.
        float round = Math.round(1000 * testScaleView) / 1000f;
        float round1 = Math.round(1000 * testScaleGlB) / 1000f;
        if (round != round1) {
            Log.e("StickerView", "修正失败 " + " changeZoom: testScaleView = " + round + " testScaleGlA = " + testScaleGlA + " testScaleGlB = " + testScaleGlB);
        }
        float offsetY = getOffsetY();
        // The pivot includes the vertical offset, but presetMatrix does not, so offsetY is taken
        // away.
        matrix.postScale(scale, scale, pivot.x, pivot.y - offsetY);//以pivot为中心缩放
        handlingSticker.stickerOutFilter.stickerRenderer.scale(scaleGl, scaleGl);
        handlingSticker.scale *= scaleGl;

        zoom = newDistance;
        // The matrix rotates by the total angle since the gesture start; the renderer gets only
        // the change since the last step, after which rotation is advanced.
        matrix.postRotate(newRotation - oldRotation, pivot.x, pivot.y - offsetY);//以pivot为中心旋转
        float rotation = newRotation - this.rotation;
        LogUtils.logInfo("StickerView", "rotate: 总的旋转角度  degrees = " + rotation);
        handlingSticker.stickerOutFilter.stickerRenderer.rotate(rotation);//更改底层元素的角度（总的角度）
        this.rotation = newRotation;

        handlingSticker.presetMatrix.set(matrix);
    }

    // 判断触点是否在图标内
    public final boolean isInIcon(StickerIcon icon, float extraRadius) {
        // A missing icon never matches; a hit is within iconRadius plus extraRadius of the icon
        // position stored by the last onDraw.
        if (icon == null) {
            return false;
        }
        float dx = icon.x - downX;
        float dy = icon.y - downY;
        return dy * dy + dx * dx <= (iconRadius + extraRadius) * (iconRadius + extraRadius);
    }

    //求两手指间的距离
    public static float getDistance(MotionEvent event) {
        // Needs two pointers, otherwise 0; for example, pointers at (100,100) and (40,20) give
        // sqrt(60² + 80²) = 100.
        if (event != null && event.getPointerCount() >= 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt((x * x + y * y));
        }
        return 0;
    }

    /**
     * 计算捏合时两点与屏幕水平线之间的夹角
     */
    public static float calculateRotation(MotionEvent event) {
        // The angle in degrees of the line from pointer 1 to pointer 0; the same (60, 80) offset
        // gives about 53.13. With fewer than two pointers it returns 0.
        if (event != null && event.getPointerCount() >= 2) {
            double x = event.getX(0) - event.getX(1);
            double y = event.getY(0) - event.getY(1);
            return (float) Math.toDegrees(Math.atan2(y, x));
        }
        return 0;
    }

    public void setIconRadius(float iconRadius) {
        this.iconRadius = iconRadius;
        invalidateAll();
    }

    /**
     * 设置选取的贴纸
     *
     * @param index 贴纸位置，从0开始
     */
    public void setSelect(int index) {
        // Indexes past the end are ignored; a valid index selects the sticker, notifies the
        // listener and redraws.
        if (stickers.size() > 0 && index <= stickers.size() - 1) {
            StickerFilter sticker = stickers.get(index);
            handlingSticker = sticker;
            selectedStickerPosition = index;
            if (stickerEditListener != null) {
                stickerEditListener.onStickerSelected(sticker);
            }
            invalidateAll();
        }
    }

    /**
     * 根据像素密度缩放尺寸
     */
    public final int dpToPx(float size) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; for example, 2 dp at density 2.75 gives 5.5 + 0.5 = 6.
        return (int) (size * density + 0.5f);
    }

    public StickerFilter getHandlingSticker() {
        return handlingSticker;
    }

    public int getSelectedStickerPosition() {
        return selectedStickerPosition;
    }

    public float getIconExtraRadius() {
        return iconExtraRadius;
    }

    public StickerActionListener getStickerEditListener() {
        return stickerEditListener;
    }

    public int getStickerSize() {
        return stickers.size();
    }

    public void setStickerEditListener(StickerActionListener listener) {
        this.stickerEditListener = listener;
    }

    /**
     * Changes only the reference; selectedStickerPosition and the drawing are not updated.
     */
    public void setHandlingSticker(StickerFilter handlingSticker) {
        this.handlingSticker = handlingSticker;
    }

    public float getIconRadius() {
        return this.iconRadius;
    }

    /**
     * Takes effect at the next hit test; no redraw is needed because it is not drawn.
     */
    public void setIconExtraRadius(float padding) {
        this.iconExtraRadius = padding;
    }

    /**
     * onDraw and onTouchEvent check this; the view is not redrawn here.
     */
    public void setLooked(boolean looked) {
        this.looked = looked;
    }

    /**
     * Does nothing when the list is empty; otherwise deselects and redraws.
     */
    public final void clearSelection() {//清除选择
        if (stickers.size() > 0) {
            handlingSticker = null;
            selectedStickerPosition = -1;
            invalidateAll();
        }
    }

    /**
     * Fed from onTouchEvent only while a bitmap sticker is selected; a double tap passes that
     * sticker to the listener.
     */
    public final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public final boolean onDoubleTap(MotionEvent e) {//双击
            if (stickerEditListener != null) {
                stickerEditListener.onHandlingStickerClicked(handlingSticker);
            }
            return super.onDoubleTap(e);
        }

        @Override
        public final boolean onDoubleTapEvent(MotionEvent e) {

            return super.onDoubleTapEvent(e);
        }
    });


}
