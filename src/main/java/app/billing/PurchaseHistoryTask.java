/*
 * Runnable that asks the manager's BillingClient for purchase history of the "subs" product type,
 * and the reply goes to the manager's purchaseListener. The constructor fixes purchaseType, so
 * every instance queries subscriptions only.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.QueryPurchaseHistoryParams;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseHistoryTask implements Runnable {
    public final String purchaseType;
    public final BillingManager viewModel;

    public PurchaseHistoryTask(BillingManager billingManager) {
        viewModel = billingManager;
        purchaseType = "subs";
    }

    @Override
    public final void run() {
        BillingManager manager = viewModel;
        Intrinsics.checkNotNullParameter(manager, "");
        String type = purchaseType;
        Intrinsics.checkNotNullParameter(type, "");
        // The listener is read when the task runs, not when it is built, so a listener set after
        // construction but before run is still used.
        PurchaseHistoryResponseListener listener = manager.purchaseListener;
        // When no purchaseListener is set, the task returns without sending any query or reporting
        // anything. The listener must be assigned before the task runs.
        if (listener != null) {
            BillingClient mBillingClient = manager.mBillingClient;
            if (mBillingClient != null) {
                QueryPurchaseHistoryParams.Builder builder = QueryPurchaseHistoryParams.newBuilder().setProductType(type);
                mBillingClient.queryPurchaseHistoryAsync(builder.build(), listener);
                return;
            }
            // Reached only when a listener exists but mBillingClient is still null. This throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
            throw null;
        }
    }
}
