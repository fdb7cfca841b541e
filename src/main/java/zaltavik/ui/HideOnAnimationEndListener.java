/*
 * When the animation it listens to ends, hides the given view and then asks FragmentTransitions to
 * pop the fragment of the given class from the activity.
 */
package zaltavik.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public final AppCompatActivity activity;
    public final Class targetClass;
    public final View view;

    public HideOnAnimationEndListener(View view, AppCompatActivity activity, Class targetClass) {
        this.view = view;
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The value 4 is View.INVISIBLE, so the view keeps its layout space while hidden.
        this.view.setVisibility(4);
        FragmentTransitions.popFragment(this.activity, this.targetClass);
    }
}
