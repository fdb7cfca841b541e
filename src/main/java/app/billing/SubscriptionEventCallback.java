/*
 * One-argument Kotlin function that holds a price and a yearly flag. When invoked with false it
 * logs them through AppBillingManager.logSubscriptionEvent; with true it does nothing.
 */
package app.billing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.app.Application;

public final class SubscriptionEventCallback extends Lambda implements Function1 {

    public final double value;
    public final boolean yearly;

    public SubscriptionEventCallback(double value, boolean yearly) {
        super(1);
        this.value = value;
        this.yearly = yearly;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; null or any other type throws.
        if (!((Boolean) obj).booleanValue()) {
            Application application = AppBillingManager.context;
            AppBillingManager.logSubscriptionEvent(this.value, this.yearly);
        }
        return Unit.INSTANCE;
    }
}
