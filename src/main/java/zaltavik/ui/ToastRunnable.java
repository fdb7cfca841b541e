/*
 * Runnable that shows a short toast with the given message through the activity's application
 * context; AppUtils.showToast runs it on the UI thread.
 */
package zaltavik.ui;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

public final class ToastRunnable implements Runnable {
    public final Activity activity;
    public final String message;

    public ToastRunnable(FragmentActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(activity.getApplicationContext(), message, 0).show();
    }
}
