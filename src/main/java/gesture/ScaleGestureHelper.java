package gesture;

import android.view.MotionEvent;

/**
 * Follows the turn of the line between the first two fingers. getScaleFactor is the turn since
 * the last event, in degrees, clockwise on screen.
 */
public class ScaleGestureHelper {
    private float lastAngle = Float.NaN;
    private float scaleFactor;

    public abstract static class Listener {
        public abstract void onScale(ScaleGestureHelper detector);
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void reset() {
        lastAngle = Float.NaN;
        scaleFactor = 0f;
    }

    /** Returns true when the event turned the fingers. */
    public boolean onTouch(MotionEvent event) {
        float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        if (Float.isNaN(lastAngle)) {
            lastAngle = angle;
            return false;
        }
        float delta = angle - lastAngle;
        // Crossing the -180/180 line is a small turn, not a whole one.
        if (delta > 180f) {
            delta -= 360f;
        } else if (delta < -180f) {
            delta += 360f;
        }
        lastAngle = angle;
        scaleFactor = delta;
        return delta != 0f;
    }
}
