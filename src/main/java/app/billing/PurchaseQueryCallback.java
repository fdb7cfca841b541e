/*
 * Handles the result of a purchases query for a BillingManager. It appends the returned purchases
 * to a list the caller supplies and keeps those that are not pending. The kept purchases go to
 * handlePurchases, and the response code with them goes to the manager's purchaseCallback, if one
 * is set.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PurchaseQueryCallback implements com.android.billingclient.api.PurchasesResponseListener {

    /**
     * The BillingManager, cast back on each response.
     */
    public final Object target;
    /**
     * The caller's list, which is appended to and so may already hold earlier purchases.
     */
    public final Object argument;

    public PurchaseQueryCallback(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult billingResult, List queriedPurchases) {
        BillingManager manager = (BillingManager) this.target;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        List resultList = (List) this.argument;
        Intrinsics.checkNotNullParameter(resultList, "$resultList");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult1");
        int responseCode = billingResult.getResponseCode();
        // On failure, handlePurchases is skipped and the callback gets the code with the list as
        // it stood, without this query's purchases.
        if (responseCode != 0) {
            BillingManager.PurchaseCallback purchaseCallback = manager.purchaseCallback;
            if (purchaseCallback != null) {
                purchaseCallback.onResult(responseCode, resultList);
            }
        } else {
            Intrinsics.checkNotNull(queriedPurchases);
            resultList.addAll((Collection) queriedPurchases);
            ArrayList arrayList = new ArrayList<>();
            for (Purchase purchase : (List<Purchase>) resultList) {
                // purchaseState 4 marks a pending purchase
                int state;
                // Any state other than pending, an unspecified one included, is kept; pending
                // purchases reach neither handlePurchases nor the callback.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                    state = 1;
                } else {
                    state = 2;
                }
                if (state != 1) {
                    if (state != 2) {
                        continue;
                    }
                    Intrinsics.checkNotNullParameter("Received a pending purchase of SKU: " + purchase.getProducts(), "msg");
                    continue;
                }
                arrayList.add(purchase);
            }
            manager.handlePurchases(arrayList);
            BillingManager.PurchaseCallback purchaseCallback2 = manager.purchaseCallback;
            if (purchaseCallback2 != null) {
                purchaseCallback2.onResult(billingResult.getResponseCode(), arrayList);
            }
        }
    }
}
