/*
 * Runnable that sends a purchase acknowledgement through the manager's BillingClient, and
 * AcknowledgeListener handles the reply. The int type picks the action: 0 treats the receiver as a
 * BillingManager and params as AcknowledgePurchaseParams, and any other value returns at once. The
 * task must only run after the manager has created mBillingClient.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;

import kotlin.jvm.internal.Intrinsics;


public final class AcknowledgeTask implements Runnable {
    public final int type;
    /**
     * Declared as Object so one task class can carry different receivers; only case 0 casts it.
     */
    public final Object viewModel;
    public final Object params;

    public AcknowledgeTask(int type, Object receiver, Object obj) {
        this.type = type;
        viewModel = receiver;
        params = obj;
    }

    @Override
    public final void run() {

        int i = this.type;

        Object obj = this.params;

        Object obj2 = viewModel;

        // Casts happen inside case 0, so a receiver or params of the wrong type fails with
        // ClassCastException only when type is 0.
        switch (i) {

            case 0:

                BillingManager manager = (BillingManager) obj2;

                Intrinsics.checkNotNullParameter(manager, "");

                AcknowledgePurchaseParams params = (AcknowledgePurchaseParams) obj;

                Intrinsics.checkNotNullParameter(params, "$params");

                BillingClient mBillingClient = manager.mBillingClient;

                if (mBillingClient != null) {

                    // Each acknowledgement gets its own AcknowledgeListener bound to this manager,
                    // so the reply is logged for the same manager that sent it.
                    mBillingClient.acknowledgePurchase(params, new AcknowledgeListener(manager));

                    return;

                }

                // Reached when mBillingClient is still null. This throws
                // UninitializedPropertyAccessException, so the throw null that follows never runs.
                Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");

                throw null;

            default:
                return;

        }

    }
}
