/*
 * Purchase callback that ignores the code and purchases it is given. It posts the stored pro
 * status to a Kotlin callback on the main thread and clears AppBillingManager.purchaseListener.
 */
package app.billing;

import kotlin.jvm.functions.Function1;
import com.android.billingclient.api.Purchase;
import zaltavik.ui.AppUtils;
import kotlin.Unit;

import java.util.List;

public final class PurchaseUpdateListener implements BillingManager.PurchaseCallback {

    public final Function1<Boolean, Unit> callback;

    public PurchaseUpdateListener(Function1<Boolean, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(int responseCode, List<? extends Purchase> purchases) {
        AppUtils.runOnMainThread(new ResultRunnable(this.callback, 0));
        AppBillingManager.purchaseListener = null;
    }
}
