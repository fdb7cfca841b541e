/*
 * Draws a mask over the whole display and cuts rounded holes in it over one or several target
 * views, with an optional border stroke around each hole. Each align or center method works out
 * hole rectangles in this view's space, sets the shared corner radius, and calls invalidate.
 * onDraw then picks one of two modes: multi-hole when cropRects is non-null, otherwise single-hole
 * from cropRect. onTouchEvent tests the same rectangles and reports touches inside a hole to the
 * registered listener. Because the mode hangs on cropRects, the single-view methods that set it to
 * null switch drawing and hit-testing back to cropRect.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget;

import app.image.DisplayUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CropViewBackgroundView extends View {

    /**
     * The single hole, in this view's coordinates. It is drawn and hit-tested only while cropRects
     * is null.
     */
    public RectF cropRect;
    /**
     * Border rectangle for single-hole mode, grown by the padding on every side. Single-hole mode
     * draws no border while it is null.
     */
    public RectF outerRect;
    /**
     * Only tested for null in onDraw, as a second condition for drawing the single-hole border.
     */
    public RectF expandedRect;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public int anchorX;
    public int anchorY;
    public final Rect screenRect;
    public final int strokeWidth;
    public View anchorView;
    public final int borderWidth;
    /**
     * Raw list of RectF holes. A non-null value selects multi-hole mode in both onDraw and
     * onTouchEvent.
     */
    public ArrayList cropRects;
    /**
     * Border rectangles matching cropRects by index, each grown by the padding on every side.
     */
    public ArrayList borderRects;
    /**
     * Corner radius shared by every hole and border; it starts at minRadius.
     */
    public int radius;
    public final int minRadius;
    /**
     * Extra downward shift used on the models matched by isSpecialDevice. It starts at 12, is
     * raised to 30 on one model inside applyStatusBarOffset, and is never set back.
     */
    public int statusBarOffset = 12;
    public OnCropViewClickListener listener;

    public CropViewBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (context instanceof Activity) {
            boolean status = getContext() instanceof MainActivity;
        }

        minRadius = DisplayUtils.dpToPx(context, 8);
        strokeWidth = DisplayUtils.dpToPx(context, 5);
        borderWidth = DisplayUtils.dpToPx(getContext(), 3);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(context.getColor(R.color.mask_color));

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(context.getColor(R.color.border_color));

        // The mask spans the full display size taken from display metrics, not this view's
        // measured size.
        screenRect = new Rect(0, 0, DisplayUtils.getDisplayMetrics(context.getApplicationContext()).widthPixels,
                DisplayUtils.getDisplayMetrics(context.getApplicationContext()).heightPixels);

        Math.min(DisplayUtils.getDisplayMetrics(context.getApplicationContext()).widthPixels,
                DisplayUtils.getDisplayMetrics(context.getApplicationContext()).heightPixels);

        DisplayUtils.dpToPx(context, 1.5f);

        radius = minRadius;
    }

    /**
     * Exact, case-sensitive match of Build.MODEL against three fixed names; TextUtils.equals
     * returns false rather than throwing when the model is null.
     */
    public static boolean isSpecialDevice() {
        String deviceModel = Build.MODEL;
        return TextUtils.equals(deviceModel, "Pixel 9 Pro XL") ||
                TextUtils.equals(deviceModel, "xperia 5ii") ||
                TextUtils.equals(deviceModel, "Pixel 8a");
    }

    private int getStatusBarHeight() {
        return DisplayUtils.getStatusBarHeight(this.getContext());
    }

    /**
     * Single hole with no border: cropRects and outerRect are cleared first. The radius becomes
     * the dpToPx value for 20. Returns the hole's top-left corner, or null with nothing changed
     * when anchor is null.
     */
    public final Point alignToView(View anchor) {
        Point anchorPoint = null;
        if (anchor != null) {
            cropRects = null;
            outerRect = null;
            anchorView = anchor;

            int[] location = new int[2];
            anchor.getLocationOnScreen(location);

            anchorX = location[0];
            // Screen Y is moved into this view's space by subtracting the status bar height, e.g.
            // screen y 300 with a 72 px bar gives 228. On a listed model applyStatusBarOffset then
            // adds 12, giving 240.
            anchorY = location[1] - getStatusBarHeight();
            applyStatusBarOffset();

            cropRect = new RectF(anchorX, anchorY, anchorX + anchor.getWidth(), anchorY + anchor.getHeight());
            this.radius = DisplayUtils.dpToPx(getContext(), 20.0f);

            this.invalidate();
            anchorPoint = new Point(anchorX, anchorY);
        }

        return anchorPoint;
    }

    /**
     * Centers the hole using this view's own width and height. For example, a 1080 px wide view
     * and a 400 px anchor give x = 340. The result depends on this view having been laid out
     * first.
     */
    public final Point centerInParent(View anchor) {
        Point anchorPoint = null;
        if (anchor != null) {
            anchorView = anchor;
            outerRect = null;
            applyStatusBarOffset();

            anchorX = (this.getWidth() - anchor.getWidth()) / 2;
            anchorY = (this.getHeight() - anchor.getHeight()) / 2;

            cropRect = new RectF(anchorX, anchorY, anchorX + anchor.getWidth(), anchorY + anchor.getHeight());
            this.radius = DisplayUtils.dpToPx(getContext(), 16.0f);

            this.invalidate();
            anchorPoint = new Point(anchorX, anchorY);
        }

        return anchorPoint;
    }

    /**
     * Unlike alignToView, this keeps a border: it builds outerRect around the hole. The radius is
     * raised to the 16 dp value only while it still equals minRadius, so a radius set earlier
     * through setRadius or another align call is kept.
     */
    public final Point alignWithOffset(View anchor, int[] offsets) {
        if (anchor == null) return null;

        if (radius == minRadius) {
            this.radius = DisplayUtils.dpToPx(getContext(), 16.0f);
        }

        cropRects = null;

        // With a 6 px borderWidth, padding is 4. A 100x50 anchor at (10, 200) then gives outerRect
        // (6, 196, 114, 254).
        int padding = borderWidth - 2;
        anchorView = anchor;

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // Use offsets if the view's location is unclear (e.g., (0, 0))
        if (location[0] == 0 && location[1] == 0 && offsets != null && offsets.length == 2) {
            location = offsets;
        }

        anchorX = location[0];
        anchorY = location[1] - getStatusBarHeight();
        applyStatusBarOffset();

        // Create the expanded rectangle
        expandedRect = new RectF(anchorX, anchorY, anchorX + anchor.getWidth(), anchorY + anchor.getHeight());

        // Create the outer rectangle with padding
        outerRect = new RectF(
                anchorX - padding,
                anchorY - padding,
                anchorX + anchor.getWidth() + padding,
                anchorY + anchor.getHeight() + padding
        );

        // Create the crop rectangle (same as expanded)
        cropRect = new RectF(anchorX, anchorY, anchorX + anchor.getWidth(), anchorY + anchor.getHeight());

        this.invalidate();

        return new Point(anchorX, anchorY);
    }


    /**
     * Builds one hole and one border per view. Existing lists are reused and cleared, so
     * rectangles from an earlier call are dropped. Neither cropRect nor radius is touched here.
     * Returns the first view's corner, or null when the list is null or empty.
     */
    public final Point alignToViews(List<View> anchors) {
        Point anchorPoint = null;
        if (anchors != null && anchors.size() != 0) {
            ArrayList dst;
            if (cropRects == null) {
                dst = new ArrayList();
                cropRects = dst;
            } else {
                dst = cropRects;
                dst.clear();
            }
            if (borderRects == null) {
                dst = new ArrayList();
                borderRects = dst;
            } else {
                dst = borderRects;
                dst.clear();
            }

            final int padding = borderWidth - 2;

            for (View anchor : anchors) {
                final int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                final int view_x = location[0];
                final int view_y = location[1] - getStatusBarHeight();
                // statusBarOffset is used as it stands here: 12, unless applyStatusBarOffset has
                // already raised it on this device.
                if (isSpecialDevice()) {
                    View view = anchor;
                    final RectF rect = new RectF(view_x, (view_y + statusBarOffset),
                            view_x + view.getWidth(),
                            view_y + statusBarOffset + view.getHeight());
                    this.cropRects.add(rect);
                    this.borderRects.add(new RectF(
                            view_x - padding,
                            view_y + statusBarOffset - padding,
                            view_x + view.getWidth() + padding,
                            view_y + statusBarOffset + view.getHeight() + padding
                    ));
                } else {
                    final RectF rect = new RectF(view_x, view_y, view_x + anchor.getWidth(), view_y + anchor.getHeight());
                    this.cropRects.add(rect);
                    this.borderRects.add(new RectF(
                            view_x - padding,
                            view_y - padding,
                            view_x + anchor.getWidth() + padding,
                            view_y + anchor.getHeight() + padding
                    ));
                }

                // Only the first view's adjusted corner is returned; later views just add
                // rectangles.
                if (anchorPoint == null) {
                    anchorPoint = new Point(view_x, isSpecialDevice() ? (view_y + statusBarOffset) : view_y);
                }
            }

            this.invalidate();
        }

        return anchorPoint;
    }

    /**
     * Pill-shaped hole: the radius is half the hole height, cut down to an int. A 49 px tall
     * anchor gives a radius of 24.
     */
    public final Point alignToViewWithRadius(View anchor) {
        Point anchorPoint = null;
        if (anchor != null) {
            cropRects = null;
            int padding = borderWidth - 2;
            anchorView = anchor;

            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            anchorX = location[0];
            anchorY = location[1] - getStatusBarHeight();
            applyStatusBarOffset();

            expandedRect = new RectF(anchorX, anchorY, anchorX + anchor.getWidth(), anchorY + anchor.getHeight());
            outerRect = new RectF(
                    anchorX - padding,
                    anchorY - padding,
                    anchorX + anchor.getWidth() + padding,
                    anchorY + anchor.getHeight() + padding
            );

            cropRect = new RectF(anchorX, anchorY, anchorX + anchor.getWidth(), anchorY + anchor.getHeight());
            radius = (int) (cropRect.height() / 2);

            this.invalidate();
            anchorPoint = new Point(anchorX, anchorY);
        }

        return anchorPoint;
    }

    /**
     * Adds to anchorY, so it has to run after anchorY is assigned. On models not matched by
     * isSpecialDevice it changes nothing.
     */
    public final void applyStatusBarOffset() {
        if (isSpecialDevice()) {
            String deviceModel = Build.MODEL;

            // Adjust statusBarOffset based on the device model
            if (TextUtils.equals(deviceModel, "Pixel 8a")) {
                statusBarOffset = 30;
            }

            // Apply statusBarOffset
            anchorY += statusBarOffset;
        }
    }

    /**
     * Returns the field itself, so a caller that changes it alters the next draw.
     */
    public RectF getCropViewRect() {
        return cropRect;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.getContext() instanceof MainActivity) return;
        boolean status = getContext() instanceof Activity;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect;
        Iterator cropIterator;
        if (cropRects != null) {
            // The colour is set again here because the cut-out step below leaves the paint white.
            this.fillPaint.setColor(getContext().getColor(R.color.mask_color));
            canvas.drawRect(this.screenRect, this.fillPaint);
            // SRC_OUT keeps the source only where the destination is empty and clears the
            // destination under the source. Drawing a white shape over the mask therefore erases
            // that shape and leaves a hole.
            this.fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            this.fillPaint.setColor(-1);
            cropIterator = this.cropRects.iterator();

            while (cropIterator.hasNext()) {
                rect = (RectF) cropIterator.next();
                canvas.drawRoundRect(rect, (float) this.radius, (float) this.radius, this.fillPaint);
            }

            // The xfermode is cleared so the border strokes, and the next frame's mask rectangle,
            // draw normally.
            this.fillPaint.setXfermode((PorterDuffXfermode) null);
            /* Show border around crop */
            if (borderRects != null) {
                Iterator borderIterator = this.borderRects.iterator();

                while (borderIterator.hasNext()) {
                    rect = (RectF) borderIterator.next();
                    this.strokePaint.setColor(getContext().getColor(R.color.border_color));
                    this.strokePaint.setStrokeWidth((float) this.borderWidth);
                    canvas.drawRoundRect(rect, (float) this.radius, (float) this.radius, this.strokePaint);
                }
            }
        } else {
            // With no rectangle set, no mask is drawn at all.
            if (cropRect == null) return;
            fillPaint.setColor(getContext().getColor(R.color.mask_color));
            canvas.drawRect(screenRect, fillPaint);
            fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            fillPaint.setColor(-1);
            canvas.drawRoundRect(this.cropRect, (float) this.radius, (float) this.radius, this.fillPaint);
            fillPaint.setXfermode((PorterDuffXfermode) null);

            // Only alignWithOffset and alignToViewWithRadius set these rects. alignToView and
            // centerInParent clear outerRect.
            if (expandedRect != null && outerRect != null) {
                strokePaint.setColor(getContext().getColor(R.color.border_color));
                strokePaint.setStrokeWidth((float) this.borderWidth);
                canvas.drawRoundRect(outerRect, (float) this.radius, (float) this.radius, this.strokePaint);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // onClick fires for every event inside a cut-out, not only on release. In multi-rect mode
        // cropRects are tested instead of cropRect.
        boolean inside = this.cropRect != null && this.cropRect.contains(x, y);
        if (this.cropRects != null) {
            inside = false;
            for (Object r : this.cropRects) {
                if (((RectF) r).contains(x, y)) inside = true;
            }
        }
        // Returning true consumes the event. Touches outside every hole, or any touch with no
        // listener set, go to the default View handling.
        if (inside && this.listener != null) {
            this.listener.onClick();
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops click reports.
     */
    public void setOnClickCropViewListener(CropViewBackgroundView.OnCropViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds until the next call that sets the radius. alignToViews leaves it unchanged, and
     * alignWithOffset keeps it unless it equals minRadius.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public interface OnCropViewClickListener {
        void onClick();
    }
}
