/*
 * Click handler that closes TenorActivity by calling finish on it.
 */
package app.tenor;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

public final class CloseClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TenorActivity activity;

    public CloseClickAction(TenorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked View only has to be non-null. Finishing happens no matter which view was
        // tapped.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "");
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
