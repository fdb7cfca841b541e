/*
 * Hides a keyboard panel when a touch on the view it is attached to ends, without consuming the
 * event.
 */
package app.ui.panel;

import android.view.MotionEvent;
import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.keyboard.KPSwitchFSPanelFrameLayout;

public final class HideOnTouchListener implements View.OnTouchListener {
    public final View view;

    public HideOnTouchListener(KPSwitchFSPanelFrameLayout panel) {
        this.view = panel;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        // Action 1 is ACTION_UP and visibility 4 is INVISIBLE, so the panel keeps its layout
        // space. Returning false lets the touched view still handle the event.
        if (motionEvent.getAction() == 1) {
            this.view.setVisibility(4);
        }
        return false;
    }
}
