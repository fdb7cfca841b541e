/*
 * Places a guide tip below an anchor view once that view has been laid out. It reschedules itself
 * until the anchor has a width, has the crop view align with the anchor, then inflates the tip
 * layout and adds it at the top of the container, with a margin taken from the alignment.
 */
package zaltavik.ui;

import android.app.Activity;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;

public final class PositionedOverlayRunnable implements Runnable {
    public final View anchorView;
    public final ViewGroup container;
    public final CropViewBackgroundView cropView;
    public final Activity activity;
    public final int layoutId;

    public PositionedOverlayRunnable(View view, CropViewBackgroundView cropViewBackgroundView, StickerEditActivity stickerEditActivity, ViewGroup viewGroup) {
        this.anchorView = view;
        this.cropView = cropViewBackgroundView;
        this.activity = stickerEditActivity;
        this.layoutId = 2131558619;
        this.container = viewGroup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.anchorView;
        if (view.getWidth() == 0) {
            // A width of 0 means layout has not happened yet, so it retries every 300 ms until it
            // has.
            view.postDelayed(this, 300L);
            return;
        }
        // Drops any pending copy of this runnable, so a queued retry cannot add a second tip.
        view.removeCallbacks(this);
        Point pointResolveOffsetWithTarget = this.cropView.alignWithOffset(view, null);
        Activity activity = this.activity;
        LayoutInflater from = LayoutInflater.from(activity);
        int layout = this.layoutId;
        ViewGroup viewGroup = this.container;
        View viewInflate = from.inflate(layout, (ViewGroup) null);
        if (viewInflate == null) {
            return;
        }
        GuideDialogHelper.applyGuideArrowScale(viewInflate, activity);
        FontManager.applyFont((TextView) viewInflate.findViewById(R.id.tvMessage), "Montserrat-Light.otf");
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = 48;
        // Offset y plus the anchor height puts the tip just under the anchor: y 300 and height 120
        // give a 420 px top margin.
        layoutParams.topMargin = pointResolveOffsetWithTarget.y + view.getHeight();
        viewGroup.addView(viewInflate, layoutParams);
    }
}
