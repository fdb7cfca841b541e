/*
 * Waits for the multiple-selection layout to get a real height. Once a guide view has been stored
 * in the shared holder and isFirstGuide(3) reports false, it posts a GuideShowRunnable that places
 * the bottom tip above that layout. The holder is filled by GuideLayoutCoroutine, so this listener
 * acts only after that coroutine has stored a guide view.
 */
package app.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.AppPrefs;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GuideLayoutChangeListener implements View.OnLayoutChangeListener {

    public final Ref.ObjectRef<View> resultHolder;
    public final View layoutMultiple;
    public final AppCompatActivity activity;

    public GuideLayoutChangeListener(Ref.ObjectRef objectRef, LinearLayout linearLayout, AppCompatActivity activity) {
        this.resultHolder = objectRef;
        this.layoutMultiple = linearLayout;
        this.activity = activity;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        View view2;
        CropViewBackgroundView cropViewBackgroundView;
        Intrinsics.checkNotNullParameter(view, "v");
        // Bottom minus top is the new height; a zero-height pass (for example, top 100 and bottom
        // 100) is ignored, and the listener stays attached for the next layout.
        if (i4 - i2 > 0) {
            Ref.ObjectRef<View> objectRef = resultHolder;
            if (objectRef.element != null && !AppPrefs.isFirstGuide(3)) {
                View guideView = objectRef.element;
                ViewGroup viewGroup = guideView != null ? (ViewGroup) guideView.findViewById(R.id.root_layout) : null;
                View viewFindViewById2 = objectRef.element;
                if (viewFindViewById2 != null) {
                    cropViewBackgroundView = (CropViewBackgroundView) viewFindViewById2.findViewById(R.id.crop_view);
                    view2 = layoutMultiple;
                } else {
                    view2 = layoutMultiple;
                    cropViewBackgroundView = null;
                }
                // Posting defers the work until after the current layout pass; the listener then
                // removes itself, so the runnable is posted only once.
                view2.post(new GuideShowRunnable(view2, viewGroup, activity, cropViewBackgroundView));
                view2.removeOnLayoutChangeListener(this);
            }
        }
    }
}
