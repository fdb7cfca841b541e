/*
 * Draws a vertical track and a round thumb sized from the view's width, and maps touches to a 0 to
 * 100 value. setProgress only clamps and redraws, while onTouchEvent also reports the new value
 * through SeekBarCallback.updateTextSize, so setting progress from code never calls the listener.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A slider standing upright, 0 at the bottom and 100 at the top, reporting the value as it moves. */
public class VerticalSeekBar extends View {

    public interface SeekBarCallback {
        void updateTextSize(int progress);
    }

    private static final int MAX = 100;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private SeekBarCallback listener;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(4.0f);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnSlideChangeListener(SeekBarCallback listener) {
        this.listener = listener;
    }

    /** Moves the thumb without telling the listener. */
    public void setProgress(int progress) {
        // Clamped to 0..100, so a finger beyond either track end pins the thumb at that end.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    private float thumbRadius() {
        // Half the width, so the thumb fits across the view and the track is inset by this much at
        // top and bottom.
        return getWidth() / 2.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = thumbRadius();
        float x = getWidth() / 2.0f;
        canvas.drawLine(x, radius, x, getHeight() - radius, trackPaint);
        // Progress 0 puts the thumb centre at the bottom of the track and 100 at the top: on a 40
        // by 240 view, radius 20, progress 50 gives y = 240 - 20 - 200 * 50 / 100 = 120.
        float y = getHeight() - radius - (getHeight() - 2 * radius) * progress / MAX;
        canvas.drawCircle(x, y, radius * 0.8f, thumbPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = thumbRadius();
        float span = getHeight() - 2 * radius;
        // A view no taller than its width has no track, so touches are refused rather than
        // dividing by a zero or negative span.
        if (span <= 0) {
            return false;
        }
        // Any touch event moves the thumb to the finger: y 70 on that 240-pixel view gives
        // round(150 / 200 * 100) = 75.
        setProgress(Math.round((getHeight() - radius - event.getY()) / span * MAX));
        if (listener != null) {
            listener.updateTextSize(progress);
        }
        // Returning true keeps the later events of the gesture coming to this view.
        return true;
    }
}
