/*
 * Adapts a Kotlin one-argument function to a LiveData Observer and passes each emitted value
 * straight to that function. Equality and hash code follow the wrapped function, so two wrappers
 * around the same function compare equal. This matters when LiveData looks up or removes an
 * observer by equality.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
   public final Function1 function;

   public LiveDataObserverWrapper(Function1 function) {
      this.function = function;
   }

   @Override
   public final Function1 getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         other = ((FunctionAdapter)other).getFunctionDelegate();
         return Intrinsics.areEqual(this.function, other);
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }
}
