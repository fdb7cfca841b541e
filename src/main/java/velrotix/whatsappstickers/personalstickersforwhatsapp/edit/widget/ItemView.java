/*
 * Draws the stickers, text and image items held in the shared ItemHolder and turns touches into
 * selection, dragging, handle actions, rotation and scaling of the selected item. onDraw paints
 * the items in list order. It then places handle icons at the selected item's mappedPoints and
 * records each icon's rectangle, which handleTouchDown later hit-tests. onTouchEvent runs a
 * per-gesture state machine over fields such as touchAnchor, rotationAnchor, touchMode and
 * cropHelper's snap flags, then passes the event to the AdChoices detector, whose callbacks reach
 * onTwoFingerScroll, onTwoFingerScale and ScaleListener. A plain tap is settled 200 ms after its
 * up by longPressRunnable, which reads the state the up left behind.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget;

import androidx.core.view.ViewCompat;

import app.image.ArrayGeometryKt;
import app.image.DisplayUtils;
import app.image.ImageUtils;
import app.image.Logger;

import gesture.AdChoices;
import gesture.DetectorInitTask;
import gesture.MultiTouchListener;
import gesture.ScaleGestureHelper;

import app.imageedit.item.EmojiStickerItem;
import app.imageedit.item.ImageItem;
import app.imageedit.item.ItemHolder;
import app.imageedit.item.StickerItem;
import app.imageedit.item.TextItem;
import app.settings.AppPrefs;

import snap.CropHelper;
import rotate.RotateHelper;
import androidx.core.content.ContextCompat;
import config.JsonUtil;
import listener.AttachStatusListener;
import app.imageedit.crop.CropFilter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

/**
 * Implements MultiTouchListener so that both AdChoices detectors can call back into the two-finger
 * handlers below.
 */
public class ItemView extends View implements MultiTouchListener {
    private static final String TAG = "ItemView";
    public final Context context;
    /**
     * Shared ItemHolder singleton: the order of its items list is the draw order, and this view
     * picks the selected item by setting its selectedIndex and the item's selected flag.
     */
    public final ItemHolder itemManager;
    /**
     * Hit rectangles of the handle icons, rewritten whenever onDraw draws the icons and read by
     * handleTouchDown; an empty rectangle means that handle cannot be hit.
     */
    public final RectF topRightRect = new RectF();
    public final RectF bottomRightRect = new RectF();
    public final RectF bottomLeftRect = new RectF();
    public final RectF flipHandleRect = new RectF();
    public final RectF topLeftRect = new RectF();
    public final RectF extraRect = new RectF();
    /**
     * Adds the anti-alias and bitmap-filter flags to every draw made through the canvas.
     */
    public final PaintFlagsDrawFilter drawFilter;
    public final Paint paint;
    public final AdChoices gestureDetector;
    /**
     * Point of the last up event; (-1, -1) means no tap is waiting for longPressRunnable.
     */
    public final PointF lastTouchPoint = new PointF();
    public final Bitmap topRightIcon;
    public final Bitmap bottomRightIcon;
    public final Bitmap bottomLeftIcon;
    public final Bitmap flipIcon;
    public final Bitmap topLeftIcon;
    public final Bitmap extraIcon;
    /**
     * 0.7 dp inset used to keep the thirds lines inside the canvas edges.
     */
    public final float handleInset;
    public int applyCutoutBgMode;
    public int viewHeight;
    public int displayWidth;
    public Uri applyCustomBgUri;
    public Uri applyOnlineImagePath;
    public int applyGradientDrawableId;
    public int applyBgColor;
    public final int bgColor = -20;
    public CropFilter applyCropFilter;
    public String applyPackageName;
    public int displayHeight;
    /**
     * While true, onDraw returns before drawing anything.
     */
    public boolean isUpdatingBgBitmap;
    public float lastTouchY;
    public float downTouchY;
    /**
     * Cached copy of itemManager.getSelectedItem(), refreshed on down, on up and in
     * longPressRunnable.
     */
    public StickerItem selectedItem;
    /**
     * When set, onTouchEvent consumes every event without acting on it.
     */
    public boolean isLocked;
    /**
     * Blocks selection on down and on tap: selectedItem becomes null and touchMode 0, and
     * longPressRunnable only clears its state.
     */
    public boolean lockSelection;
    /**
     * Set when the down landed on a handle, so the up is not treated as a selection tap.
     */
    public boolean isItemTouched;
    /**
     * Routes all touches to multiTouchDetector, and makes both two-finger handlers return early.
     */
    public boolean inEditStickerItemMode;
    /**
     * Selection at the moment of the last down; selectItemAt reports success when this is
     * non-null, even on a miss.
     */
    public StickerItem itemAtDown;
    /**
     * lastTouchX/Y hold the last position accepted as movement and downTouchX/Y the down position;
     * all four are zeroed after each up, and a move that sees 0, 0 replays the down.
     */
    public float lastTouchX;
    public float downTouchX;
    /**
     * True when this up came less than 200 ms after the previous up.
     */
    public boolean isQuickTap = false;
    public long lastTapTime = 0;
    /**
     * Distance from the touch to the item center at the previous move of a bottom-right handle
     * drag; 0 means the next move only records a distance.
     */
    public float scaleBaseDistance = 1f;
    /**
     * Fixed at construction from the device and GPU lists; when false, invalidate never switches
     * the view to a hardware layer.
     */
    public final boolean hardwareAccelerated;
    /**
     * Non-null while the bottom-right handle is being dragged, which selects the rotate-and-scale
     * branch of ACTION_MOVE.
     */
    public PointF rotationAnchor;
    /**
     * Pointers seen in the current gesture; it counts up on each pointer down and is not lowered
     * on pointer up, so once a gesture has used two fingers it stays that way until the up.
     */
    public int touchPointerCount;
    public boolean onlyStickerItem;
    /**
     * Angle from the item center to the touch at the previous move, in the units
     * ArrayGeometryKt.angleBetween returns.
     */
    public float startAngle = 0f;
    public AdChoices multiTouchDetector;
    public final Runnable longPressRunnable;
    public boolean deselectPending;
    public final RectF canvasRect = new RectF();
    public final Rect srcRect;
    public final Rect dstRect = new Rect();
    /**
     * 1 when the down selected an item and moves should drag it, 0 otherwise.
     */
    public int touchMode;
    /**
     * Dash length and line width of the grids: twice the display density, at least 2 px.
     */
    public final float strokeWidthPx;
    /**
     * Start of the current drag step; each drag move measures dx, dy from here and then moves the
     * anchor to the touch.
     */
    public final PointF touchAnchor = new PointF(-1f, -1f);
    /**
     * Set when the down hit the top-left handle; the up then calls onDoubleTapItemAction instead
     * of handling a tap.
     */
    public boolean isCutoutDragging = false;
    public CutoutViewActionListener cutoutListener;
    /**
     * Shows the dashed cross over the selected item; set to true while a rotation is not snapped
     * and cleared after each up.
     */
    public boolean showGrid = false;
    /**
     * Holds the center and edge snap flags and the accumulated drag distances for one drag;
     * reset() clears them on every up.
     */
    public final CropHelper cropHelper;
    /**
     * Converts a requested rotation into the amount actually applied, and reports through snapped
     * whether it locked on.
     */
    public final RotateHelper rotateHelper = new RotateHelper();
    public final Paint gridPaint = new Paint();
    /**
     * Set after any drag move, so the following up is not treated as a tap.
     */
    public boolean isDragging;
    /**
     * Set once the touch strays more than 4 px on either axis from the last accepted point.
     */
    public boolean hasMoved;
    /**
     * Time of the down; moves within 50 ms of it change nothing.
     */
    public long downTime;
    /**
     * Forces a software layer at the next invalidate, overriding hardwareAccelerated.
     */
    public boolean forbidHardAcc;
    /**
     * True during a drag or a handle rotation; onDraw hides the handles while it is set.
     */
    public boolean isMoving = false;
    /**
     * Whether the current gesture translated, scaled or rotated anything; cleared at each down and
     * each up.
     */
    public boolean isTransformed = false;
    public float currentAngle = 0f;
    public boolean enableShowAlphaBitmap;
    public final Paint borderPaint = new Paint();

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Paint(1);
        this.handleInset = DisplayUtils.dp(context, 0.7f);
        context.getResources().getDimensionPixelSize(2131165754);
        this.enableShowAlphaBitmap = true;
        // Resolves the tap selection once the double-tap window has passed
        longPressRunnable = new Runnable() {
            @Override
            public void run() {
                // Nothing is resolved when selection is locked, the gesture used two fingers, the
                // item was dragged or no up point was recorded; only the tap state is cleared.
                if (lockSelection || touchPointerCount >= 2 || isDragging || lastTouchPoint.x < 0 || lastTouchPoint.y < 0) {
                    selectedItem = itemManager.getSelectedItem();
                    if (deselectPending) {
                        itemManager.getSelectedItem();
                    }
                    deselectPending = false;
                    rotationAnchor = null;
                    lastTouchPoint.set(-1f, -1f);
                    isQuickTap = false;
                    return;
                }
                float x = lastTouchPoint.x;
                float y = lastTouchPoint.y;

                boolean hasValidSelection = false;
                StickerItem prevSelected = itemManager.getSelectedItem();
                // Hit-testing runs only if something was selected at the down or nothing is
                // selected now; otherwise the current selection stands.
                if (itemAtDown != null || prevSelected == null) {
                    // A handle hit at the down has already acted, so the tap selects nothing.
                    if (!isItemTouched) {
                        // A quick second tap inside a selected text item keeps that selection,
                        // which leads to the edit callback below.
                        if (prevSelected != null && isQuickTap && prevSelected.contains(touchAnchor.x, touchAnchor.y)
                                && prevSelected instanceof TextItem) {
                            hasValidSelection = true;
                        } else {
                            // Every item containing the up point is collected, not just the
                            // topmost one.
                            ArrayList<Integer> hit_indices = new ArrayList<>();
                            for (int i = 0; i < itemManager.items.size(); i++) {
                                if (itemManager.items.get(i).contains(x, y)) {
                                    hit_indices.add(i);
                                }
                            }
                            // A single hit is selected whatever selectedIndex was before.
                            if (hit_indices.size() == 1) {
                                hasValidSelection = true;
                                itemManager.selectedIndex = hit_indices.get(0);
                                itemManager.items.get(itemManager.selectedIndex).selected = true;
                            } else if (hit_indices.size() != 0) {
                                hasValidSelection = true;
                                int i1 = hit_indices.indexOf(itemManager.selectedIndex);
                                if (i1 < hit_indices.size() && i1 >= 0) {
                                    itemManager.selectedIndex = hit_indices.get(i1);
                                } else {
                                    itemManager.selectedIndex = hit_indices.get(0);
                                }
                                itemManager.items.get(itemManager.selectedIndex).selected = true;
                            } else {

                                // A tap on empty space sets selectedIndex 0 and flags only
                                // ImageItem entries as selected; in onlyStickerItem mode the
                                // selection is left unchanged.
                                if (!onlyStickerItem) {
                                    itemManager.selectedIndex = 0;
                                    for (StickerItem it : itemManager.items) {
                                        if (it instanceof ImageItem) {
                                            it.selected = true;
                                        } else {
                                            it.selected = false;
                                        }
                                    }
                                }
                                invalidate();
                            }
                        }
                    }
                } else {
                    hasValidSelection = true;
                }

                Logger.debug("ItemView", "checkItemSelectionUp =" + hasValidSelection);
                selectedItem = itemManager.getSelectedItem();
                // A quick tap that lands inside the selected item opens it for editing through
                // onClickEditItemAction and ends the run here.
                if ((hasValidSelection && isQuickTap && selectedItem.contains(touchAnchor.x, touchAnchor.y))) {
                    removeCallbacks(longPressRunnable);

                    if (cutoutListener != null) {
                        cutoutListener.onClickEditItemAction(selectedItem);
                    }
                    return;

                } else if (hasValidSelection && itemAtDown == selectedItem && !isQuickTap) {
                    deselectPending = true;
                }

                if (deselectPending) {
                    itemManager.getSelectedItem();
                }
                deselectPending = false;
                rotationAnchor = null;
                lastTouchPoint.set(-1f, -1f);
                isQuickTap = false;
            }
        };
        this.itemManager = ItemHolder.getInstance();
        // Handle icons are decoded once and recycled by release(); each icon's size sets the size
        // of its hit rectangle.
        this.topRightIcon = ImageUtils.decodeResourceSafe(getResources(), 2131231031);

