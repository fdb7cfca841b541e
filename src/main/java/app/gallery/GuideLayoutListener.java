/*
 * Global layout listener that fires once: on the anchor's first layout pass, it unregisters itself
 * and then launches GuideLayoutCoroutine in the activity's lifecycle scope, passing the same
 * anchor, guide type, shared result holder and multiple-selection layout.
 */
package app.gallery;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.CoroutineLauncher;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Ref;

public final class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AppCompatActivity activity;
    public final View anchorView;
    public final int guideType;
    public final View layoutMultiple;
    public final Ref.ObjectRef<View> resultHolder;

    public GuideLayoutListener(View view, AppCompatActivity activity, int layoutResId, Ref.ObjectRef objectRef, LinearLayout linearLayout) {
        this.anchorView=view;
        this.activity = activity;
        this.guideType = layoutResId;
        this.resultHolder = objectRef;
        this.layoutMultiple = linearLayout;
    }

    @Override
    public final void onGlobalLayout() {
        // Removal comes first because global layout callbacks repeat on every pass; without it,
        // each pass would launch another guide coroutine.
        this.anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, new GuideLayoutCoroutine(this.anchorView, this.guideType, this.resultHolder, this.activity, this.layoutMultiple, null), 3);
    }
}
