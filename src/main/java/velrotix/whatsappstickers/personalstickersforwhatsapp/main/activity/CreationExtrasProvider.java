/*
 * Supplies the activity's default ViewModel creation extras whenever it is invoked, as the
 * zero-argument function that StickerSearchActivity passes to ViewModelLazy. ViewModelLazy reads
 * it when the view model is first resolved. The not-null check throws at once if the activity
 * returns null.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public CreationExtrasProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final CreationExtras invoke() {
      CreationExtras creationExtras = this.activity.getDefaultViewModelCreationExtras();
      Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
      return creationExtras;
   }
}
