/*
 * Pairs a target object with an id so that one Runnable class can run either of two deferred
 * actions, chosen by the id when run() is called.
 */
package zaltavik.ui;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.functions.Function1;

public final class DeferredRunnable implements Runnable {
    public final int id;
    public final Object target;

    public DeferredRunnable(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.id;
        Object obj = this.target;
        // Id 0 treats the target as a one-argument function and passes it Boolean.TRUE. Any other
        // id casts the target to Toolbar, so a mismatched pair fails with ClassCastException.
        switch (i) {
            case 0:
                Function1 function1 = (Function1) obj;
                Boolean bool = Boolean.TRUE;
                function1.invoke(bool);
                return;
            default:
                ((Toolbar) obj).o();
                return;
        }
    }
}
