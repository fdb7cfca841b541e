package velrotix.whatsappstickers.animsticker.ui.widget.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the range sliders drawn over a frame strip: where the two thumbs stand, the views they
 * may not pass, the range rules and the listener told as the range moves. The range runs from
 * leftThumbX + thumbOffset to rightThumbX, in this view's pixels.
 */
public class ScrollCropListeners extends View {
    public View leftView;
    public View rightView;
    public float leftThumbX;
    public float rightThumbX;
    public float thumbOffset;
    public SliderConfig config = new SliderConfig();
    public ScrollCropListener listener;

    public ScrollCropListeners(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbOffset = 12 * context.getResources().getDisplayMetrics().density;
    }

    /** Without a left view the left thumb stops only at the slider's own edge. */
    public boolean isLeftBoundIgnored() {
        return leftView == null;
    }

    /** The width the range can span: the slider less a thumb at each end. */
    public float getMiddleWidth() {
        return getMeasuredWidth() - 2 * thumbOffset;
    }

    /** The range's start and end, in pixels from the start of the middle. */
    public float getLeftCurrent() {
        return leftThumbX;
    }

    public float getRightCurrent() {
        return rightThumbX - thumbOffset;
    }

    /** Places both thumbs at the config's start and end; the bounding views then clamp them. */
    public void setBuilder(SliderConfig config) {
        this.config = config;
        leftThumbX = config.start;
        rightThumbX = config.end + thumbOffset;
        invalidate();
    }

    /** Range rules in pixels: where it starts and ends, and its shortest and longest length. */
    public static final class SliderConfig {
        public int start;
        public int end;
        public int minLength;
        public int maxLength;
    }

    public interface ScrollCropListener {
        void onCropDragging(int cropLeft, int cropRight, int leftOrRight);

        void onCropReleased(int cropLeft, int cropRight, int leftOrRight);

        void onEdgeSelected(int position);

        void onCropSettled();
    }
}
