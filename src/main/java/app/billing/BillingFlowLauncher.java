/*
 * Runnable that opens the Play purchase screen on an activity held by weak reference, for a
 * prepared list of product details parameters. When run, it builds BillingFlowParams with offer
 * personalization off and launches the flow through the BillingManager's client. The returned
 * result goes to BillingUtils.logBillingError.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class BillingFlowLauncher implements Runnable {

    /**
     * Weak so the runnable does not keep the activity alive; if the activity has been collected by
     * run time, no flow is launched.
     */
    public final WeakReference reference;
    public final List productDetailsParamsList;
    public final boolean offerPersonalized;
    public final BillingManager billingManager;

    public BillingFlowLauncher(WeakReference reference, ArrayList productDetailsParamsList, BillingManager billingManager) {
        this.reference = reference;
        this.productDetailsParamsList = productDetailsParamsList;
        // Always false, since the constructor takes no value for it.
        this.offerPersonalized = false;
        this.billingManager = billingManager;
    }

    @Override
    public final void run() {
        Reference activityReference = this.reference;
        Intrinsics.checkNotNullParameter(activityReference, "$reference");
        List paramsList = this.productDetailsParamsList;
        Intrinsics.checkNotNullParameter(paramsList, "$productDetailsParamsList");
        BillingManager manager = this.billingManager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Activity activity = (Activity) activityReference.get();
        if (activity != null) {
            // The library checks that products are given and share one type and package.
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(new ArrayList<>(paramsList))
                    .setIsOfferPersonalized(this.offerPersonalized)
                    .build();
            // The manager's client must be initialized before this runs, otherwise an
            // uninitialized-property exception is thrown.
            BillingClient billingClient = manager.mBillingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                throw null;
            }
            BillingResult billingResult = billingClient.launchBillingFlow(activity, flowParams);
            Intrinsics.checkNotNullExpressionValue(billingResult, "launchBillingFlow(...)");
            BillingUtils.logBillingError(billingResult);
        }
    }
}
