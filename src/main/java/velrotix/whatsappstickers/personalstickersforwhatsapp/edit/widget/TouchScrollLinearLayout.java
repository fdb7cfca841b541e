/*
 * Reports vertical drag distance to a listener, measured from where the touch went down. It
 * consumes every touch event itself, so it keeps receiving the rest of the gesture.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class TouchScrollLinearLayout extends LinearLayout {
    public float downY;
    /**
     * Signed distance from the down point: positive when the finger has moved down.
     */
    public float deltaY;
    public ScrollChangeListener scrollListener;

    public TouchScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            // Action codes: 0 is DOWN, 1 UP, 2 MOVE, 3 CANCEL. Returning true on DOWN is what
            // makes the later events arrive here.
            case 0:
                downY = y;
                return true;
            case 1:
            case 2:
            case 3:
                deltaY = y - downY;
                if (scrollListener != null) {
                    int action = event.getActionMasked();
                    // isEnd is true for UP and CANCEL. The listener's return value becomes this
                    // method's result; without a listener the event is simply consumed.
                    return scrollListener.onScroll(deltaY, action == 1 || action == 3);
                }
                return true;
            default:
                return true;
        }
    }

    public void setOnScrollChangeListener(ScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    public interface ScrollChangeListener {
        boolean onScroll(float deltaY, boolean isEnd);
    }
}
