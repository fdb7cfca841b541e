/*
 * Detects the soft keyboard opening and closing on each global layout pass by comparing the root
 * view's height with the window's visible frame, and reports every change to an ImageTextFragment.
 * It shares its bottom-gap measurement through a KeyboardWatcher. It records a keyboard height
 * once, the first time the hidden area exceeds a quarter of the height.
 */
package app.image;

import app.cutout.ImageTextFragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public boolean isKeyboardVisible;
    public final KeyboardWatcher.KeyboardCallback callback;
    public final KeyboardWatcher holder;
    public int keyboardHeight;
    public boolean keyboardOpen;
    public final View rootView;
    public final int visibleThreshold;

    public KeyboardVisibilityListener(KeyboardWatcher keyboardWatcher, View view, int threshold, KeyboardWatcher.KeyboardCallback keyboardCallback) {
        this.holder = keyboardWatcher;
        this.rootView = view;
        this.visibleThreshold = threshold;
        this.callback = keyboardCallback;
    }

    @Override
    public final void onGlobalLayout() {
        this.holder.layoutListener = this;
        Rect rect = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(rect);
        int height = this.rootView.getRootView().getHeight();
        int bottom = rect.bottom;
        // A gap below the frame smaller than a quarter of the height sets the flag and stores that
        // gap on the holder, so the later open and close tests allow for it.
        if (height - bottom < height / 4) {
            this.isKeyboardVisible = true;
            this.holder.keyboardHeight = height - bottom;
        } else if (height - bottom == 0) {
            this.holder.keyboardHeight = 0;
            this.isKeyboardVisible = false;
        }
        int hiddenHeight = height - (bottom - rect.top);
        // With height 2000, a frame from 60 to 1900 stores a gap of 100; when the frame becomes 60
        // to 1100, hiddenHeight is 960, above 500, so keyboardHeight becomes 860 and stays fixed.
        if (this.keyboardHeight == 0 && hiddenHeight > height / 4) {
            this.keyboardHeight = this.isKeyboardVisible ? hiddenHeight - this.holder.keyboardHeight : hiddenHeight;
        }
        // With the flag set, opening needs more than both the threshold and a quarter of the
        // height, and closing allows the stored gap on top of the threshold.
        if (this.isKeyboardVisible) {
            if (this.keyboardOpen) {
                if (hiddenHeight <= this.visibleThreshold + this.holder.keyboardHeight) {
                    this.keyboardOpen = false;
                    ((ImageTextFragment) this.callback).onKeyboardVisibilityChanged(this.keyboardHeight, false);
                    return;
                }
                return;
            } else if (hiddenHeight > this.visibleThreshold && hiddenHeight > height / 4) {
                this.keyboardOpen = true;
                ((ImageTextFragment) this.callback).onKeyboardVisibilityChanged(this.keyboardHeight, true);
                return;
            } else {
                return;
            }
        }
        if (this.keyboardOpen) {
            if (hiddenHeight <= this.visibleThreshold) {
                this.keyboardOpen = false;
                ((ImageTextFragment) this.callback).onKeyboardVisibilityChanged(this.keyboardHeight, false);
                return;
            }
            return;
        }
        if (hiddenHeight > this.visibleThreshold) {
            this.keyboardOpen = true;
            ((ImageTextFragment) this.callback).onKeyboardVisibilityChanged(this.keyboardHeight, true);
            return;
        }
    }
}
