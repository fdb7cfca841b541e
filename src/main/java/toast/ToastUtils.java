/*
 * Shows short toasts from any thread. Each show call posts its work to a handler on the main
 * looper, where ensureToast cancels any toast still showing and builds a new one from appContext.
 * init must run before any show call, because both the toast and show(int)'s string lookup use
 * appContext. The other show methods all pass straight to show.
 */
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows short toasts from any thread with the application context given to init; a new toast
 * replaces the one still showing.
 */
public final class ToastUtils {
    public static Context appContext;
    public static Toast toast;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void ensureToast() {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(appContext, "", Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(appContext.getString(resId));
    }

    public static void show(String text) {
        // Building and showing the toast inside the posted task keeps all Toast work on the main
        // thread, and the toasts replace each other in the order they were posted.
        handler.post(() -> {
            ensureToast();
            toast.setText(text);
            toast.show();
        });
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showMessage(String text) {
        show(text);
    }
}
