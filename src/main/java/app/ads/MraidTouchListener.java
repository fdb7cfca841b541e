/*
 * Filters touches on an MRAID view for the P0_2.b_2 detector, and turns a finger lift into a click
 * mark on the holder.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

public final class MraidTouchListener implements View.OnTouchListener {
    public final com.my.target.P0_2.b_2 mraidGestureHolder;

    public MraidTouchListener(com.my.target.P0_2.b_2 detector) {
        this.mraidGestureHolder = detector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        com.my.target.P0_2.b_2 detector = this.mraidGestureHolder;
        detector.getClass();
        int action = motionEvent.getAction();
        // Down (0) falls through to the detector.
        if (action != 0) {
            if (action != 1) {
                // Any action other than down, up (1) or move (2) is dropped.
                if (action != 2) {
                    return false;
                }
                View targetView = detector.a;
                if (targetView == null) {
                    return false;
                }
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // Moves outside the inclusive bounds of the View in a are dropped, as is every
                // move while a is null.
                if (!(x >= 0.0f) || !(x <= targetView.getWidth()) || !(y >= 0.0f) || !(y <= targetView.getHeight())) {
                    return false;
                }
            } else if (detector.b != null) {
                Logger.log(null, "MraidWebView$ViewGestureDetector: Gestures - user clicked");
                ((MraidClickAdapter) detector.b).mraidHolder.k = true;
                return false;
            } else {
                Logger.log(null, "MraidWebView$ViewGestureDetector: View's onUserClick() is not registered");
                return false;
            }
        }
        detector.onTouchEvent(motionEvent);
        // Returning false leaves the event to the view itself.
        return false;
    }
}
