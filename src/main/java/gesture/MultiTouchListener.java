package gesture;

import android.view.MotionEvent;

/** Two-finger moves reported by the multi-touch detector. */
public interface MultiTouchListener {
    /** The fingers' midpoint moved by this much since the last event. */
    void onTwoFingerScroll(MotionEvent e, float distanceX, float distanceY);

    /** The distance between the fingers changed by this factor, around the focus point. */
    void onTwoFingerScale(MotionEvent e, float scaleFactor, float focusX, float focusY);
}
