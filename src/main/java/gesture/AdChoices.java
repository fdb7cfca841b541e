package gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * The multi-touch detector of the sticker canvas. With two or more fingers down it reports the
 * move of their midpoint and the change of their distance to touchListener, and their turn to
 * scaleListener. Within one gesture the scale stays at most maxScale times the starting one.
 */
public final class AdChoices {
    public MultiTouchListener touchListener;
    public ScaleGestureHelper.Listener scaleListener;
    public float maxScale = Float.MAX_VALUE;
    private final ScaleGestureHelper rotation = new ScaleGestureHelper();
    private float lastFocusX;
    private float lastFocusY;
    private float lastSpan;
    private float gestureScale = 1f;

    public AdChoices(Context context) {
    }

    /** Forgets the last fingers, so the next move starts a new baseline. */
    public void reset() {
        lastSpan = 0f;
        gestureScale = 1f;
        rotation.reset();
    }

    public void handleTouch(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            reset();
            return;
        }
        if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            // A finger came or went: the midpoint jumps, which is no move of the fingers.
            lastSpan = 0f;
            rotation.reset();
            return;
        }
        if (action != MotionEvent.ACTION_MOVE || event.getPointerCount() < 2) {
            return;
        }
        float focusX = (event.getX(0) + event.getX(1)) / 2f;
        float focusY = (event.getY(0) + event.getY(1)) / 2f;
        float span = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
        if (lastSpan > 0f && span > 0f) {
            if (touchListener != null) {
                touchListener.onTwoFingerScroll(event, focusX - lastFocusX, focusY - lastFocusY);
                float factor = span / lastSpan;
                if (gestureScale * factor > maxScale) {
                    factor = maxScale / gestureScale;
                }
                gestureScale *= factor;
                touchListener.onTwoFingerScale(event, factor, focusX, focusY);
            }
            if (rotation.onTouch(event) && scaleListener != null) {
                scaleListener.onScale(rotation);
            }
        } else {
            rotation.onTouch(event);
        }
        lastFocusX = focusX;
        lastFocusY = focusY;
        lastSpan = span;
    }
}
