/*
 * Turns a Kotlin one-argument function into a LiveData Observer. Each onChanged passes the value
 * to the wrapped PendingObserver, and equality and hash code follow that function.
 */
package app.drive;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverAdapter(PendingObserver pendingObserver) {
        this.function = pendingObserver;
    }

    public final boolean equals(Object obj) {
        // This adapter equals any Observer that is also a FunctionAdapter over an equal function,
        // so two adapters around one PendingObserver compare equal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
