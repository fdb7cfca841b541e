/*
 * Animation listener for the pro screen: when the animation it is attached to ends, it pulses the
 * buy button's scale and, 800 ms later, posts a MultiTask for the activity to the main handler.
 */
package app.ai.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.FrameLayout;

import app.billing.MultiTask;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityProBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.ProActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BuyButtonPulseAnimator extends AnimatorListenerAdapter {
    public final ProActivity proActivity;

    public BuyButtonPulseAnimator(ProActivity activity) {
        super();
        this.proActivity = activity;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);
        ProActivity activity = this.proActivity;
        ActivityProBinding activityProBinding = activity.vb;
        // vb must already be set; if it is null, neither the pulse nor the delayed task runs, and
        // the code throws at the end.
        if (activityProBinding != null) {
            FrameLayout frameLayout = activityProBinding.btnBuy;
            if (frameLayout != null) {
                // Both axes use the same keyframes: scale 1.0 at the start, 1.08 at 60%, back to
                // 1.0 at 90%, then held. Over 800 ms this peaks at 480 ms and settles by 720 ms.
                ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(frameLayout, PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.6f, 1.08f), Keyframe.ofFloat(0.9f, 1.0f), Keyframe.ofFloat(1.0f, 1.0f)), PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.6f, 1.08f), Keyframe.ofFloat(0.9f, 1.0f), Keyframe.ofFloat(1.0f, 1.0f)));
                Intrinsics.checkNotNullExpressionValue(ofPropertyValuesHolder, "ofPropertyValuesHolder(...)");
                ofPropertyValuesHolder.setDuration(800L);
                ofPropertyValuesHolder.start();
            }
            // The delay matches the pulse duration, so the task runs as the pulse finishes; it is
            // posted even when btnBuy is null.
            StickerApplication.mainHandler.postDelayed(new MultiTask(activity, 2), 800L);
            return;
        }
        // Reached only when the binding is null.
        Intrinsics.throwUninitializedPropertyAccessException("");
        throw null;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationRepeat(animator);
    }
}
