package zaltavik.ui;

import android.app.Activity;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;

/**
 * Once the editor's bottom bar is laid out, cuts the guide mask around the given views and puts
 * the guide text just above them.
 */
public final class BottomEditOverlayAttacher implements Runnable {
    public final View anchor;
    public final CropViewBackgroundView backgroundView;
    public final List<View> views;
    public final Activity activity;
    public final ViewGroup container;

    public BottomEditOverlayAttacher(View anchor, CropViewBackgroundView backgroundView, List<View> views, Activity activity, ViewGroup container) {
        this.anchor = anchor;
        this.backgroundView = backgroundView;
        this.views = views;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void run() {
        // Retries every 300 ms until the anchor has a size.
        if (anchor.getWidth() == 0) {
            anchor.postDelayed(this, 300L);
            return;
        }
        anchor.removeCallbacks(this);
        Point point = backgroundView.alignToViews(views);
        View hint = LayoutInflater.from(activity).inflate(R.layout.view_guide_arrow_source, (ViewGroup) null);
        GuideDialogHelper.applyGuideArrowScale(hint, activity);
        FontManager.applyFont((TextView) hint.findViewById(R.id.message), "Montserrat-Light.otf");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = Math.max(0, container.getHeight() - point.y);
        container.addView(hint, params);
    }
}
