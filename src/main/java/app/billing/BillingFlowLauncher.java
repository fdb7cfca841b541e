package app.billing;

import La.Intrinsics;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzu;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the purchase flow on the activity held weakly. If that activity has been collected, the
 * run does nothing.
 */
public final class BillingFlowLauncher implements Runnable {

    public final WeakReference reference;
    public final List productDetailsParamsList;
    public final boolean offerPersonalized;
    public final BillingManager billingManager;

    public BillingFlowLauncher(WeakReference reference, ArrayList productDetailsParamsList, BillingManager billingManager) {
        this.reference = reference;
        this.productDetailsParamsList = productDetailsParamsList;
        this.offerPersonalized = false;
        this.billingManager = billingManager;
    }

    @Override
    public final void run() {
        Reference activityReference = this.reference;
        Intrinsics.f(activityReference, "$reference");
        List paramsList = this.productDetailsParamsList;
        Intrinsics.f(paramsList, "$productDetailsParamsList");
        BillingManager manager = this.billingManager;
        Intrinsics.f(manager, "this$0");
        Activity activity = (Activity) activityReference.get();
        if (activity != null) {
            // Validation runs on a copy of the list, so later changes to the caller's list do not
            // affect it.
            ArrayList arrayList = new ArrayList<>(paramsList);
            boolean hasProducts = !arrayList.isEmpty();
            // An empty list throws before the billing client is touched.
            if (!hasProducts) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            com.android.billingclient.api.f_2.a_2 firstParams = (com.android.billingclient.api.f_2.a_2) arrayList.get(0);
            for (int i = 0; i < arrayList.size(); i++) {
                com.android.billingclient.api.f_2.a_2 params = (com.android.billingclient.api.f_2.a_2) arrayList.get(i);
                if (params == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                // Every entry must share the first entry's product type, except entries of type
                // play_pass_subs.
                if (i != 0) {
                    com.android.billingclient.api.m_2 productDetails = params.a;
                    if (!productDetails.d.equals(firstParams.a.d) && !productDetails.d.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
            }
            String packageName = firstParams.a.b.optString("packageName");
            for (com.android.billingclient.api.f_2.a_2 params : (ArrayList<com.android.billingclient.api.f_2.a_2>) arrayList) {
                // Package names must match unless the first entry or this entry is play_pass_subs.
                if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                        && !packageName.equals(params.a.b.optString("packageName"))) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
            com.android.billingclient.api.f_2 flowParams = new com.android.billingclient.api.f_2();
            flowParams.a = hasProducts && !((com.android.billingclient.api.f_2.a_2) arrayList.get(0)).a.b.optString("packageName").isEmpty();
            flowParams.b = null;
            flowParams.c = null;
            // No old purchase or external transaction id is supplied, so this is always 0 and the
            // next check cannot throw.
            int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldPurchase != 0 && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            com.android.billingclient.api.f_2.b_2 updateParams = new com.android.billingclient.api.f_2.b_2();
            updateParams.a = null;
            updateParams.c = 0;
            updateParams.d = 0;
            updateParams.b = null;
            flowParams.d = updateParams;
            flowParams.f = new ArrayList<>();
            // offerPersonalized is always false, as set in the constructor.
            flowParams.g = this.offerPersonalized;
            flowParams.e = zzu.zzj(arrayList);
            // mBillingClient must be initialised before this runs.
            com.android.billingclient.api.d_2 billingClient = manager.mBillingClient;
            if (billingClient == null) {
                Intrinsics.k("mBillingClient");
                throw null;
            }
            com.android.billingclient.api.g_2 billingResult = billingClient.launchBillingFlow(activity, flowParams);
            Intrinsics.e(billingResult, "launchBillingFlow(...)");
            // A non-OK result is only passed to logBillingError. There is no retry and no
            // callback.
            BillingUtils.logBillingError(billingResult);
        }
    }
}
