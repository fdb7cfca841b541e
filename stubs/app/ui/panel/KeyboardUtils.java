// Working replacement for the keyboard-panel library the text editor was built on (not served
// here): shows and hides the soft keyboard, and measures its height from the visible part of the
// screen, keeping the last height seen so that the panel below the text field can match it.
package app.ui.panel;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
    private static final String PREFS = "keyboard";
    private static final String KEY_HEIGHT = "keyboardHeight";

    public static void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        showSoftInput(view);
    }

    public static void hideKeyboard(View view) {
        hideSoftInput(view);
    }

    /** The last keyboard height measured, or a third of the screen before any was. */
    public static int getKeyboardHeight(Context context) {
        int fallback = context.getResources().getDisplayMetrics().heightPixels / 3;
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_HEIGHT, fallback);
    }

    /** Watches the content view's visible height and keeps the keyboard height when it opens. */
    public static final class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final boolean fullScreen;
        public final boolean translucentStatus;
        public final boolean fitsSystemWindows;
        public final ViewGroup contentView;
        public final View panel;
        public final int screenHeight;

        public KeyboardListener(boolean fullScreen, boolean translucentStatus, boolean fitsSystemWindows, ViewGroup contentView, View panel, int screenHeight) {
            this.fullScreen = fullScreen;
            this.translucentStatus = translucentStatus;
            this.fitsSystemWindows = fitsSystemWindows;
            this.contentView = contentView;
            this.panel = panel;
            this.screenHeight = screenHeight;
        }

        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            contentView.getWindowVisibleDisplayFrame(visible);
            int keyboard = screenHeight - visible.bottom;
            if (keyboard > screenHeight / 5) {
                contentView.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_HEIGHT, keyboard).apply();
            }
        }
    }
}
