/*
 * Holds the bottom gap a listener measured and the listener itself; the callback interface is
 * empty.
 */
package app.image;

import android.view.ViewTreeObserver;

public final class KeyboardWatcher {
    public int keyboardHeight;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public interface KeyboardCallback {
    }
}
