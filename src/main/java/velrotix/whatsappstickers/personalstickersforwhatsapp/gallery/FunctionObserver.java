/*
 * Adapts a Kotlin one-argument function to the lifecycle Observer interface, passing each
 * onChanged value straight to that function. Equality and hash code follow the wrapped function,
 * so two adapters around the same function compare equal.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isObserver = other instanceof Observer;
        boolean areEqual = false;
        // Any other observer that exposes a function delegate is compared by that delegate;
        // everything else is unequal.
        if (isObserver && (other instanceof FunctionAdapter)) {
            Function functionDelegate = ((FunctionAdapter) other).getFunctionDelegate();
            areEqual = Intrinsics.areEqual(this.function, functionDelegate);
        }
        return areEqual;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
