/*
 * Runnable with two unrelated jobs, chosen by type. Type 0 asks the manager's BillingClient
 * whether "subscriptions" is supported and only logs the BillingResult. Any other value restarts
 * the lavBuy animation on a ProActivity. The one viewModel field holds either a BillingManager or
 * a ProActivity, so the type given to the constructor must match the object passed, or the cast
 * throws ClassCastException.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityProBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.ProActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTask implements Runnable {
    public final int type;
    public final Object viewModel;

    /**
     * The argument order is object first, then type, which is the reverse of AcknowledgeTask.
     */
    public MultiTask(Object obj, int type) {
        this.type = type;
        viewModel = obj;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                BillingManager manager = (BillingManager) viewModel;
                Intrinsics.checkNotNullParameter(manager, "");
                BillingClient billingClient = manager.mBillingClient;
                if (billingClient != null) {
                    // The support check is made synchronously on the client, and its result is
                    // neither stored nor returned, so callers cannot branch on it.
                    BillingResult featureSupported = billingClient.isFeatureSupported("subscriptions");
                    Intrinsics.checkNotNullExpressionValue(featureSupported, "isFeatureSupported(...)");
                    BillingUtils.logBillingError(featureSupported);
                    return;
                }
                // The BillingClient was not created yet. The exception is thrown here, so the
                // throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                throw null;
            default:
                ProActivity activity = (ProActivity) viewModel;
                Intrinsics.checkNotNullParameter(activity, "");
                // vb stays null until the activity has set its binding. Running this branch
                // earlier throws UninitializedPropertyAccessException instead of starting the
                // animation.
                ActivityProBinding activityProBinding = activity.vb;
                if (activityProBinding != null) {
                    activityProBinding.lavBuy.playAnimation();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                    throw null;
                }
        }
    }
}
