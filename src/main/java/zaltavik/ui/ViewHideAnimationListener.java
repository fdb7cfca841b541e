package zaltavik.ui;

import android.view.View;
import android.view.animation.Animation;

/** Marks the animator busy while a view slides away, and removes the view from the layout once it has. */
public final class ViewHideAnimationListener implements Animation.AnimationListener {
    public final SlideAnimator animator;
    public final View target;

    public ViewHideAnimationListener(SlideAnimator animator, View target) {
        this.animator = animator;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        animator.animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        target.setVisibility(View.GONE);
        animator.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
