/*
 * Draws the range slider and turns touches into thumb moves. The frames outside the range are
 * shaded, and the range is framed by two thumb bars joined by thin top and bottom lines.
 * leftThumbX and rightThumbX each mark a bar's left edge, and each bar is thumbOffset wide. A
 * touch-down grabs the nearer thumb and each move goes through moveThumb. The listener hears
 * onEdgeSelected first, then onCropDragging on every move, then onCropReleased and onCropSettled
 * when the finger lifts.
 */
package velrotix.whatsappstickers.animsticker.ui.widget.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.slider.LeftThumbClamp;
import app.slider.RightThumbClamp;
import velrotix.whatsappstickers.animsticker.R;

/**
 * Two thumbs over the frame strip: the frames outside the chosen range are shaded, the range is
 * framed, and dragging a thumb moves its end within the config's length rules.
 */
public class ShadowDoubleSliderView extends ScrollCropListeners {
    private final Paint shade = new Paint();
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 0 while the left thumb is dragged, 1 for the right, -1 otherwise. */
    private int dragging = -1;

    public ShadowDoubleSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(Color.parseColor("#99000000"));
        frame.setColor(context.getColor(R.color.colorPrimary));
    }

    @Override
    public void setBuilder(SliderConfig config) {
        super.setBuilder(config);
        // The clamps are posted, so they run later on the UI thread, after this call returns. A
        // clamp is posted only for a side that has a bounding view.
        if (leftView != null) {
            post(new LeftThumbClamp(this));
        }
        if (rightView != null) {
            post(new RightThumbClamp(this));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = leftThumbX + thumbOffset;
        float right = rightThumbX;
        int height = getHeight();
        // Shade from the slider's left edge up to the left thumb bar, and from the end of the
        // right thumb bar to the right edge.
        canvas.drawRect(0, 0, leftThumbX, height, shade);
        canvas.drawRect(right + thumbOffset, 0, getWidth(), height, shade);
        canvas.drawRect(leftThumbX, 0, left, height, frame);
        canvas.drawRect(right, 0, right + thumbOffset, height, frame);
        // The top and bottom lines are a quarter of a thumb thick. They span only the gap between
        // the two bars.
        float line = thumbOffset / 4;
        canvas.drawRect(left, 0, right, line, frame);
        canvas.drawRect(left, height - line, right, height, frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The distances run from the touch to each bar's centre. For example, with
                // thumbOffset 36, leftThumbX 0 and rightThumbX 500, the centres are at 18 and 518.
                // A touch at 60 is 42 from the left centre and 458 from the right.
                float toLeft = Math.abs(x - (leftThumbX + thumbOffset / 2));
                float toRight = Math.abs(x - (rightThumbX + thumbOffset / 2));
                // A touch further than three thumb widths from both centres grabs nothing, and
                // returning false on the down event means the rest of that gesture is not
                // delivered here. On a tie the left thumb wins.
                dragging = Math.min(toLeft, toRight) > 3 * thumbOffset ? -1 : toLeft <= toRight ? 0 : 1;
                if (dragging != -1 && listener != null) {
                    listener.onEdgeSelected(dragging);
                }
                return dragging != -1;
            case MotionEvent.ACTION_MOVE:
                if (dragging == -1) {
                    return false;
                }
                moveThumb(x);
                if (listener != null) {
                    listener.onCropDragging((int) getLeftCurrent(), (int) getRightCurrent(), dragging);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != -1 && listener != null) {
                    listener.onCropReleased((int) getLeftCurrent(), (int) getRightCurrent(), dragging);
                    listener.onCropSettled();
                }
                dragging = -1;
                return true;
            default:
                return false;
        }
    }

    /** Keeps the range inside the middle and between the config's shortest and longest length. */
    private void moveThumb(float x) {
        // When maxLength is 0 or less, the range can be as long as the whole middle.
        float max = config.maxLength > 0 ? config.maxLength : getMiddleWidth();
        if (dragging == 0) {
            // Left thumb, with thumbOffset 36, getRightCurrent 600, minLength 100 and maxLength
            // 400: a touch at 558 gives 540, then the minimum length lowers it to 500, and the
            // maximum length keeps it at 200 or more. So leftThumbX becomes 500. The final max
            // with 0 wins over minLength when the two disagree.
            float start = Math.max(0, Math.min(x - thumbOffset / 2, getRightCurrent()));
            start = Math.min(start, getRightCurrent() - config.minLength);
            leftThumbX = Math.max(Math.max(0, start), getRightCurrent() - max);
        } else {
            // x less 1.5 thumbOffset gives the range end, because the right bar's centre lies 1.5
            // thumbOffset past it. The bar starts at end + thumbOffset and its centre is half a
            // bar further on. The result is clamped to the middle, to at least minLength past the
            // start, and to at most max past the start.
            float end = Math.min(getMiddleWidth(), Math.max(x - thumbOffset * 1.5f, getLeftCurrent()));
            end = Math.max(end, getLeftCurrent() + config.minLength);
            rightThumbX = Math.min(Math.min(getMiddleWidth(), end), getLeftCurrent() + max) + thumbOffset;
        }
    }
}
