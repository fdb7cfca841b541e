/*
 * Attaches a guide arrow overlay below an anchor view once the anchor has been laid out. run polls
 * every 300 ms until the anchor reports a nonzero width. It then aligns the CropViewBackgroundView
 * with the anchor using the given offsets, inflates the arrow layer, scales it and sets its
 * message font. Finally it adds the view to the top of the container, with a margin that places it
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

public final class DelayedOffsetOverlayAttach implements Runnable {
    public final Activity activity;
    public final CropViewBackgroundView backgroundView;
    public final View anchor;
    public final int[] offsets;
    public final ViewGroup container;

    public DelayedOffsetOverlayAttach(View anchor, CropViewBackgroundView backgroundView, int[] offsets, androidx.appcompat.app.AppCompatActivity activity, ViewGroup container) {
        this.anchor = anchor;
        this.backgroundView = backgroundView;
        this.offsets = offsets;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void run() {
        View anchor = this.anchor;
        if (anchor.getWidth() == 0) {
            // A width of 0 means layout has not happened yet, and reposting this same Runnable
            // retries without blocking the UI thread.
            anchor.postDelayed(this, 300L);
            return;
        }
        // Cancels other pending posts of this Runnable on the anchor so they cannot add a second
        // overlay.
        anchor.removeCallbacks(this);
        Point point = this.backgroundView.alignWithOffset(anchor, this.offsets);
        Activity activity = this.activity;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.view_guide_arrow_layer, (ViewGroup) null);

        if (inflate == null) {
            return;
        }
        GuideDialogHelper.applyGuideArrowScale(inflate, activity);

        TextView textView = (TextView) inflate.findViewById(R.id.message);
        FontManager.applyFont(textView, "Montserrat-Light.otf");


        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; gravity 48 is Gravity.TOP, so
        // topMargin alone sets the vertical position.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);

        params.gravity = 48;
        // Example: an aligned point with y 120 and an anchor 80 high give topMargin 200, just
        // below the anchor.
        params.topMargin = point.y + anchor.getHeight();

        this.container.addView(inflate, params);
    }
}
