/*
 * Adapts a success event to UploadCompleteCallback, passing the task's result object straight to
 * its invoke.
 */
package zaltavik.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class UploadSuccessListener implements OnSuccessListener {
    public final Function1 callback;

    public UploadSuccessListener(UploadCompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object p1) {
        this.callback.invoke(p1);
    }
}
