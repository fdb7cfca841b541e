/*
 * Filters touches on a banner view before they reach the l_2.e_2 detector, and turns a finger lift
 * into a click mark on the holder.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

public final class BannerTouchListener implements View.OnTouchListener {
    public final com.my.target.l_2.e_2 gestureDetector;

    public BannerTouchListener(com.my.target.l_2.e_2 gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        com.my.target.l_2.e_2 detector = this.gestureDetector;
        detector.getClass();
        int action = motionEvent.getAction();
        // Down (0) falls through to the detector unchanged.
        if (action != 0) {
            if (action == 1) {
                // On lift (1), a registered BannerClickAdapter sets its holder's k to true; the
                // lift itself is never forwarded to the detector.
                if (detector.b != null) {
                    Logger.log(null, "BannerWebView$ViewGestureDetector: Gestures - user clicked");
                    ((BannerClickAdapter) detector.b).bannerHolder.k = true;
                } else {
                    Logger.log(null, "BannerWebView$ViewGestureDetector: View's onUserClick() is not registered");
                }
                return false;
            } else if (action != 2) {
                return false;
            } else {
                View targetView = detector.a;
                if (targetView == null) {
                    return false;
                }
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // Bounds are inclusive: on a 300 px wide view, x = 300 passes and x = 300.5 is
                // dropped.
                if (!(x >= 0.0f) || !(x <= targetView.getWidth()) || !(y >= 0.0f) || !(y <= targetView.getHeight())) {
                    return false;
                }
            }
        }
        detector.onTouchEvent(motionEvent);
        // Always false, so the view still handles the event itself.
        return false;
    }
}
