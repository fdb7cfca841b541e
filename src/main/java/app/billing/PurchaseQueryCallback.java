package app.billing;

import com.android.billingclient.api.Purchase;

import La.Intrinsics;
import coroutine.context.Continuation;
import n4.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Serves two unrelated callbacks. a() needs a BillingManager and a List, and then() needs a fetch
 * handler and a Date. Pairing the wrong types throws ClassCastException.
 */
public final class PurchaseQueryCallback implements com.android.billingclient.api.p_2, Continuation {

    public final Object target;
    public final Object argument;

    public PurchaseQueryCallback(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void a(com.android.billingclient.api.g_2 billingResult, List queriedPurchases) {
        BillingManager manager = (BillingManager) this.target;
        Intrinsics.f(manager, "this$0");
        List resultList = (List) this.argument;
        Intrinsics.f(resultList, "$resultList");
        Intrinsics.f(billingResult, "billingResult1");
        int responseCode = billingResult.a;
        // On failure the callback receives resultList as it stood, without the purchases from this
        // query.
        if (responseCode != 0) {
            BillingManager.PurchaseCallback purchaseCallback = manager.purchaseCallback;
            if (purchaseCallback != null) {
                purchaseCallback.onResult(responseCode, resultList);
            }
        } else {
            Intrinsics.c(queriedPurchases);
            // New purchases are appended to the shared resultList in place.
            resultList.addAll((Collection) queriedPurchases);
            ArrayList arrayList = new ArrayList<>();
            // A missing purchaseState defaults to 1 and the purchase is kept. Pending purchases
            // (state 4) are dropped from the forwarded list.
            for (Purchase purchase : (List<Purchase>) resultList) {
                // purchaseState 4 marks a pending purchase
                int state;
                if (purchase.c.optInt("purchaseState", 1) != 4) {
                    state = 1;
                } else {
                    state = 2;
                }
                if (state != 1) {
                    if (state != 2) {
                        continue;
                    }
                    Intrinsics.f("Received a pending purchase of SKU: " + purchase.a(), "msg");
                    continue;
                }
                arrayList.add(purchase);
            }
            // Only non-pending purchases are handled and reported, together with the OK code.
            manager.handlePurchases(arrayList);
            BillingManager.PurchaseCallback purchaseCallback2 = manager.purchaseCallback;
            if (purchaseCallback2 != null) {
                purchaseCallback2.onResult(billingResult.a, arrayList);
            }
        }
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.c_2 fetchHandler = (com.google.firebase.remoteconfig.internal.c_2) this.target;
        Date fetchStartTime = (Date) this.argument;
        fetchHandler.getClass();
        // Success records status -1 and the fetch start time. Failure updates the metadata by
        // exception type, and a null exception changes nothing. The task is returned unchanged.
        if (task.q()) {
            com.google.firebase.remoteconfig.internal.d_2 metadata = fetchHandler.g;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchStartTime.getTime()).apply();
            }
        } else {
            Exception exception = task.l();
            if (exception != null) {
                if (exception instanceof l6.i_2) {
                    fetchHandler.g.g();
                } else {
                    fetchHandler.g.f();
                }
            }
        }
        return task;
    }
}
