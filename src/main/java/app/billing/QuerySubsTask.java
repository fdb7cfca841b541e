/*
 * Runnable that starts a two-step query for owned purchases. It asks the BillingClient for "subs"
 * purchases and gives SubsResultListener a new, empty list to collect into; that listener then
 * goes on to the in-app step.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class QuerySubsTask implements Runnable {
    public final BillingManager viewModel;

    public QuerySubsTask(BillingManager billingManager) {
        viewModel = billingManager;
    }

    @Override
    public final void run() {
        BillingManager manager = viewModel;
        Intrinsics.checkNotNullParameter(manager, "");
        // Each run makes its own list, so the purchases from two runs never mix. The list is owned
        // by the listener chain from here on.
        ArrayList purchases = new ArrayList();
        BillingClient mBillingClient = manager.mBillingClient;
        if (mBillingClient != null) {
            QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder().setProductType("subs");
            mBillingClient.queryPurchasesAsync(builder.build(), new SubsResultListener(manager, purchases));
            return;
        }
        // The BillingClient must exist before this task runs. Otherwise this throws, and the chain
        // never starts.
        Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
        throw null;
    }
}