        this.bottomRightIcon = ImageUtils.decodeResourceSafe(getResources(), 2131231035);
        this.bottomLeftIcon = ImageUtils.decodeResourceSafe(getResources(), 2131231030);
        this.flipIcon = ImageUtils.decodeResourceSafe(getResources(), 2131231032);
        this.topLeftIcon = ImageUtils.decodeResourceSafe(getResources(), 2131231036);
        this.extraIcon = ImageUtils.decodeResourceSafe(getResources(), 2131231033);


        this.srcRect = new Rect();
        // Example: density 1.5 gives 3 px; density 0.75 gives 1.5, which is raised to 2.
        float strokeWidth = context.getResources().getDisplayMetrics().density * 2f;
        if (strokeWidth < 2f) {
            strokeWidth = 2f;
        }
        this.strokeWidthPx = strokeWidth;


        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(strokeWidthPx);
        gridPaint.setColor(getResources().getColor(2131099718));
        // Both CropHelper arguments are 5 dp.
        cropHelper = new CropHelper(DisplayUtils.dp(context, 5f), DisplayUtils.dp(context, 5f));


        this.context = context;


        // Flags 3 is ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG, added to every draw made through this
        // filter.
        drawFilter = new PaintFlagsDrawFilter(0, 3);

        paint = new Paint(3);
        paint.setAntiAlias(true);

        ScaleListener scaleListener = new ScaleListener();
        // DetectorInitTask prepares the detector on AsyncTask's background executor, while this
        // view registers itself as touchListener and ScaleListener as scaleListener.
        AdChoices gestureDetector = new AdChoices(context);
        AsyncTask.execute(new DetectorInitTask(gestureDetector));
        gestureDetector.touchListener = this;
        gestureDetector.scaleListener = scaleListener;
        this.gestureDetector = gestureDetector;

