/*
 * Adapts a Kotlin no-argument function into a Play services task listener. When the task finishes,
 * whether it succeeded or failed, the function runs; a null function makes completion do nothing.
 */
package app.drive;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CompleteCallback implements OnCompleteListener {
    public final Function0 callback;

    public CompleteCallback(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        Function0 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
