package zaltavik.ui;

import android.app.Activity;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.DisplayUtils;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;

/**
 * Runnable implementation for positioning tooltips.
 * This class waits for an anchor view to be measured, then positions a tooltip
 * (arrow guide) near that anchor view within the provided container.
 */
public final class TooltipPositioner implements Runnable {
    public final View anchorView;                   // The view to anchor the tooltip to
    public final ViewGroup container;               // Container to add the tooltip view
    public final Activity activity;                 // Activity context (for resources/layout)
    public final CropViewBackgroundView cropView;   // Helper to calculate screen position
    public final int layoutResId;                   // Resource ID of the tooltip layout

    /**
     * The tooltip layout is always 2131558582.
     */
    public TooltipPositioner(View anchorView, ViewGroup container,
            AppCompatActivity activity, CropViewBackgroundView cropView) {
        this.anchorView = anchorView;
        this.container = container;
        this.activity = activity;
        this.cropView = cropView;
        this.layoutResId = 2131558582;
    }

    /**
     * Main run logic: waits for anchor view to be measured, then positions + shows tooltip.
     */
    @Override
    public final void run() {
        // If anchor view is not measured yet, retry after 300ms
        if (anchorView.getWidth() == 0) {
            // A zero width means layout has not run yet. This keeps reposting every 300 ms, with
            // no retry limit, until the width is nonzero.
            anchorView.postDelayed(this, 300L);
        } else {
            // Stop further retries once measured
            anchorView.removeCallbacks(this);

            // Calculate anchor view's position on screen
            Point anchorPoint = cropView.alignWithOffset(anchorView, null);

            // Inflate the tooltip layout
            Activity activity = this.activity;
            // Inflating with a null parent ignores the layout's root params. containerLp below
            // supplies them.
            View tooltipView = LayoutInflater.from(activity).inflate(layoutResId, null);

            // Exit if tooltip layout failed to inflate
            if (tooltipView == null) return;

            // Scale the guide arrow
            GuideDialogHelper.applyGuideArrowScale(tooltipView, activity);

            // Get references to tooltip views
            TextView guideTextView = (TextView) tooltipView.findViewById(2131362967); // Tooltip text
            ImageView arrowIcon = (ImageView) tooltipView.findViewById(2131362336);   // Arrow icon

            // Calculate horizontal margin to center the arrow over anchor view
            int defaultMargin = DisplayUtils.dpToPx(activity, 140.0F);
            // The arrow must sit directly in a ConstraintLayout, or this cast throws.
            ConstraintLayout.LayoutParams arrowLp = (ConstraintLayout.LayoutParams) arrowIcon.getLayoutParams();
            if (DisplayUtils.isRtl(activity)) {
                // In RTL the start margin counts from the right edge. The anchor's distance to the
                // screen's right edge therefore replaces anchorPoint.x.
                arrowLp.setMarginStart(
                    DisplayUtils.getScreenWidth(activity) - anchorPoint.x - anchorView.getWidth()
                    - (defaultMargin - anchorView.getWidth()) / 2
                );
            } else {
                // Centers a 140 dp span over the anchor. Example: x = 300 px, width 100 px and 140
                // dp = 420 px give 300 - (420 - 100) / 2 = 140.
                arrowLp.setMarginStart(anchorPoint.x - (defaultMargin - anchorView.getWidth()) / 2);
            }
            arrowIcon.requestLayout();

            // Apply consistent font to tooltip text
            FontManager.applyFont(guideTextView, "Montserrat-Light.otf");

            // Prepare layout params for container (anchor to top)
            FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(-1, -2);
            // -1 and -2 above are MATCH_PARENT width and WRAP_CONTENT height. Gravity takes effect
            // only in a FrameLayout container.
            containerLp.gravity = 48; // 48 = Gravity.TOP
            // Same centering vertically, using the anchor height instead of its width.
            containerLp.topMargin = anchorPoint.y - (defaultMargin - anchorView.getHeight()) / 2;

            // Add tooltip to container
            container.addView(tooltipView, containerLp);
        }
    }
}
