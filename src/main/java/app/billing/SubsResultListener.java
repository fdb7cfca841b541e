/*
 * Handles the first step of the purchase query chain that QuerySubsTask starts. On success it
 * appends the subscription purchases to the shared list and then queries "inapp" purchases,
 * passing the same list to PurchaseQueryCallback, so both kinds end up together. On failure it
 * stops the chain and reports the response code, with the list gathered so far, through the
 * manager's purchaseCallback.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubsResultListener implements PurchasesResponseListener {
    public final BillingManager viewModel;
    /**
     * The accumulator handed along the chain. It is mutated here, not copied.
     */
    public final List resultList;

    public SubsResultListener(BillingManager manager, ArrayList arrayList) {
        viewModel = manager;
        resultList = arrayList;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        BillingManager manager = viewModel;
        Intrinsics.checkNotNullParameter(manager, "");
        List resultList = this.resultList;
        Intrinsics.checkNotNullParameter(resultList, "$resultList");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int i = billingResult.getResponseCode();
        // Only code 0 continues the chain. For example, a response code of 6 skips the in-app
        // query and calls onResult(6, list) with the list as it stands, which is empty when it
        // came from QuerySubsTask.
        if (i == 0) {
            // A successful reply must carry a non-null purchases list, because checkNotNull throws
            // before addAll otherwise.
            Intrinsics.checkNotNull(purchases);
            resultList.addAll((Collection) purchases);
            BillingClient mBillingClient = manager.mBillingClient;
            if (mBillingClient != null) {
                QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder().setProductType("inapp");
                // The in-app reply goes to PurchaseQueryCallback. On this path, the final report
                // depends on that callback and not on this class.
                mBillingClient.queryPurchasesAsync(builder.build(), new PurchaseQueryCallback(manager, resultList));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                throw null;
            }
        } else {
            BillingManager.PurchaseCallback callback = manager.purchaseCallback;
            // When no purchaseCallback is set, the failure is dropped with no other notice.
            if (callback != null) {
                callback.onResult(i, resultList);
            }
        }
    }
}
