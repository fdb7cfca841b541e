package app.billing;

import La.Intrinsics;

import java.util.List;

public final class PurchaseUpdateDelegate implements com.android.billingclient.api.q_2 {

    public final BillingManager billingManager;
    public final com.android.billingclient.api.q_2 listener;

    public PurchaseUpdateDelegate(BillingManager billingManager, UpdateNotifier updateNotifier) {
        this.billingManager = billingManager;
        this.listener = updateNotifier;
    }

    /**
     * Purchases are handled first, then the same result and list are forwarded. A null listener
     * means only handling occurs.
     */
    @Override
    public final void b(com.android.billingclient.api.g_2 billingResult, List list) {
        BillingManager manager = this.billingManager;
        Intrinsics.f(manager, "this$0");
        Intrinsics.f(billingResult, "billingResult");
        manager.handlePurchases(list);
        com.android.billingclient.api.q_2 delegate = this.listener;
        if (delegate != null) {
            delegate.b(billingResult, list);
        }
    }
}
