package app.ads;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

/**
 * Posted work on a view. Kind 3: takes clicks again after a click guard (the view's tag_click
 * back to true).
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            view.setTag(R.id.tag_click, true);
        }
    }
}
