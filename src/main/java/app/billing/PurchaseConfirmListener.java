/*
 * Positive button of the purchase-cancel dialog: it dismisses the dialog and relaunches the
 * purchase flow for the same product and stored offer token through
 * AppBillingManager.billingManager.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

public final class PurchaseConfirmListener implements DialogInterface.OnClickListener {
	public final Activity activity;
	public final ProductData product;

	public PurchaseConfirmListener(@NonNull Activity activity, @NonNull ProductData productData) {
		this.activity = activity;
		this.product = productData;
	}

	@Override
	final public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		// 再度購入へ
		BillingManager billingManager = AppBillingManager.billingManager;
		// A null manager throws an uninitialized-property exception instead of retrying.
		if (billingManager == null) {
			Intrinsics.throwUninitializedPropertyAccessException("billingManager");
			throw null;
		} else {
			billingManager.launchPurchaseFlow(activity, product.details, product.offerToken);
		}
	}
}
