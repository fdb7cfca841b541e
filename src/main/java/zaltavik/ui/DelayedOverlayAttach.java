/*
 * Adds the source guide arrow layout below an anchor once it is laid out, polling every 300 ms
 * while the anchor's width is 0. Alignment is done with null offsets. The inflated view is scaled,
 * its message gets the light font, and it is placed at the top of the container with a margin
 * under the anchor.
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
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;

public final class DelayedOverlayAttach implements Runnable {
    public final Activity activity;
    public final CropViewBackgroundView backgroundView;
    public final View anchor;
    public final ViewGroup container;

    public DelayedOverlayAttach(View anchor, ViewGroup container, androidx.appcompat.app.AppCompatActivity activity, CropViewBackgroundView backgroundView) {
        this.anchor = anchor;
        this.backgroundView = backgroundView;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void run() {
        View anchor = this.anchor;
        if (anchor.getWidth() == 0) {
            // Width 0 means the anchor is not laid out yet, so the same Runnable is reposted to
            // try again later.
            anchor.postDelayed(this, 300L);
            return;
        }
        anchor.removeCallbacks(this);
        // Passes no offsets, unlike DelayedOffsetOverlayAttach; only the y of the returned point
        // is used below.
        Point point = this.backgroundView.alignWithOffset(anchor, null);
        Activity activity = this.activity;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.view_guide_arrow_source, (ViewGroup) null);

        if (inflate == null) {
            return;
        }
        GuideDialogHelper.applyGuideArrowScale(inflate, activity);

        TextView textView = (TextView) inflate.findViewById(R.id.message);
        FontManager.applyFont(textView, "Montserrat-Light.otf");

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);

        params.gravity = 48;
        // Example: a point with y 50 and an anchor height of 100 give a margin of 150, which puts
        // the arrow directly under the anchor.
        params.topMargin = point.y + anchor.getHeight();

        this.container.addView(inflate, params);
    }
}
