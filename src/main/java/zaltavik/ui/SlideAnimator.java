/*
 * Slides a LinearLayout down into view or up out of view over 500 ms, with translations measured
 * in the view's own height. A single shared instance carries the animating flag that slideOut
 * checks.
 */
package zaltavik.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public final class SlideAnimator {
    public static SlideAnimator instance;

    public boolean animating = false;

    /**
     * Creates the shared instance on first call, rechecking inside the class lock so two threads
     * cannot each construct one.
     */
    public static SlideAnimator getInstance() {
        if (instance == null) {
            synchronized (SlideAnimator.class) {
                if (instance == null) {
                    instance = new SlideAnimator();
                }
            }
        }
        return instance;
    }

    public static void slideIn(LinearLayout target) {
        if (target.getVisibility() == View.VISIBLE) return;
        // Made visible before animating so the slide is drawn; it starts one full height above its
        // place (-1) and ends at 0.
        target.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(500);
        target.clearAnimation();
        target.setAnimation(animation);
    }

    public void slideOut(final LinearLayout target) {
        // No-op when the view is already hidden or while the animating flag is set.
        if (target.getVisibility() != View.VISIBLE) return;
        if (animating) return;
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f);
        animation.setDuration(500);
        target.clearAnimation();
        target.setAnimation(animation);
        // The view stays visible here; what happens when the slide ends is left to
        // ViewHideAnimationListener.
        animation.setAnimationListener(new ViewHideAnimationListener(this, target));
    }
}
