/*
 * Starts image loading in StickerEditActivity when the view it listens to gets a positive height
 * after layout. If a guide overlay is already stored in anchorView and guide step 5 is still
 * pending, it also posts a GuideHintPoster to the activity's handler, so the hint is placed after
 * the current layout pass. Every call with a positive height repeats both steps.
 */
package editor.callbacks;

import android.view.View;
import android.view.ViewGroup;

import app.settings.AppPrefs;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CropLayoutListener implements View.OnLayoutChangeListener {

    public final StickerEditActivity activity;
    public final ArrayList showViewList;

    public CropLayoutListener(StickerEditActivity activity, ArrayList showViewList) {
        this.activity = activity;
        this.showViewList = showViewList;
    }

    @Override
    public final void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        StickerEditActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ArrayList showViewList = this.showViewList;
        Intrinsics.checkNotNullParameter(showViewList, "$showViewList");
        // No view lookups or image loading run once the activity is finishing.
        if (!this$0.isFinishing()) {
            int showGuideHeight = b - t;
            // b minus t is the new height. A pass with zero height, such as t = b = 0 before
            // measuring, is ignored, and a later pass starts the loading.
            if (showGuideHeight > 0) {
                // isFirstGuide(5) is only read here. This check does not mark the step as shown.
                if (this$0.anchorView != null && AppPrefs.isFirstGuide(5)) {
                    View view = this$0.anchorView;
                    Intrinsics.checkNotNull(view);
                    View findViewById = view.findViewById(R.id.container);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                    ViewGroup vg = (ViewGroup) findViewById;
                    View view2 = this$0.anchorView;
                    Intrinsics.checkNotNull(view2);
                    View findViewById2 = view2.findViewById(R.id.guide_layout);
                    Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                    // Posting delays GuideHintPoster until after this layout pass, so it can
                    // measure the target views in their final positions.
                    this$0.handler.post(new GuideHintPoster(this$0, (CropViewBackgroundView) findViewById2, showViewList, vg));
                }
                // Loading runs whether or not a hint was posted.
                this$0.loadEditImage();
            }
        }
    }
}
