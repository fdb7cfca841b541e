/*
 * Closes a fragment, found by its class-name tag, with a shrinking circular reveal. If the
 * fragment or its view is unavailable, it pops the fragment at once instead. The view, activity
 * and class are handed to HideOnAnimationEndListener, so whatever follows the animation happens in
 * that listener.
 */
package zaltavik.ui;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.image.Logger;

public final class FragmentTransitions {


    // Runs a closing circular reveal centred on (x, y) over the fragment's view.
    @TargetApi(21)
    public static void revealFragment(AppCompatActivity activity, Class fragmentClass, int x, int y) {
        if (activity == null) {
            return;
        }
        Fragment found = activity.getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
        // The instanceof test also turns a null lookup into null.
        Fragment fragment = found instanceof Fragment ? found : null;
        if (fragment == null) {
            popFragment(activity, fragmentClass);
            return;
        }
        View view = fragment.getView();
        // createCircularReveal needs an attached view. A missing or detached view therefore falls
        // back to an immediate pop, using the fragment's runtime class.
        if (view == null || !view.isAttachedToWindow()) {
            Logger.log("AnimationUtils", "failed, view is null or not AttachedToWindow");
            popFragment(activity, fragment.getClass());
            return;
        }

        // The start radius is the view's larger side and the end radius is 0, so the circle
        // shrinks to the point. For example, a 1080x1920 view starts at radius 1920 and shrinks
        // over 300 ms.
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(view, x, y, (float) Math.max(view.getWidth(), view.getHeight()), 0.0f);
        circularReveal.setDuration(300);
        circularReveal.addListener(new HideOnAnimationEndListener(view, activity, fragmentClass));
        circularReveal.start();
    }

    public static void popFragment(AppCompatActivity activity, Class fragmentClass) {
        if (activity != null && fragmentClass != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // The pop happens only when the tagged fragment is present, and it pops the top entry
            // of the back stack.
            if (supportFragmentManager.findFragmentByTag(fragmentClass.getName()) == null) {
                return;
            }
            try {
                supportFragmentManager.popBackStack();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
