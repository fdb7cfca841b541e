/*
 * Gives touch feedback by dimming text and images while a finger is down and restoring them on
 * release or cancel. onTouch hands each event to applyPressState, which walks the view tree
 * depth-first and applies the change to every descendant before the group itself. Returning false
 * leaves the event to the view's own handlers, so clicks still fire.
 */
package app.image;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class PressFeedbackTouchListener implements View.OnTouchListener {

    /**
     * Only TextView and ImageView react. Other views, including plain groups, are left unchanged,
     * and actions other than down, up and cancel are ignored.
     */
    public static void applyPressState(View view, MotionEvent motionEvent) {
        if (view instanceof ViewGroup) {
            int i = 0;
            while (true) {
                ViewGroup viewGroup = (ViewGroup) view;
                if (i < viewGroup.getChildCount()) {
                    // Children are handled before the group itself, so nested rows of any depth
                    // are reached.
                    applyPressState(viewGroup.getChildAt(i), motionEvent);
                    i++;
                } else {
                    switch (motionEvent.getActionMasked()) {
                        // Action 0 is ACTION_DOWN: an alpha of 51 out of 255, which is 20 percent,
                        // keeps the red, green and blue of the current text color.
                        case 0:
                            if (view instanceof TextView) {
                                TextView textView = (TextView) view;
                                int currentTextColor = textView.getCurrentTextColor();
                                textView.setTextColor(
                                        Color.argb(51, Color.red(currentTextColor), Color.green(currentTextColor),
                                                Color.blue(currentTextColor)));
                                return;
                            } else if (view instanceof ImageView) {
                                ((ImageView) view).setAlpha(51);
                                return;
                            } else {
                                return;
                            }
                        // Up (1) and cancel (3) set the alpha to 255, so text whose color was
                        // translucent before the press ends up fully opaque.
                        case 1:
                        case 3:
                            if (view instanceof TextView) {
                                TextView textView2 = (TextView) view;
                                int currentTextColor2 = textView2.getCurrentTextColor();
                                textView2.setTextColor(Color.argb(255, Color.red(currentTextColor2), Color.green(currentTextColor2), Color.blue(currentTextColor2)));
                                return;
                            } else if (view instanceof ImageView) {
                                ((ImageView) view).setAlpha(255);
                                return;
                            } else {
                                return;
                            }
                        default:
                            return;
                    }
                }
            }
        } else {
            // Leaf views get the same dim and restore steps as in the group branch.
            switch (motionEvent.getActionMasked()) {
                case 0:
                    if (view instanceof TextView) {
                        TextView textView3 = (TextView) view;
                        int currentTextColor3 = textView3.getCurrentTextColor();
                        textView3.setTextColor(Color.argb(51, Color.red(currentTextColor3), Color.green(currentTextColor3), Color.blue(currentTextColor3)));
                        return;
                    } else if (view instanceof ImageView) {
                        ((ImageView) view).setAlpha(51);
                        return;
                    } else {
                        return;
                    }
                case 1:
                case 3:
                    if (view instanceof TextView) {
                        TextView textView4 = (TextView) view;
                        int currentTextColor4 = textView4.getCurrentTextColor();
                        textView4.setTextColor(Color.argb(255, Color.red(currentTextColor4), Color.green(currentTextColor4), Color.blue(currentTextColor4)));
                        return;
                    } else if (view instanceof ImageView) {
                        ((ImageView) view).setAlpha(255);
                        return;
                    } else {
                        return;
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        applyPressState(view, motionEvent);
        return false;
    }
}
