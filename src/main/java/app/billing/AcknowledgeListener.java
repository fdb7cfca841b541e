/*
 * Receives the reply to a purchase acknowledgement that AcknowledgeTask sends, and passes the
 * BillingResult to BillingUtils.logBillingError. It keeps the BillingManager that started the
 * request but reads nothing from it and returns nothing to it.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final BillingManager viewModel;

    public AcknowledgeListener(BillingManager manager) {
        viewModel = manager;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingManager manager = viewModel;
        Intrinsics.checkNotNullParameter(manager, "");
        // checkNotNullParameter throws a NullPointerException if the billing library ever delivers
        // a null result, so logging only runs on a real BillingResult.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        String msg = "Acknowledge  purchase, " + billingResult.getResponseCode();
        Intrinsics.checkNotNullParameter(msg, "msg");
        BillingUtils.logBillingError(billingResult);
    }
}
