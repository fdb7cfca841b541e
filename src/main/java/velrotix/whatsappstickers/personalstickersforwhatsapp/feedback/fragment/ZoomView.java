/*
 * A RelativeLayout that the user can drag with one finger and pinch to scale and rotate with two,
 * shown through its own translation, scale and rotation properties. onTouchEvent sets touchMode on
 * down events and clears it on up events. Each move event then adds only the change since the last
 * recorded finger position, spacing or angle, and resets that baseline. A second single-finger
 * down within 200 ms of the last one puts every transform back to identity. onInterceptTouchEvent
 * asks the parent not to intercept, so the gestures reach this view.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class ZoomView extends RelativeLayout {

    /**
     * Scale builds up by multiplication across moves; 1.0 is unscaled.
     */
    public float scale = 1.0f;
    public float rotation;
    /**
     * Time in ms of the last single-finger down that was not a reset; 0 makes the first tap too
     * late to count as a double tap.
     */
    public long lastTapTime = 0;
    /**
     * 0 means no gesture, 1 means one-finger drag and 2 means two-finger scale and rotate; only
     * ACTION_MOVE reads it.
     */
    public int touchMode;
    public float touchStartX, touchStartY;  // Finger touch, raw coordinates
    public float startDistance;            // init touch distance
    public float startAngle;               // init touch angle
    public float translateX, translateY;   // view move delta

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // A clickable view returns true from View.onTouchEvent on ACTION_DOWN, so it keeps getting
        // the rest of the gesture.
        setClickable(true);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer-index bits, so POINTER_DOWN and POINTER_UP match whichever
        // finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // double tap reset view
                long tapTime = System.currentTimeMillis() - lastTapTime;
                // The reset returns false without calling super and leaves lastTapTime unchanged.
                // Android then sends no more events from that gesture to this view.
                if (tapTime < 200) {
                    translateX = 0;
                    translateY = 0;
                    scale = 1.0f;
                    rotation = 0.0f;
                    setRotation(0);
                    setScaleX(scale);
                    setScaleY(scale);
                    setTranslationX(translateX);
                    setTranslationY(translateY);
                    invalidate();
                    return false;
                }

                // One finger touches
                lastTapTime = System.currentTimeMillis();
                touchMode = 1;
                // Raw screen coordinates are used because view-local ones would shift as the view
                // itself moves.
                touchStartX = event.getRawX();
                touchStartY = event.getRawY();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP: {
                // Any lifted finger ends the gesture, even the second finger of a pinch; the
                // finger still down does not drag again until a new down.
                touchMode = 0;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Second finger touches
                touchMode = 2;
                startDistance = spacing(event);
                // Pointers 0 and 1 set the baseline angle that later moves are measured against.
                double delta_y = event.getY(0) - event.getY(1);
                double delta_x = event.getX(0) - event.getX(1);
                startAngle = (float) Math.toDegrees(Math.atan2(delta_y, delta_x));
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // move view
                if (touchMode == 1) {
                    // One finger moves
                    translateX = event.getRawX() + translateX - touchStartX;
                    translateY = event.getRawY() + translateY - touchStartY;
                    setTranslationX(translateX);
                    setTranslationY(translateY);

                    touchStartX = event.getRawX();
                    touchStartY = event.getRawY();
                } else if (touchMode == 2) {
                    // Two fingers are moving
                    scale = spacing(event) * scale / startDistance;
                    startDistance = spacing(event);
                    setScaleX(scale);
                    setScaleY(scale);

                    // rotation
                    double delta_y = event.getY(0) - event.getY(1);
                    double delta_x = event.getX(0) - event.getX(1);
                    double angle = Math.toDegrees(Math.atan2(delta_y, delta_x));
                    // Example: rotation 10, startAngle 30, new angle 45 gives 25.
                    rotation = (float) angle + rotation - startAngle;
                    startAngle = (float) angle;
                    // Taking off or adding back a full turn leaves the visible angle the same.
                    if (rotation > 360) {
                        rotation = rotation - 360;
                    }
                    if (rotation < -360) {
                        rotation = rotation + 360;
                    }
                    setRotation(rotation);

                }
            }
        }
        // Every path except the double-tap reset reaches super, so clickable handling still runs.
        return super.onTouchEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Keep the parent from intercepting this view's gestures.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    // Calculate the distance between two fingers
    public static float spacing(MotionEvent event) {
        // Uses pointers 0 and 1 in view-local coordinates. Callers use it only on POINTER_DOWN or
        // in mode 2, when a second pointer is down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((y * y + x * x));
    }
}
