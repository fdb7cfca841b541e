/*
 * Animates the view's layout height from its current value down to 0 over 200 ms, applying each
 * frame's value and requesting layout, and calls onClosed once the animation reaches its end.
 */
package sheet;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Slides a sheet shut over 200 ms, then runs what closes it.
 */
public final class HeightAdjuster implements Runnable {
    public final View view;
    public final Context context;
    public final Function0<?> onClosed;

    public HeightAdjuster(View view, Context context, Function0<?> onClosed) {
        this.view = view;
        this.context = context;
        this.onClosed = onClosed;
    }

    @Override
    public void run() {
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), 0);
        animator.setDuration(200L);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int) animation.getAnimatedValue();
            view.requestLayout();
            // The check runs on every frame, so onClosed runs from the last update, when the
            // height has just become 0.
            if (animation.getAnimatedFraction() >= 1f) {
                onClosed.invoke();
            }
        });
        animator.start();
    }
}
