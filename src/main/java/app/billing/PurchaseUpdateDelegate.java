/*
 * Purchases-updated listener that passes every update to BillingManager.handlePurchases, whatever
 * the response code. It then forwards the same result and list to an optional second listener.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchaseUpdateDelegate implements com.android.billingclient.api.PurchasesUpdatedListener {

    public final BillingManager billingManager;
    public final com.android.billingclient.api.PurchasesUpdatedListener listener;

    public PurchaseUpdateDelegate(BillingManager billingManager, com.android.billingclient.api.PurchasesUpdatedListener updateNotifier) {
        this.billingManager = billingManager;
        this.listener = updateNotifier;
    }

    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List list) {
        BillingManager manager = this.billingManager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Called before the forward, so handlePurchases has already been called when the second
        // listener runs; the list is passed on as received.
        manager.handlePurchases(list);
        com.android.billingclient.api.PurchasesUpdatedListener delegate = this.listener;
        if (delegate != null) {
            delegate.onPurchasesUpdated(billingResult, list);
        }
    }
}