        // Hardware acceleration stays off on black-listed devices and GPUs
        boolean inBlackList = false;
        // The device list arrives as a JSON array string; when it is empty, a built-in one-entry
        // list is parsed instead. A model matches when Build.MODEL or Build.DEVICE starts with an
        // entry.
        String deviceBlackList = JsonUtil.getString(context, null, "HWAccelerationDeviceBlackList", "");
        String deviceJson = TextUtils.isEmpty(deviceBlackList) ? "[\"Lenovo S968t\"]" : deviceBlackList;
        try {
            JSONArray array = new JSONArray(deviceJson);
            for (int i = 0; i < array.length(); i++) {
                String model = array.getString(i);
                if (Build.MODEL.startsWith(model) || Build.DEVICE.startsWith(model)) {
                    inBlackList = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!inBlackList) {
            // Checked only if the device list found no match. GPU entries match as
            // case-insensitive substrings of the gpuModel preference, and blank entries are
            // skipped.
            String gpuBlackList = JsonUtil.getString(context, null, "HWAccelerationGPUBlackList", "");
            String gpuJson = TextUtils.isEmpty(gpuBlackList) ? "[\"Adreno 330\"]" : gpuBlackList;
            try {
                JSONArray array = new JSONArray(gpuJson);
                String gpuModel = AppPrefs.getPrefs(context).getString("gpuModel", "");
                for (int i = 0; i < array.length(); i++) {
                    String gpu = array.getString(i);
                    if (!gpu.isEmpty() && gpuModel.toLowerCase().contains(gpu.toLowerCase())) {
                        inBlackList = true;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (inBlackList) {
            Logger.debug("HardwareAccelerationUtils", "unsupported hw acceleration: InHWAccelerationBlackList");
        } else {
            Logger.debug("HardwareAccelerationUtils", "the model supported hw acceleration");
        }
        hardwareAccelerated = !inBlackList;
        // This is also the layer type that invalidate restores once forbidHardAcc is cleared.
        if (hardwareAccelerated) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        // Thin white stroke with a drop shadow; alpha (int) (0.7 * 255) comes to 178 of 255.
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(DisplayUtils.dp(context, 0.7f));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setShadowLayer(2f, 1f, 1f, ContextCompat.getColor(context, 2131099705));
        borderPaint.setAlpha((int) (0.7 * 255));

    }



    /**
     * Detector callback: with two or more pointers, moves the selected item by the scroll
     * distances as given, unless editing mode is on or nothing is selected.
     */
    @Override
    public final void onTwoFingerScroll(MotionEvent e, float distanceX, float distanceY) {
        if (e.getPointerCount() <= 1) {
            return;
        }

        if (inEditStickerItemMode) {
            return;
        }
        if (!itemManager.hasSelection()) {
            return;
        }

        StickerItem item = itemManager.getSelectedItem();
        item.translate(distanceX, distanceY);
        isTransformed = true;

    }

    /**
     * Pinch-scales the selected item, dropping any step that would push its scale ratio above 10
     * times or below 0.2 times unitScale. Example: unitScale 1, ratio 9.5 and factor 1.1 give
     * 10.45, so that step is dropped and the ratio stays at 9.5.
     */
    @Override
    public final void onTwoFingerScale(MotionEvent e, float scaleFactor, float focusX, float focusY) {
        if (e.getPointerCount() == 1) {
            return;
        }

        if (!itemManager.hasSelection() || inEditStickerItemMode) {
            return;
        }
        StickerItem item = itemManager.getSelectedItem();
        if (item == null) {
            return;
        }
        if (scaleFactor > 1f && (item.getScaleRatio() * scaleFactor > item.unitScale * 10d)) {
            return;
        }
        if (item.getScaleRatio() * scaleFactor < item.unitScale * 0.2f) {
            return;
        }
        isTransformed = true;

        // A pinch focused outside the span of mappedPoints[0] to [2] across and [1] to [7] down
        // scales around the point at [8], [9], which handleTouchDown also uses as the item's
        // origin; otherwise it scales around the fingers.
        if (focusX < item.mappedPoints[0]
                || focusX > item.mappedPoints[2]
                || focusY < item.mappedPoints[1]
                || focusY > item.mappedPoints[7]) {
            item.scale(scaleFactor, item.mappedPoints[8], item.mappedPoints[9]);
        } else {
            item.scale(scaleFactor, focusX, focusY);
        }

    }


    /**
     * Hit-tests from the end of items, which onDraw paints last and therefore on top, and selects
     * the first item that contains x, y. Returns true on a hit; on a miss it returns true only
     * when itemAtDown is non-null.
     */
    public final boolean selectItemAt(float x, float y, StickerItem itemAtDown) {
        for (int i = itemManager.items.size() - 1; i >= 0; i--) {
            StickerItem item = itemManager.items.get(i);

        }

        for (int i = itemManager.items.size() - 1; i >= 0; i--) {
            StickerItem item = itemManager.items.get(i);
            if (item.contains(x, y)) {

                // A non-image hit is moved from its old slot to the end of the list so it is drawn
                // last.
                if (!(itemManager.items.get(i) instanceof ImageItem)) {
                    // Example: for items [image, textA, textB] and a tap on textA only, index 2
                    // misses and index 1 hits; textA moves to the end, giving [image, textB,
                    // textA], and selectedIndex becomes 2.
                    if (i != 0) {
                        StickerItem image = itemManager.items.get(i);
                        if (itemManager.items.size() != 0) {
                            itemManager.items.remove(i);
                        }
                        itemManager.items.add(image);
                    }
                    i = itemManager.items.size() - 1;
                }

                itemManager.selectedIndex = i;
                item.selected = true;
                return true;
            }
        }
        return itemAtDown != null;
    }

    /**
     * Draws the bottom-left icon centered on mappedPoints[6], [7] for selected text or emoji items
     * and stores its bounds in bottomLeftRect, which handleTouchDown treats as the copy handle.
     */
    public final void drawBottomLeftIcon(Canvas canvas, StickerItem item) {
        if (!item.selected) {
            return;
        }
        if (!(item instanceof TextItem) && !(item instanceof EmojiStickerItem)) {
            return;
        }
        bottomLeftRect.setEmpty();
        float startPointX = item.mappedPoints[6];
        float startPointY = item.mappedPoints[7];
        float offsetX = bottomLeftIcon.getWidth() / 2.0f;
        float offsetY = bottomLeftIcon.getHeight() / 2.0f;
        float left = startPointX - offsetX;
        float top = startPointY - offsetY;
        canvas.drawBitmap(bottomLeftIcon, left, top, null);
        bottomLeftRect.set(left, top, left + bottomLeftIcon.getWidth(),
                top + bottomLeftIcon.getHeight());
    }

    /**
     * Draws a dashed cross centered on the item. lineCount segments of strokeWidthPx span 60% of
     * the shorter edge, and only the even segments are drawn. Example: edges 200 and 250 with 3 px
     * strokes give maxSize 120 and 40 segments, so 20 dashes run from center.x - 60 to center.x +
     * 57, and the same up and down.
     */
    public final void drawGrid(Canvas canvas, StickerItem item) {
        if (!showGrid) {
            return;
        }


        float maxSize = Math.min(item.getBottomEdgeLength(), item.getTopEdgeLength()) * 0.6f;
        PointF centerPoint = item.getCenterPoint();
        int lineCount = (int) (maxSize / strokeWidthPx);
        float gridStartX = centerPoint.x - maxSize / 2f;
        float gridStartY = centerPoint.y - maxSize / 2f;
        for (int i = 0; i < lineCount; i++) {
            if (i % 2 == 0) {
                float startX = gridStartX + i * strokeWidthPx;
                float startY = centerPoint.y;
                float stopX = gridStartX + (i + 1) * strokeWidthPx;
                float stopY = centerPoint.y;
                canvas.drawLine(startX, startY, stopX, stopY, gridPaint);
            }
        }
        for (int j = 0; j < lineCount; j++) {
            if (j % 2 == 0) {
                float startX = centerPoint.x;
                float startY = gridStartY + j * strokeWidthPx;
                float stopX = centerPoint.x;
                float stopY = gridStartY + (j + 1) * strokeWidthPx;
                canvas.drawLine(startX, startY, stopX, stopY, gridPaint);
            }
        }
    }

    /**
     * Same dashed cross as drawGrid, but around a given center and size, so that onDraw can place
     * it at the middle of the canvas.
     */
    public final void drawGridLines(Canvas canvas, PointF centerPoint, int maxSize, Paint gridPaint) {
        int lineCount = (int) (maxSize / strokeWidthPx);
        float gridStartX = centerPoint.x - maxSize / 2f;
        float gridStartY = centerPoint.y - maxSize / 2f;
        for (int i = 0; i < lineCount; i++) {
            if (i % 2 == 0) {
                float startX = gridStartX + i * strokeWidthPx;
                float startY = centerPoint.y;
                float stopX = gridStartX + (i + 1) * strokeWidthPx;
                float stopY = centerPoint.y;
                canvas.drawLine(startX, startY, stopX, stopY, gridPaint);
            }
        }
        for (int j = 0; j < lineCount; j++) {
            if (j % 2 == 0) {
                float startX = centerPoint.x;
                float startY = gridStartY + j * strokeWidthPx;
                float stopX = centerPoint.x;
                float stopY = gridStartY + (j + 1) * strokeWidthPx;
                canvas.drawLine(startX, startY, stopX, stopY, gridPaint);
            }
        }
    }

    /**
     * Places the top-right icon centered on mappedPoints[2], [3] for selected text or emoji items;
     * handleTouchDown treats its rectangle as the delete handle.
     */
    public final void drawTopRightIcon(Canvas canvas, StickerItem item) {
        if (!item.selected) {
            return;
        }
        if (!(item instanceof TextItem) && !(item instanceof EmojiStickerItem)) {
            return;
        }
        topRightRect.setEmpty();
        float vertexX = item.mappedPoints[2];
        float vertexY = item.mappedPoints[3];
        float offsetX = topRightIcon.getWidth() / 2.0f;
        float offsetY = topRightIcon.getHeight() / 2.0f;
        float left = vertexX - offsetX;
        float top = vertexY - offsetY;
        canvas.drawBitmap(topRightIcon, left, top, null);
        topRightRect.set(left, top, left + topRightIcon.getWidth(), top
                + topRightIcon.getHeight());
    }

    /**
     * Besides requesting a redraw, reapplies the layer type: forbidHardAcc forces software, and
     * hardware comes back only on devices that passed the lists at construction. setLayerType is
     * called only when the type would change.
     */
    @Override
    public final void invalidate() {
        super.invalidate();
        if (forbidHardAcc) {
            if (getLayerType() != LAYER_TYPE_SOFTWARE) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            }
        } else if (hardwareAccelerated && getLayerType() != LAYER_TYPE_HARDWARE) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }
    }

    /**
     * Flip icon centered on mappedPoints[6], [7], the same spot as the bottom-left icon. onDraw
     * draws it only for emoji items and the bottom-left icon only for text items, so only one of
     * the two rectangles is set in a frame. A down on it calls mirrorItem.
     */
    public final void drawFlipIcon(Canvas canvas, StickerItem item) {
        if (!item.selected) {
            return;
        }
        flipHandleRect.setEmpty();
        float vertexX = item.mappedPoints[6];
        float vertexY = item.mappedPoints[7];
        float offsetX = flipIcon.getWidth() / 2.0f;
        float offsetY = flipIcon.getHeight() / 2.0f;
        float left = vertexX - offsetX;
        float top = vertexY - offsetY;
        canvas.drawBitmap(flipIcon, left, top, null);
        flipHandleRect.set(left, top, left + flipIcon.getWidth(), top
                + flipIcon.getHeight());
    }

    /**
     * Bottom-right icon at mappedPoints[4], [5] for any selected item; grabbing it starts the
     * rotate-and-scale drag.
     */
    public final void drawBottomRightIcon(Canvas canvas, StickerItem item) {
        if (!item.selected) {
            return;
        }
        bottomRightRect.setEmpty();
        float vertexX = item.mappedPoints[4];
        float vertexY = item.mappedPoints[5];
        float offsetX = bottomRightIcon.getWidth() / 2.0f;
        float offsetY = bottomRightIcon.getHeight() / 2.0f;
        float left = vertexX - offsetX;
        float top = vertexY - offsetY;
        canvas.drawBitmap(bottomRightIcon, left, top, null);
        bottomRightRect.set(left, top, left + bottomRightIcon.getWidth(), top
                + bottomRightIcon.getHeight());
    }

    /**
     * Top-left icon at mappedPoints[0], [1], drawn only for text items; a down on it sets
     * isCutoutDragging.
     */
    public final void drawTopLeftIcon(Canvas canvas, StickerItem item) {
        if (!item.selected) {
            return;
        }
        if (!(item instanceof TextItem)) {
            return;
        }
        topLeftRect.setEmpty();
        float vertexX = item.mappedPoints[0];
        float vertexY = item.mappedPoints[1];
        float offsetX = topLeftIcon.getWidth() / 2.0f;
        float offsetY = topLeftIcon.getHeight() / 2.0f;
        float left = vertexX - offsetX;
        float top = vertexY - offsetY;
        canvas.drawBitmap(topLeftIcon, left, top, null);
        topLeftRect.set(left, top, left + topLeftIcon.getWidth(), top
                + topLeftIcon.getHeight());
    }

    /**
     * Runs the per-gesture state machine. The switch updates drag, rotation and tap state; a
     * second pass adjusts emoji items under the down point; then the event goes to gestureDetector
     * for two-finger handling and a frame is scheduled. It returns true in every case, so the view
     * receives the whole gesture.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {



        if (isLocked) {
            return true;
        }

        if (inEditStickerItemMode) {
            // Editing mode uses a separate detector, created on first use with maxScale 4, and
            // skips everything else in this method.
            if (multiTouchDetector == null) {
                multiTouchDetector = new AdChoices(context);
                multiTouchDetector.maxScale = 4.0f;
                multiTouchDetector.touchListener = this;
            }
            multiTouchDetector.handleTouch(event);
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps parent views from intercepting the gesture until the up allows it again.
                getParent().requestDisallowInterceptTouchEvent(true);
                isTransformed = false;
                touchPointerCount = 1;
                hasMoved = false;
                isDragging = false;
                isCutoutDragging = false;
                handleTouchDown(event);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Once this reaches 2, the MOVE branch stops single-finger work for the rest of
                // the gesture.
                touchPointerCount++;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchPointerCount < 2) {

                    // Both coordinates are zeroed after every up, so a move that arrives without a
                    // down in between replays the down logic first.
                    if (lastTouchX == 0 && lastTouchY == 0) {
                        handleTouchDown(event);
                    } else {
                        float currentX = event.getX();
                        float currentY = event.getY();
                        // Example: from (100, 100), a move to (103, 102) is ignored, while a move
                        // to (105, 100) becomes the new last point and sets hasMoved.
                        if (Math.abs(lastTouchX - currentX) > 4 || Math.abs(lastTouchY - currentY) > 4) {
                            lastTouchX = currentX;
                            lastTouchY = currentY;
                            hasMoved = true;
                        }


                        if (hasMoved && !isCutoutDragging) {
                            // Nothing moves when the finger is exactly back on the anchor or there
                            // is no selection.
                            if (touchAnchor.x == event.getX() && touchAnchor.y == event.getY()
                                    || !itemManager.hasSelection()) {

                            } else {

                                isMoving = true;
                                PointF pivot;
                                if (System.currentTimeMillis() - downTime <= 50) {

                                } else {
                                    deselectPending = false;
                                    StickerItem item = itemManager.getSelectedItem();
                                    PointF itemCenter = item.getCenterPoint();
                                    // Rotate-and-scale path, active after a down on the
                                    // bottom-right handle and skipped when two pointers are down.
                                    if (rotationAnchor != null && event.getPointerCount() != 2) {
                                        PointF rotateTouch = new PointF((int) event.getX(), (int) event.getY());
                                        pivot = itemCenter;
                                        currentAngle = ArrayGeometryKt.angleBetween(rotateTouch, pivot);
                                        float angleDelta = startAngle - currentAngle;
                                        // Angles wrap at 360, so a jump larger than 300 is read as
                                        // the short way round. Example: startAngle 350 and
                                        // currentAngle 5 give a delta of 345; sgn is -1, and the
                                        // delta becomes -15.
                                        if (Math.abs(angleDelta) > 300) {
                                            float sgn = -angleDelta / Math.abs(angleDelta);

                                            float updateAngle = sgn * (360f - Math.abs(angleDelta));
                                            angleDelta = updateAngle;


                                        }
                                        float snapAngle = item.getAngle();
                                        // rotateHelper may snap the rotation, and the rotate grid
                                        // shows only while it is not snapped. degree is kept
                                        // modulo 360.
                                        float snapDelta = rotateHelper.computeRotation(snapAngle, -angleDelta);
                                        boolean snap = rotateHelper.snapped;
                                        showGrid = !snap;
                                        if (snapDelta != 0) {
                                            item.degree = (item.degree + snapDelta) % 360;
                                        } else {
                                            item.degree = item.degree % 360;
                                        }
                                        // The item turns about its center by the snapped amount,
                                        // not by the raw delta.
                                        item.rotate(snapDelta, item.getCenterX(), item.getCenterY());
                                        float startX = item.mappedPoints[4];
                                        float startY = item.mappedPoints[5];
                                        PointF from = new PointF(startX - item.getCenterPoint().x, item.getCenterPoint().y - startY);
                                        startAngle = ArrayGeometryKt.angleOf(from);
                                        startAngle = currentAngle;
                                        // Scale follows the ratio of this move's distance to the
                                        // center over the previous move's distance. Example: 100
                                        // and then 110 scales the item by 1.1 around the center.
                                        float dx = event.getX() - pivot.x;
                                        float dy = event.getY() - pivot.y;
                                        float distance = (float) Math.sqrt(dx * dx + dy * dy);
                                        if (scaleBaseDistance != 0) {
                                            // Growing is always applied; shrinking is applied only
                                            // while both measured edges are at least 60, so a 58
                                            // px edge blocks any further shrinking.
                                            if (distance / scaleBaseDistance > 1f) {
                                                isTransformed = true;
                                                item.scale(distance / scaleBaseDistance, pivot.x, pivot.y);
                                            } else {
                                                isTransformed = true;
                                                if (item.getTopEdgeLength() >= 60 && item.getBottomEdgeLength() >= 60) {
                                                    item.scale(distance / scaleBaseDistance, pivot.x, pivot.y);
                                                }
                                            }
                                        }
                                        // This distance is the base for the next move; after a
                                        // handle down it starts at 0, so the first move only
                                        // records it.
                                        scaleBaseDistance = distance;
                                    } else if (touchMode == 1) {

                                        // A move with two pointers leaves the switch here, and the
                                        // detector's onTwoFingerScroll handles it.
                                        if (event.getPointerCount() == 2) {
                                            break;
                                        }
                                        isTransformed = true;
                                        // dx and dy are measured from the previous step, because
                                        // touchAnchor is reset to the touch at the end of each
                                        // step.
                                        float dx = event.getX() - touchAnchor.x;
                                        float dy = event.getY() - touchAnchor.y;

                                        // The item's bounding box is compared with getLayoutBounds
                                        // for centering, edge snapping and the clamp below.
                                        RectF canvasBounds = item.getLayoutBounds();
                                        RectF itemBounds = item.getBoundingRect();
                                        float centerDistX = (itemBounds.centerX() - canvasBounds.centerX());
                                        float centerDistY = (itemBounds.centerY() - canvasBounds.centerY());
                                        PointF snapOffset = new PointF(0f, 0f);

                                        // Snap to the canvas center
                                        boolean mSnapX = cropHelper.snapX;
                                        int mSnapRange = cropHelper.snapThreshold;
                                        int mDragThreshold = cropHelper.dragSlop;

                                        // Center snap on x: once the centers would come within
                                        // snapThreshold, the item jumps so they align exactly.
                                        // While snapped, dx only adds to sumDx, and the item holds
                                        // still until that total passes dragSlop. Example with
                                        // both at 10 px: centerDistX 12 and dx -4 give 8, so x
                                        // shifts by -12; later steps of -3, -4 and -4 hold the
                                        // item until sumDx reaches -11, and then it follows dx
                                        // again.
                                        if (!mSnapX) {
                                            if (Math.abs(centerDistX + dx) < mSnapRange) {
                                                snapOffset.x = -centerDistX;
                                                cropHelper.snapX = true;
                                                cropHelper.sumDx = 0;
                                                cropHelper.moveX = false;
                                            } else cropHelper.moveX = true;
                                        } else {
                                            cropHelper.sumDx += dx;
                                            if (Math.abs(centerDistX + dx) > mSnapRange) cropHelper.snapX = false;
                                            if (Math.abs(cropHelper.sumDx) > mDragThreshold)
                                                cropHelper.moveX = true;
                                        }

                                        // Same center snap on y, using sumDy and moveY.
                                        if (!cropHelper.snapY) {
                                            if (Math.abs(centerDistY + dy) < mSnapRange) {
                                                snapOffset.y = -centerDistY;
                                                cropHelper.snapY = true;
                                                cropHelper.sumDy = 0;
                                                cropHelper.moveY = false;
                                            } else cropHelper.moveY = true;
                                        } else {
                                            cropHelper.sumDy += dy;
                                            if (Math.abs(centerDistY + dy) > mSnapRange) cropHelper.snapY = false;
                                            if (Math.abs(cropHelper.sumDy) > mDragThreshold)
                                                cropHelper.moveY = true;
                                        }

                                        // On an axis whose center snap is not holding, the offset
                                        // becomes the raw finger movement.
                                        if (cropHelper.moveX) snapOffset.x = dx;
                                        if (cropHelper.moveY) snapOffset.y = dy;

                                        // Edge snapping runs only while at least one axis is free
                                        // of center snap, and only on such an axis.
                                        if (!cropHelper.snapY || !cropHelper.snapX) {
                                            // Snap to the canvas edges
                                            if (!cropHelper.snapX) {
                                                float distX = (itemBounds.left - canvasBounds.left);
                                                // Left edge: the same snap-and-hold scheme as the
                                                // center, sharing sumDxEdge and edgeMovedX with the
                                                // right edge.
                                                if (!cropHelper.snapLeft) {
                                                    if (Math.abs(distX + dx) < mSnapRange) {
                                                        snapOffset.x = -distX;
                                                        cropHelper.snapLeft = true;
                                                        cropHelper.sumDxEdge = 0;
                                                        cropHelper.edgeMovedX = false;
                                                    } else if (!cropHelper.snapRight) cropHelper.edgeMovedX = true;
                                                } else {
                                                    snapOffset.x = 0;
                                                    cropHelper.sumDxEdge += dx;
                                                    if (Math.abs(distX + dx) > mSnapRange) cropHelper.snapLeft = false;
                                                    if (Math.abs(cropHelper.sumDxEdge) > mDragThreshold) cropHelper.edgeMovedX = true;
                                                }

                                                // The right edge is tried only when it is not held
                                                // at the left and the widths differ; with equal
                                                // widths the left and right distances are the same,
                                                // and only the left edge is checked.
                                                if (itemBounds.width() != canvasBounds.width() && !cropHelper.snapLeft) {
                                                    distX = (itemBounds.right - canvasBounds.right);
                                                    if (!cropHelper.snapRight) {
                                                        if (Math.abs(distX + dx) < mSnapRange) {
                                                            snapOffset.x = -distX;
                                                            cropHelper.snapRight = true;
                                                            cropHelper.sumDxEdge = 0;
                                                            cropHelper.edgeMovedX = false;
                                                        } else cropHelper.edgeMovedX = true;
                                                    } else {
                                                        snapOffset.x = 0;
                                                        cropHelper.sumDxEdge += dx;
                                                        if (Math.abs(distX + dx) > mSnapRange) cropHelper.snapRight = false;
                                                        if (Math.abs(cropHelper.sumDxEdge) > mDragThreshold) cropHelper.edgeMovedX = true;
                                                    }
                                                }
                                            }

                                            if (!cropHelper.snapY) {
                                                float distY = (itemBounds.top - canvasBounds.top);
                                                if (!cropHelper.snapTop) {
                                                    if (Math.abs(distY + dy) < mSnapRange) {
                                                        snapOffset.y = -distY;
                                                        cropHelper.snapTop = true;
                                                        cropHelper.sumDyEdge = 0;
                                                        cropHelper.edgeMovedY = false;
                                                    } else if (!cropHelper.snapBottom) cropHelper.edgeMovedY = true;
                                                } else {
                                                    snapOffset.y = 0;
                                                    cropHelper.sumDyEdge += dy;
                                                    if (Math.abs(distY + dy) > mSnapRange) cropHelper.snapTop = false;
                                                    if (Math.abs(cropHelper.sumDyEdge) > mDragThreshold) cropHelper.edgeMovedY = true;
                                                }

                                                // The bottom edge follows the same rule: it is
                                                // checked only when the heights differ and the top
                                                // edge is not held.
                                                if (itemBounds.height() != canvasBounds.height()) {
                                                    if (!cropHelper.snapTop) {
                                                        distY = (itemBounds.bottom - canvasBounds.bottom);
                                                        if (!cropHelper.snapBottom && !cropHelper.snapTop) {
                                                            if (Math.abs(distY + dy) < mSnapRange) {
                                                                snapOffset.y = -distY;
                                                                cropHelper.snapBottom = true;
                                                                cropHelper.sumDyEdge = 0;
                                                                cropHelper.edgeMovedY = false;
                                                            } else cropHelper.edgeMovedY = true;
                                                        } else {
                                                            snapOffset.y = 0;
                                                            cropHelper.sumDyEdge += dy;
                                                            if (Math.abs(distY + dy) > mSnapRange) cropHelper.snapBottom = false;
                                                            if (Math.abs(cropHelper.sumDyEdge) > mDragThreshold) cropHelper.edgeMovedY = true;
                                                        }
                                                    }
                                                }
                                            }

                                            // An axis with a released edge that is not
                                            // center-snapped follows the finger.
                                            if (cropHelper.edgeMovedX && !cropHelper.snapX) snapOffset.x = dx;
                                            if (cropHelper.edgeMovedY && !cropHelper.snapY) snapOffset.y = dy;
                                        }



                                        // Clamp: an item wider or taller than 100 px keeps at
                                        // least 100 px inside the layout bounds on that axis,
                                        // overriding any snap. Example: bounds left 0, item right
                                        // 150 and dx -80 would leave 70, so x shifts by -50
                                        // instead and the right edge stops at 100.
                                        int minSize = 100;

                                        if (itemBounds.width() > minSize) {
                                            if (itemBounds.right + dx < canvasBounds.left + minSize) {

                                                snapOffset.x = (canvasBounds.left + minSize) - itemBounds.right;
                                            } else if (itemBounds.left + dx > canvasBounds.right - minSize) {

                                                snapOffset.x = (canvasBounds.right - minSize) - itemBounds.left;
                                            }
                                        }

                                        if (itemBounds.height() > minSize) {
                                            if (itemBounds.bottom + dy < canvasBounds.top + minSize) {

                                                snapOffset.y = (canvasBounds.top + minSize) - itemBounds.bottom;
                                            } else if (itemBounds.top + dy > canvasBounds.bottom - minSize) {

                                                snapOffset.y = (canvasBounds.bottom - minSize) - itemBounds.top;
                                            }
                                        }

                                        item.translate(snapOffset.x, snapOffset.y);
                                        boolean snapX = cropHelper.moveX;
                                        // The next step measures its movement from here.
                                        touchAnchor.set(event.getX(), event.getY());
                                        isDragging = true;
                                    }
                                    invalidate();
                                }
                            }
                        }
                    }
                }
                break;


            case MotionEvent.ACTION_CANCEL:
            // A cancel is handled exactly like an up.
            case MotionEvent.ACTION_UP:
                float currentX = event.getX();
                float currentY = event.getY();
                // Saved for longPressRunnable, which runs after this handler has returned.
                lastTouchPoint.set(currentX, currentY);
                // A gesture that started on the top-left handle ends with onDoubleTapItemAction
                // and no tap handling.
                if (isCutoutDragging && cutoutListener != null) {

                    StickerItem item = itemManager.getSelectedItem();
                    cutoutListener.onDoubleTapItemAction(item);
                    lastTapTime = System.currentTimeMillis();
                    lastTouchX = 0;
                    downTouchX = 0;
                    lastTouchY = 0;
                    downTouchY = 0;
                    downTime = 0;
                    isDragging = false;
                    rotationAnchor = null;
                    touchPointerCount = 0;
                    ViewCompat.postInvalidateOnAnimation(this);
                } else {

                    // Only a single-finger tap that hit no handle and dragged nothing selects
                    // anything: the selection is resolved at the down point now, and
                    // longPressRunnable settles it 200 ms later.
                    if (!isCutoutDragging && touchPointerCount < 2 && !isItemTouched && !isDragging) {
                        boolean hasValidSelection = false;
                        if (!lockSelection) {
                            hasValidSelection = selectItemAt(downTouchX, downTouchY, itemAtDown);
                            if (hasValidSelection) {
                                touchMode = 1;
                                selectedItem = itemManager.getSelectedItem();
                            } else {
                                selectedItem = null;
                                touchMode = 0;
                            }
                        } else {
                            selectedItem = null;
                            touchMode = 0;
                        }

                        long currentTime = System.currentTimeMillis();
                        // lastTapTime still holds the previous up's time, because it is updated
                        // only below. Example: ups at 1000 ms and 1150 ms give 150 < 200, so this
                        // is a quick tap.
                        isQuickTap = currentTime - lastTapTime < 200;

                        // Reposting replaces any pending run, so of several rapid taps only the
                        // last one is resolved.
                        removeCallbacks(longPressRunnable);
                        postDelayed(longPressRunnable, 200);
                    }



                    if (isTransformed) {
                        if (itemManager.getSelectedItem() != null && cutoutListener != null) {
                            StickerItem item = itemManager.getSelectedItem();
                        }
                    }

                    // Zeroing lastTouchX/Y here is what makes a move without a down replay the
                    // down logic.
                    lastTapTime = System.currentTimeMillis();
                    lastTouchX = 0;
                    downTouchX = 0;
                    lastTouchY = 0;
                    downTouchY = 0;
                    downTime = 0;
                    isDragging = false;
                    rotationAnchor = null;
                    touchPointerCount = 0;
                }
                showGrid = false;
                isMoving = false;
                // Snap state lasts for one gesture only.
                cropHelper.reset();
                isTransformed = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }



        // Second pass over emoji items whose bounding box holds downTouchX, downTouchY. On a
        // single-pointer down less than 200 ms after the time in lastUpdated, with flags equal to
        // 1, the item's totalRotation is undone around its center; otherwise the time is stamped.
        // flags is set to 1 on each down and lowered by one on up or cancel.
        Iterator<StickerItem> iterator1 = ItemHolder.getInstance().items.iterator();
        while (iterator1.hasNext()) {
            StickerItem item = iterator1.next();
            if (item instanceof EmojiStickerItem) {
                if (((EmojiStickerItem) item).getBoundingRect().contains(downTouchX, downTouchY)) {

                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            if (event.getPointerCount() == 1) {
                                if (System.currentTimeMillis() - ((EmojiStickerItem) item).lastUpdated < 200
                                        && System.currentTimeMillis() > 200
                                        && ((EmojiStickerItem) item).flags == 1) {
                                    ((EmojiStickerItem) item).rotate(-((EmojiStickerItem) item).totalRotation, ((EmojiStickerItem) item).getCenterX(), ((EmojiStickerItem) item).getCenterY());
                                } else {
                                    ((EmojiStickerItem) item).lastUpdated = System.currentTimeMillis();
                                }
                            }
                            ((EmojiStickerItem) item).flags = 1;
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            ((EmojiStickerItem) item).flags--;
                            break;

                    }
                }
            }
        }
        // The detector sees each event after the state above has been updated, so its two-finger
        // callbacks act on the current selection.
        gestureDetector.handleTouch(event);
        ViewCompat.postInvalidateOnAnimation(this);
        return true;
    }

    /**
     * Starts a gesture: records the down point, clears pending-tap state and remembers the
     * selection in itemAtDown. If an item is selected, the handle rectangles from the last onDraw
     * are tested in a fixed order, and the first one hit acts and returns. Otherwise the item
     * under the finger becomes the drag target.
     */
    public final void handleTouchDown(MotionEvent event) {
        lastTouchPoint.set(-1f, -1f);
        isQuickTap = false;
        downTouchX = event.getX();
        downTouchY = event.getY();
        lastTouchX = downTouchX;
        lastTouchY = downTouchY;
        isItemTouched = false;
        itemAtDown = itemManager.getSelectedItem();
        if (itemManager.hasSelection()) {
            StickerItem item = itemManager.getSelectedItem();
            if (item == null) {
            } else {

                // Bottom-right handle starts rotate-and-scale: startAngle is the angle from the
                // down point to the item center, and scaleBaseDistance 0 makes the first move only
                // record a distance.
                if (bottomRightRect.contains(downTouchX, downTouchY)) {
                    touchAnchor.set(downTouchX, downTouchY);
                    float rightX = (item.mappedPoints[2] + item.mappedPoints[4]) / 2.0F;
                    float rightY = (item.mappedPoints[3] + item.mappedPoints[5]) / 2.0F;
                    PointF point = new PointF(rightX, rightY);
                    PointF adjustedPoint = new PointF(point.x - item.mappedPoints[8], item.mappedPoints[9] - point.y);
                    float angle = ArrayGeometryKt.angleOf(adjustedPoint);
                    rotationAnchor = new PointF(downTouchX, downTouchY);
                    scaleBaseDistance = 0;
                    float a = downTouchX;
                    float b = downTouchY;
                    float distance = ArrayGeometryKt.angleBetween(new PointF((int) a, (int) b), item.getCenterPoint());
                    startAngle = distance;
                    isItemTouched = true;
                    return;

                } else if (bottomLeftRect.contains(downTouchX, downTouchY)) {
                    touchAnchor.set(downTouchX, downTouchY);
                    isItemTouched = true;

                    if (cutoutListener != null) {
                        cutoutListener.copyItem(item);
                    }
                    return;
                } else if (topRightRect.contains(downTouchX, downTouchY)) {
                    isItemTouched = true;

                    if (cutoutListener != null) {
                        cutoutListener.deleteItem(item);
                    }
                    return;
                } else if (flipHandleRect.contains(downTouchX, downTouchY)) {
                    touchAnchor.set(downTouchX, downTouchY);
                    isItemTouched = true;

                    if (cutoutListener != null) {
                        cutoutListener.mirrorItem(item);
                    }
                    return;
                } else if (topLeftRect.contains(downTouchX, downTouchY)) {
                    isCutoutDragging = true;
                    isItemTouched = true;
                    return;
                } else if (extraRect.contains(downTouchX, downTouchY)) {
                    isItemTouched = true;
                    if (cutoutListener != null) {
                        cutoutListener.refineStickerItem();
                    }
                    return;
                }
            }
        }
        // With no handle hit, the item under the finger becomes the drag target with touchMode 1;
        // a miss leaves touchMode 0, so later moves do nothing.
        if (!lockSelection) {
            boolean hasValidSelection = selectItemAt(downTouchX, downTouchY, itemAtDown);
            if (hasValidSelection) {
                touchMode = 1;
                selectedItem = itemManager.getSelectedItem();
                touchAnchor.set(downTouchX, downTouchY);
            } else {

                selectedItem = null;
                touchMode = 0;
            }
        } else {

            selectedItem = null;
            touchMode = 0;
        }

        touchAnchor.set(downTouchX, downTouchY);
        downTime = System.currentTimeMillis();
    }

    /**
     * Paints the selected item's decorations, then every active item in list order, then the
     * decorations again on top. When the selected item is active, its handle rectangles are
     * emptied before the second pass, so only the handles drawn in that frame can be hit. Nothing
     * is drawn while isUpdatingBgBitmap is set.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        ItemHolder itemManager = this.itemManager;

        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        paint.setAlpha(255);

        if (isUpdatingBgBitmap) {
            Logger.debug(TAG, "\u5b50\u7ebf\u7a0b\u6b63\u5728\u5904\u7406mBitmapBg");
            return;
        }
        StickerItem item = itemManager.getSelectedItem();
        if (item != null) {
            item.drawBorder(canvas);
            // Handles are hidden during a move, for an invisible item and in onlyStickerItem mode;
            // an ImageItem gets no bottom-right handle and no rotate grid.
            if (isMoving || !item.visible || onlyStickerItem) {
            } else {
                drawTopRightIcon(canvas, item);
                if (!(item instanceof ImageItem)) {
                    drawBottomRightIcon(canvas, item);
                }
                if (item instanceof EmojiStickerItem) {
                    drawFlipIcon(canvas, item);
                }
                drawTopLeftIcon(canvas, item);
                if (item instanceof TextItem) {
                    drawBottomLeftIcon(canvas, item);
                }
            }

            if (item instanceof ImageItem) {
            } else {
                drawGrid(canvas, item);
            }
        }



        // Everything drawn after this is clipped to canvasRect, trimmed by 1 px at the top and 0.5
        // px at the bottom.
        if (!canvasRect.isEmpty()) {
            canvas.clipRect(canvasRect.left, canvasRect.top + 1.0f, canvasRect.right,
                    canvasRect.bottom - 0.5f);
        }

        if (ImageUtils.isValidBitmap(null)) {
            canvas.drawBitmap(null, dstRect, canvasRect, paint);

            if (!canvasRect.isEmpty() && isMoving) {
                int w = (int) (canvasRect.width() / 3.0f);
                int h = (int) (canvasRect.height() / 3.0f);
                canvas.drawLines(new float[]{canvasRect.left + handleInset, canvasRect.top + h,
                        canvasRect.right - handleInset * 2f, canvasRect.top + h,
                        canvasRect.left + handleInset, canvasRect.top + h * 2,
                        canvasRect.right - handleInset * 2f, canvasRect.top + h * 2,
                        canvasRect.left + w, canvasRect.top + handleInset, canvasRect.left + w,
                        canvasRect.bottom - handleInset, canvasRect.left + w * 2,
                        canvasRect.top + handleInset, canvasRect.left + w * 2,
                        canvasRect.bottom - handleInset}, borderPaint);
            }
        } else if (ImageUtils.isValidBitmap(null) && enableShowAlphaBitmap) {
            canvas.drawBitmap(null, srcRect, canvasRect, null);
        }


        // List order is z-order: later items cover earlier ones, which is why selectItemAt scans
        // from the end. Items that are not active are not drawn.
        for (StickerItem item1 : itemManager.items) {
            if (item1 == item) {
                item1.drawBorder(canvas);
            }
            if (item1.isActive()) {
                item1.onDraw(canvas);
            }
        }
        // The rectangles are emptied and set again here, so hit-testing matches the icons drawn on
        // top.
        if (item != null && item.isActive()) {

            topRightRect.setEmpty();
            bottomRightRect.setEmpty();
            bottomLeftRect.setEmpty();
            flipHandleRect.setEmpty();
            topLeftRect.setEmpty();
            extraRect.setEmpty();
            if (isMoving || !item.visible || onlyStickerItem) {
            } else {
                drawTopRightIcon(canvas, item);
                if (!(item instanceof ImageItem)) {
                    drawBottomRightIcon(canvas, item);
                }
                if (item instanceof EmojiStickerItem) {
                    drawFlipIcon(canvas, item);
                }
                drawTopLeftIcon(canvas, item);
                if (item instanceof TextItem) {
                    drawBottomLeftIcon(canvas, item);
                }
            }
            if (item instanceof ImageItem) {
            } else {
                drawGrid(canvas, item);
            }
        }

        // After a single-finger move with the rotate grid off, a dashed cross marks the canvas
        // center. For an image item with a non-empty box its size is half the box's shorter side;
        // otherwise it is 0.8 of the item's shorter edge. Example: a 400 × 300 image with 3 px
        // strokes gives maxSize 150, 50 segments and 25 dashes per line.
        if (!showGrid && hasMoved && (downTouchX != 0 || downTouchY != 0) && touchPointerCount == 1 && item != null) {
            PointF centerPoint = new PointF(canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
            if (item instanceof ImageItem) {
                RectF rect = item.getBoundingRect();
                if (!rect.isEmpty()) {
                    int maxSize = (int) (Math.min(rect.width(), rect.height()) * 0.5f);
                    drawGridLines(canvas, centerPoint, maxSize, gridPaint);
                    return;
                }
            }
            int maxSize = (int) (Math.min(item.getBottomEdgeLength(), item.getTopEdgeLength()) * 0.8f);
            drawGridLines(canvas, centerPoint, maxSize, gridPaint);
        }
    }


    public float getOriginalRatio() {
        return 1.0f;
    }

    public int getOrgBmpWidth() {
        return 0;
    }

    public int getOrgBmpHeight() {
        return 0;
    }

    public float getBgRatio() {
        return 0;
    }

    public int getPaletteColor() {
        return 0;
    }

    /**
     * Returns the field itself, so a caller that changes it also changes the clip used by onDraw.
     */
    public RectF getCanvasRect() {
        return canvasRect;
    }

    public void setAttachStatusChangedListener(AttachStatusListener attachStatusListener) {
    }

    public Bitmap getBitmapAlpha() {
        return null;
    }

    /**
     * Only requests a redraw.
     */
    public void setEnableShowReplaceBtn(boolean enableShowReplaceBtn) {
        invalidate();
    }

    public void setEnableShowAlphaBitmap(boolean enableShowAlphaBitmap) {
        this.enableShowAlphaBitmap = enableShowAlphaBitmap;
    }

    public Uri getOnlineImagePath() {
        return null;
    }

    public void setApplyOnlineImagePath(Uri applyOnlineImagePath) {
        this.applyOnlineImagePath = applyOnlineImagePath;
    }

    public int getGradientDrawableId() {
        return 0;
    }

    public void setApplyGradientDrawableId(int applyGradientDrawableId) {
        this.applyGradientDrawableId = applyGradientDrawableId;
    }

    public CropFilter getEditCropFilter() {
        return null;
    }

    public void setApplyCropFilter(CropFilter applyCropFilter) {
        this.applyCropFilter = applyCropFilter;
    }

    public int getApplyBgColor() {
        return applyBgColor;
    }

    public void setApplyBgColor(int applyBgColor) {
        this.applyBgColor = applyBgColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public Uri getApplyOnlineImagePath() {
        return applyOnlineImagePath;
    }

    public int getApplyGradientDrawableId() {
        return applyGradientDrawableId;
    }

    public CropFilter getApplyCropFilter() {
        return applyCropFilter;
    }

    public Uri getCustomBgUri() {
        return null;
    }

    public Uri getApplyCustomBgUri() {
        return applyCustomBgUri;
    }

    public void setApplyCustomBgUri(Uri applyCustomBgUri) {
        this.applyCustomBgUri = applyCustomBgUri;
    }

    public int getCutoutBackgroundMode() {
        return 0;
    }

    public int getApplyCutoutBgMode() {
        return applyCutoutBgMode;
    }

    public void setApplyCutoutBgMode(int applyCutoutBgMode) {
        this.applyCutoutBgMode = applyCutoutBgMode;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public int getDisplayWidth() {
        return displayWidth;
    }

    public void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
    }

    public int getDisplayHeight() {
        return displayHeight;
    }

    public String getApplyPackageName() {
        return applyPackageName;
    }

    public void setSelectedPackageName(String applyPackageName) {
        this.applyPackageName = applyPackageName;
    }

    public void setEditStickerShadow3D(boolean isShadow3D) {
    }

    public void setEditDisplayHeight(int editHeight) {
        this.displayHeight = editHeight;
    }

    /**
     * While set, onDraw draws nothing at all.
     */
    public void setIsUpdatingBgBitmap(boolean isUpdatingBgBitmap) {
        this.isUpdatingBgBitmap = isUpdatingBgBitmap;
    }

    public void setLock(boolean lock) {
        isLocked = lock;
    }

    public void setLockSelection(boolean lockSelection) {
        this.lockSelection = lockSelection;
    }

    public void setInEditStickerItemMode(boolean inMode) {
        this.inEditStickerItemMode = inMode;
    }

    /**
     * Rotates the selected item about its center by the amount rotateHelper.computeRotation
     * returns for the item's angle and the detector's scale factor. As in the handle rotation, the
     * rotate grid shows while the result is not snapped, but item.degree is left as it was.
     */
    public final class ScaleListener extends ScaleGestureHelper.Listener {

        @Override
        public final void onScale(ScaleGestureHelper detector) {
            float delta = detector.getScaleFactor();
            StickerItem item = itemManager.getSelectedItem();
            if (item != null) {

                float angle = item.getAngle();
                angle = rotateHelper.computeRotation(angle, delta);
                boolean snap = rotateHelper.snapped;
                showGrid = !snap;
                item.rotate(angle, item.getCenterX(), item.getCenterY());
            }
        }
    }

    /**
     * Callbacks raised by handle hits and taps: delete from the top-right handle, mirror from the
     * flip handle, copy from the bottom-left handle, refine from extraRect, edit from a quick
     * re-tap inside the selected item, and the double-tap action after a top-left handle drag.
     */
    public interface CutoutViewActionListener {

        void deleteItem(StickerItem item);

        void mirrorItem(StickerItem item);

        void copyItem(StickerItem item);

        void refineStickerItem();

        void onClickEditItemAction(StickerItem item);

        void onDoubleTapItemAction(StickerItem item);
    }

    /**
     * Takes effect at the next invalidate, not immediately.
     */
    public void setForbidHardAcc(boolean forbid) {
        forbidHardAcc = forbid;
    }

    /**
     * Hides the handles and keeps a tap on empty space from changing the selection.
     */
    public void setOnlyStickerItem(boolean onlyStickerItem) {
        this.onlyStickerItem = onlyStickerItem;
    }

    /** Drops a pending tap and frees the handle icons; the view is not drawn again after this. */
    public void release() {
        removeCallbacks(longPressRunnable);
        ImageUtils.recycleAll(topRightIcon, bottomRightIcon, bottomLeftIcon, flipIcon, topLeftIcon, extraIcon);
    }

    /**
     * Null is accepted; every place that calls the listener checks for null first.
     */
    public void setCutoutViewActionListener(CutoutViewActionListener listener) {
        this.cutoutListener = listener;
    }

}
