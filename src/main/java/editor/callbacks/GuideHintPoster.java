/*
 * Places the text tip of a guide inside a guide overlay that is already showing. It aligns the
 * guide background to the views in showViewList, then inflates a tip view with a scaled arrow and
 * a set font. The tip replaces the container's last child and is pinned to the bottom, so its
 * bottom edge lands at the y value that alignToViews returns. Nothing changes when the activity is
 * finishing, the list is empty or the container has fewer than two children.
 */
package editor.callbacks;

import zaltavik.ui.FontManager;
import zaltavik.ui.GuideDialogHelper;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.image.DisplayUtils;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GuideHintPoster implements Runnable {

    public final StickerEditActivity activity;
    public final CropViewBackgroundView guideLayout;
    public final ArrayList showViewList;
    public final ViewGroup container;

    public GuideHintPoster(StickerEditActivity activity, CropViewBackgroundView guideLayout, ArrayList showViewList, ViewGroup container) {
        this.activity = activity;
        this.guideLayout = guideLayout;
        this.showViewList = showViewList;
        this.container = container;
    }

    @Override
    public final void run() {
        StickerEditActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CropViewBackgroundView guideLayout = this.guideLayout;
        Intrinsics.checkNotNullParameter(guideLayout, "$guideLayout");
        List showViewList = this.showViewList;
        Intrinsics.checkNotNullParameter(showViewList, "$showViewList");
        ViewGroup container = this.container;
        Intrinsics.checkNotNullParameter(container, "$container");
        // At least two children are required because the last one is always removed. An empty list
        // gives nothing to align to.
        if (!this$0.isFinishing() && showViewList.size() != 0 && container.getChildCount() > 1) {
            // The returned point's y is used below as the tip's bottom edge, measured in display
            // pixels.
            Point location = guideLayout.alignToViews(showViewList);
            View inflate = LayoutInflater.from(this$0).inflate(2131558618, null);
            if (inflate != null) {
                GuideDialogHelper.applyGuideArrowScale(inflate, this$0);
                FontManager.applyFont((TextView) inflate.findViewById(R.id.tv_tip), "Montserrat-Light.otf");
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and gravity 80 is
                // Gravity.BOTTOM.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                layoutParams.gravity = 80;
                // The margin from the bottom is display height minus y. For example, a 2000 px
                // display and y = 1400 give a 600 margin, which puts the tip's bottom at 1400 if
                // the container spans the full display.
                layoutParams.bottomMargin = DisplayUtils.getDisplayMetrics(this$0.getApplicationContext()).heightPixels - location.y;
                // Removing the last child before adding keeps one tip in place on repeated runs
                // instead of stacking them.
                container.removeView(container.getChildAt(container.getChildCount() - 1));
                container.addView(inflate, layoutParams);
            }
        }
    }
}
