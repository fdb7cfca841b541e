/*
 * Shows an image on a zoomable view over a tiled background and lets the user drag CropBox frames
 * on it. Each box keeps its own copy of the image matrix, which onTranslate, onMatrixChanged and
 * onLayout keep in step so that drawRect follows pans and zooms. onDraw paints the backdrop and
 * the image, then for each box a shaded outside, a frame and, during a drag, a thirds grid.
 * Touches are handled only once a controller is set: a down hit-tests the boxes and picks move or
 * resize, a move changes cropRect in image pixels and pans the image through clampToBounds, and an
 * up or cancel ends the drag.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.crop;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

import app.image.DisplayUtils;
import app.image.ImageUtils;

import imageview.BitmapHolder;
import imageview.ZoomImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

public class CropImageView extends ZoomImageView {
    /**
     * Boxes are drawn and hit-tested in list order; the first box hit on a down event takes the
     * gesture.
     */
    public final ArrayList<CropBox> cropBoxes;
    /**
     * Hit code saved on ACTION_DOWN and read on every ACTION_MOVE of the same gesture.
     */
    public int activeHandle;
    /**
     * Box being dragged; null between gestures, so a move without a prior hit changes nothing.
     */
    public CropBox activeBox;
    public CropController cropController;
    /**
     * Time in ms of the last tap that was not a double tap, compared against 500 ms on the next
     * down.
     */
    public long lastTapTime;
    /**
     * Last touch position; it is updated after each move, so dx and dy are deltas since the
     * previous event, not since the down.
     */
    public float touchDownX;
    public float touchDownY;

    public Paint bitmapPaint;
    /**
     * Tile for the background pattern, decoded lazily in onDraw and recycled on detach.
     */
    public Bitmap bitmap;
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropBoxes = new ArrayList<>();
        activeBox = null;
        Paint mShadePaint = new Paint();
        mShadePaint.setARGB(153, 0, 0, 0);
    }

    @Override
    public final void onTranslate(float dx, float dy) {
        super.onTranslate(dx, dy);
        for (int i = 0; i < cropBoxes.size(); i++) {
            CropBox p = cropBoxes.get(i);
            p.matrix.postTranslate(dx, dy);
            p.refresh();
        }
    }

    @Override
    public final void onMatrixChanged(float scaleChange, float rotChange) {
        super.onMatrixChanged(scaleChange, rotChange);
        for (CropBox p : cropBoxes) {
            p.matrix.set(getImageMatrix());
            p.refresh();
        }
    }

    // Shifts the image so that the crop box stays inside the view.
    public final void clampToBounds(CropBox p) {
        // Overflow is measured in view pixels on each side. A box past the left or top edge gives
        // a positive shift, and a box past the right or bottom edge gives a negative one; when
        // both sides of an axis overflow, the left or top side wins. In a 1000-wide view, a box
        // from -20 to 980 gives left 20, so the image moves 20 right. A box from 50 to 1030 gives
        // left 0 and right -30, so it moves 30 left.
        Rect rect = p.drawRect;
        int left = Math.max(0, 0 - rect.left);
        int right = Math.min(0, (getRight() - getLeft()) - rect.right);
        int top = Math.max(0, 0 - rect.top);
        int bot = Math.min(0, (getBottom() - getTop()) - rect.bottom);
        if (left == 0) left = right;
        if (top == 0) top = bot;
        if (left != 0 || top != 0) {
            onTranslate(left, top);
            setImageMatrix(getImageViewMatrix());
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the background tile is recycled here; onDraw decodes it again if the view is drawn
        // later.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }
    @Override
    public final void onDraw(Canvas canvas) {
        // Reached on the first draw and after detach has recycled the tile; clearing the paint
        // forces a shader for the new bitmap.
        if (!ImageUtils.isValidBitmap(bitmap)) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sticker_transparent_pattern_dark);
            bitmapPaint = null;
        }
        // The paint and its shader are created again whenever the tile bitmap is decoded.
        if (bitmapPaint == null) {
            bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            bitmapPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        if (ImageUtils.isValidBitmap(bitmap)) {
            // Fills the whole canvas with the repeating tile, behind the image that super.onDraw
            // draws.
            canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), bitmapPaint);
        }

        // The drawable is cast to BitmapDrawable, so any other drawable type throws. Without a
        // drawable or a live bitmap, only the backdrop is drawn.
        BitmapDrawable drawable = (BitmapDrawable) getDrawable();
        if (drawable == null) {
            return;
        }
        final Bitmap drawableBitmap = drawable.getBitmap();
        if (drawableBitmap == null || drawableBitmap.isRecycled()) {
            return;
        }
        super.onDraw(canvas);

        for (int i = 0; i < cropBoxes.size(); i++) {
            CropBox p = cropBoxes.get(i);
            canvas.save();
            Path path = new Path();
            Paint outlinePaint = p.outlinePaint;
            // A box that is not yet set up gets only a plain outline, with no shade, frame or
            // grid.
            if (!p.ready) {
                outlinePaint.setColor(-16777216);
                canvas.drawRect(p.drawRect, outlinePaint);
            } else {
                Rect viewRect = new Rect();
                p.view.getDrawingRect(viewRect);
                if (p.circle) {
                    float width = p.drawRect.width();
                    float height = p.drawRect.height();
                    Rect box = p.drawRect;
                    float radius = width / 2.0F;
                    // The radius is half the box width and the centre sits at half the width and
                    // half the height, so the circle fits a square box.
                    path.addCircle(box.left + radius, height / 2.0F + box.top, radius, Path.Direction.CW);
                    outlinePaint.setColor(-1112874);
                } else {
                    path.addRect(new RectF(p.drawRect), Path.Direction.CW);
                    outlinePaint.setColor(-30208);
                }
                // darken everything outside the crop area
                canvas.clipPath(path, Region.Op.DIFFERENCE);
                // With the DIFFERENCE clip, filling the whole view rect paints only the area
                // outside the box path; restore then lifts the clip before the frame is drawn.
                canvas.drawRect(viewRect, p.ready ? p.focusPaint : p.noFocusPaint);
                canvas.restore();
                Drawable frame = p.frameDrawable;
                Rect box = p.drawRect;
                int padding = p.framePadding;
                // The frame drawable extends framePadding past every side: a box from 100 to 300
                // with padding 10 gets bounds 90 to 310.
                frame.setBounds(box.left - padding, box.top - padding, box.right + padding, box.bottom + padding);
                p.frameDrawable.draw(canvas);
                CropBox.Mode mode = p.mode;
                // The grid shows whenever mode is not None, for example during a Move or Grow
                // drag. Initial shows it for one draw only, because Initial is set to None here.
                if (mode != CropBox.Mode.None || mode == CropBox.Mode.Initial) {
                    if (mode == CropBox.Mode.Initial) {
                        p.mode = CropBox.Mode.None;
                    }
                    // rule-of-thirds grid
                    int thirdWidth = p.drawRect.width() / 3;
                    // Integer thirds of the box: for a 300x300 box at the origin, lines fall at x
                    // and y = 100 and 200. Horizontal lines run from left plus lineInset to right
                    // minus twice the inset; vertical ones run from top plus the inset to bottom
                    // minus the inset.
                    int thirdHeight = p.drawRect.height() / 3;
                    Rect gridBox = p.drawRect;
                    int gridLeft = gridBox.left;
                    float inset = p.lineInset;
                    float startX = gridLeft + inset;
                    int gridTop = gridBox.top;
                    float firstY = gridTop + thirdHeight;
                    float endX = gridBox.right - 2.0F * inset;
                    float secondY = thirdHeight * 2 + gridTop;
                    float firstX = gridLeft + thirdWidth;
                    float startY = gridTop + inset;
                    float endY = gridBox.bottom - inset;
                    float secondX = thirdWidth * 2 + gridLeft;
                    canvas.drawLines(new float[]{startX, firstY, endX, firstY, startX, secondY, endX, secondY,
                            firstX, startY, firstX, endY, secondX, startY, secondX, endY}, p.gridPaint);
                }
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Until the holder has a bitmap, there is nothing to align the boxes to.
        if (bitmapHolder.bitmap == null) {
            return;
        }
        for (CropBox p : cropBoxes) {
            // Layout can change the image matrix, so each box takes a fresh copy and recomputes
            // drawRect.
            p.matrix.set(getImageMatrix());
            p.refresh();

            if (p.ready) {
                final Rect imageRect = p.drawRect;
                final float width = imageRect.width(), height = imageRect.height();
                final float scaleX = getWidth() / width * 0.6F,
                        scaleY = getHeight() / height * 0.6F;
                float s = Math.min(scaleX, scaleY);
                s = Math.max(1, getScale() * s);
                // A ready box that has ended up partly off screen is brought back by panning the
                // image.
                clampToBounds(p);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Without a controller no event is consumed, so touches pass on to other handlers.
        if (cropController == null) {
            return false;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                if (event.getPointerCount() == 1){
                    long currentTime = System.currentTimeMillis();
                    long timeSinceLastTap = currentTime - lastTapTime;
                    long lastTap = 500;
                    // A down within 500 ms of the recorded tap counts as a double tap; the
                    // currentTime > 500 test rejects clock values near zero.
                    if(timeSinceLastTap < lastTap && currentTime > 500){
                        // double tap on the crop box resets it
                        if(event.getPointerCount() == 1){
                            // Resets only when the second tap lands on the box or one of its
                            // handles, since getHit returns 1 outside it.
                            if((cropController != null) && (cropController.cropBox != null) && (cropController.cropBox.getHit(event.getX(), event.getY()) != 1)) {
                                cropController.resetCropBox();
                            }
                        }
                    }else {
                        // Only a tap that is not a double tap is recorded, so after a reset the
                        // first tap's time stays in place.
                        lastTapTime = currentTime;
                    }
                }

                for (int i = 0; i < cropBoxes.size(); i++) {
                    CropBox p = cropBoxes.get(i);
                    int h = p.getHit(event.getX(), event.getY());
                    // 1: outside the box
                    if (h == 1) {
                        continue;
                    }
                    this.activeHandle = h;
                    this.activeBox = p;
                    // The down position becomes the reference for the first move delta.
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    // 32: inside the box, anything else: an edge or corner
                    CropBox.Mode mode = h == 32 ? CropBox.Mode.Move : CropBox.Mode.Grow;
                    // Redraws only when the mode changes, so the grid appears as soon as a drag
                    // starts.
                    if (mode != p.mode) {
                        p.mode = mode;
                        p.view.invalidate();
                    }
                    break;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (activeBox != null) {
                    // Ending the drag sets None, which hides the grid on the redraw; activeBox is
                    // cleared even when no box was hit.
                    CropBox.Mode mode = CropBox.Mode.None;
                    if (mode != activeBox.mode) {
                        activeBox.mode = mode;
                        activeBox.view.invalidate();
                    }
                }
                activeBox = null;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (activeBox != null) {
                    int handle = activeHandle;
                    float dx = event.getX() - touchDownX;
                    float dy = event.getY() - touchDownY;
                    // boxRect is the box on screen; the ratio cropRect / boxRect converts screen
                    // deltas into image pixels.
                    Rect boxRect = activeBox.computeDrawRect();
                    if (handle != 1) {
                        CropImageView view = activeBox.view;
                        if (handle == 32) {
                            // move the box, keeping it inside the image
                            float moveX = activeBox.cropRect.width() / boxRect.width() * dx;
                            float moveY = activeBox.cropRect.height() / boxRect.height() * dy;
                            Rect invalRect = new Rect(activeBox.drawRect);
                            activeBox.cropRect.offset(moveX, moveY);
                            RectF crop = activeBox.cropRect;
                            // Pushes the box back inside imageRect, first against left and top,
                            // then against right and bottom. A left of -15 with the image starting
                            // at 0 shifts the box 15 right.
                            crop.offset(Math.max(0.0F, activeBox.imageRect.left - crop.left),
                                    Math.max(0.0F, activeBox.imageRect.top - activeBox.cropRect.top));
                            crop = activeBox.cropRect;
                            crop.offset(Math.min(0.0F, activeBox.imageRect.right - crop.right),
                                    Math.min(0.0F, activeBox.imageRect.bottom - activeBox.cropRect.bottom));
                            activeBox.drawRect = activeBox.computeDrawRect();
                            invalRect.union(activeBox.drawRect);
                            // The repaint area is the union of the old and new drawRect, grown by
                            // framePadding so the whole frame drawable is redrawn.
                            int inset = -activeBox.framePadding;
                            invalRect.inset(inset, inset);
                            view.invalidate(invalRect);
                        } else {
                            // resize the box from the touched edge or corner
                            float edgeX = (handle & 6) == 0 ? 0.0F : dx;
                            float edgeY = (handle & 0x18) == 0 ? 0.0F : dy;
                            float scaledX = activeBox.cropRect.width() / boxRect.width() * edgeX;
                            float scaledY = activeBox.cropRect.height() / boxRect.height() * edgeY;
                            // The sign is flipped for the left and top sides, so growX and growY
                            // are positive when the box gets bigger. Dragging the left side 10
                            // image pixels to the left gives growX = 10.
                            float growX = ((handle & 2) != 0 ? -1 : 1) * scaledX;
                            float growY = ((handle & 8) == 0 ? 1 : -1) * scaledY;
                            if (activeBox.maintainAspectRatio) {
                                // With a fixed aspect the horizontal change wins: aspectRatio 2
                                // and growX 10 give growY 5.
                                if (growX != 0.0F) {
                                    growY = growX / activeBox.aspectRatio;
                                } else if (growY != 0.0F) {
                                    growX = growY * activeBox.aspectRatio;
                                }
                            }
                            RectF newRect = new RectF(activeBox.cropRect);
                            // Growth is tested as if applied to both sides. With a 1000-wide
                            // imageRect and a 900-wide box, a growX of 80 would exceed the image
                            // and is cut to 50.
                            if (growX > 0.0F && growX * 2.0F + newRect.width() > activeBox.imageRect.width()) {
                                growX = (activeBox.imageRect.width() - newRect.width()) / 2.0F;
                                if (activeBox.maintainAspectRatio) {
                                    growY = growX / activeBox.aspectRatio;
                                }
                            }
                            if (growY > 0.0F && growY * 2.0F + newRect.height() > activeBox.imageRect.height()) {
                                growY = (activeBox.imageRect.height() - newRect.height()) / 2.0F;
                                if (activeBox.maintainAspectRatio) {
                                    growX = activeBox.aspectRatio * growY;
                                }
                            }
                            // Corner codes move two sides. Side codes move one side when
                            // edgeOnlyResize is set and otherwise inset both axes; 33 always grows
                            // the box symmetrically. Subtracting a negated value on the right and
                            // bottom adds growX or growY.
                            if (handle == 11) {
                                newRect.left += -growX;
                                newRect.top += -growY;
                            } else if (handle == 9) {
                                if (activeBox.edgeOnlyResize) {
                                    newRect.top += -growY;
                                } else {
                                    newRect.inset(-growX, -growY);
                                }
                            } else if (handle == 13) {
                                newRect.right -= -growX;
                                newRect.top += -growY;
                            } else if (handle == 3) {
                                if (activeBox.edgeOnlyResize) {
                                    newRect.left += -growX;
                                } else {
                                    newRect.inset(-growX, -growY);
                                }
                            } else if (handle == 33) {
                                newRect.inset(-growX, -growY);
                            } else if (handle == 5) {
                                if (activeBox.edgeOnlyResize) {
                                    newRect.right -= -growX;
                                } else {
                                    newRect.inset(-growX, -growY);
                                }
                            } else if (handle == 19) {
                                newRect.left += -growX;
                                newRect.bottom -= -growY;
                            } else if (handle == 17) {
                                if (activeBox.edgeOnlyResize) {
                                    newRect.bottom -= -growY;
                                } else {
                                    newRect.inset(-growX, -growY);
                                }
                            } else if (handle == 21) {
                                newRect.right -= -growX;
                                newRect.bottom -= -growY;
                            }
                            // Minimum box width in pixels: 30 dp, but never more than the bitmap
                            // width, and otherwise at least a sixth of that width. For a 1200-wide
                            // bitmap where 30 dp is 90 px, the minimum is 200.
                            int minWidth = DisplayUtils.dpToPx(view.getContext(), 30.0F);
                            Bitmap imageBitmap = null;
                            BitmapHolder holder = view.bitmapHolder;
                            if (holder != null) {
                                imageBitmap = holder.bitmap;
                            }
                            if (ImageUtils.isValidBitmap(imageBitmap)) {
                                if (minWidth > imageBitmap.getWidth()) {
                                    minWidth = imageBitmap.getWidth();
                                } else {
                                    minWidth = Math.max(imageBitmap.getWidth() / 6, minWidth);
                                }
                            }
                            float minHeight;
                            // With a fixed aspect the minimum height follows the minimum width; it
                            // is then capped by the bitmap height.
                            if (activeBox.maintainAspectRatio) {
                                minHeight = minWidth / activeBox.aspectRatio;
                            } else {
                                minHeight = minWidth;
                            }
                            if (ImageUtils.isValidBitmap(imageBitmap) && minHeight > imageBitmap.getHeight()) {
                                minHeight = imageBitmap.getHeight();
                            }
                            float minWidthF = minWidth;
                            // A box that is too small grows equally on both sides until it reaches
                            // the minimum.
                            if (newRect.width() < minWidthF) {
                                newRect.inset(-(minWidthF - newRect.width()) / 2.0F, 0.0F);
                            }
                            if (newRect.height() < minHeight) {
                                newRect.inset(0.0F, -(minHeight - newRect.height()) / 2.0F);
                            }
                            RectF bounds = activeBox.imageRect;
                            // Clamps to imageRect; because of the else-if, only one side per axis
                            // is fixed.
                            if (newRect.left < bounds.left) {
                                newRect.left = bounds.left;
                            } else if (newRect.right > bounds.right) {
                                newRect.right = bounds.right;
                            }
                            if (newRect.top < bounds.top) {
                                newRect.top = bounds.top;
                            } else if (newRect.bottom > bounds.bottom) {
                                newRect.bottom = bounds.bottom;
                            }
                            // Keeps the top at least minHeight above the image bottom and the
                            // bottom at least minHeight below the image top; the two lines after
                            // these do the same for width.
                            float maxTop = bounds.bottom - minHeight;
                            if (newRect.top > maxTop) {
                                newRect.top = maxTop;
                            }
                            float minBottom = bounds.top + minHeight;
                            if (newRect.bottom < minBottom) {
                                newRect.bottom = minBottom;
                            }
                            newRect.left = Math.min(newRect.left, bounds.right - minWidthF);
                            newRect.right = Math.max(newRect.right, activeBox.imageRect.left + minWidthF);
                            activeBox.cropRect.set(newRect);
                            activeBox.drawRect = activeBox.computeDrawRect();
                            view.invalidate();
                        }
                    }
                    // Reset after each move so the next delta starts here; clampToBounds then pans
                    // the image to keep the box in view.
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    clampToBounds(activeBox);
                }
                break;
            }
        }
        // updateDisplay runs after moves and lifts, but not after a down or a cancel.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                updateDisplay();
                break;
            case MotionEvent.ACTION_UP:
                updateDisplay();
                break;
        }
        // Every event is consumed while a controller is set, so the view receives the rest of the
        // gesture.
        return true;
    }

    /**
     * Touch handling stays off until a controller is set here.
     */
    public void setCropImage(CropController cropController) {
        this.cropController = cropController;
    }
}
