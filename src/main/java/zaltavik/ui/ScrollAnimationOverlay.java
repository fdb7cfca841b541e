/*
 * Adds a scroll hint overlay at an anchor view once that view has been laid out. It retries until
 * the anchor has a width, has the crop view align to it, inflates the given layout, sizes its
 * animation view to the anchor and adds it at the top of the container. The animation file is
 * loaded only when animate is true.
 */
package zaltavik.ui;

import android.app.Activity;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

import app.image.DisplayUtils;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;

public final class ScrollAnimationOverlay implements Runnable {
    public final View anchorView;
    public final ViewGroup container;
    public final CropViewBackgroundView cropView;
    public final Activity activity;
    public final int layoutId;
    public final boolean animate;
    public ScrollAnimationOverlay(View anchorView, CropViewBackgroundView cropView, AppCompatActivity activity, int layoutId, boolean animate, ViewGroup container) {
        this.anchorView = anchorView;
        this.cropView = cropView;
        this.activity = activity;
        this.layoutId = layoutId;
        this.animate = animate;
        this.container = container;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = anchorView;
        if (view.getWidth() == 0) {
            // Zero width means the anchor is not laid out yet, so its size and position are not
            // usable; it tries again in 300 ms.
            view.postDelayed(this, 300);
            return;
        }
        view.removeCallbacks(this);
        Point pointResolveOffset = cropView.alignToView(view);
        Activity activity = this.activity;
        LayoutInflater from = LayoutInflater.from(activity);
        int layout = layoutId;
        ViewGroup viewGroup = this.container;
        View viewInflate = from.inflate(layout, (ViewGroup) null);
        if (viewInflate == null) {
            return;
        }
        GuideDialogHelper.applyGuideArrowScale(viewInflate, activity);
        TextView textView = (TextView) viewInflate.findViewById(R.id.tvMessage);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) viewInflate.findViewById(R.id.lav_scroll);
        if (DisplayUtils.isRtl(activity)) {
            // Mirrors the animation horizontally in right-to-left layouts.
            lottieAnimationView.setScaleX(-1.0f);
        }
        // Setting the params fields directly is enough because the inflated view is not attached
        // yet; its size copies the anchor's at this moment.
        lottieAnimationView.getLayoutParams().width = view.getWidth();
        lottieAnimationView.getLayoutParams().height = view.getHeight();
        if (animate) {
            lottieAnimationView.setAnimation("lottie/scroll/store_data1.json");
        }
        FontManager.applyFont(textView, "Montserrat-Light.otf");
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = 48;
        // Uses the offset's y alone, unlike the tip overlays that add the anchor height, so the
        // overlay starts level with that point.
        layoutParams.topMargin = pointResolveOffset.y;
        viewGroup.addView(viewInflate, layoutParams);
    }
}
