/*
 * Builds and shows the purchase-cancel dialog; AppPurchaseListener posts it to the UI thread when
 * the user cancels.
 */
package app.billing;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

// 購入失敗ダイアログ(購入キャンセル)
public final class PurchaseErrorDialog implements Runnable {
	public final Activity activity;
	public final ProductData product;

	public PurchaseErrorDialog(Activity activity2, ProductData productData) {
		activity = activity2;
		product = productData;
	}

	@Override
	public final void run() {
		Activity activity2 = activity;
		ProductData productData = product;
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
			// Positive button retries the purchase through PurchaseConfirmListener; negative
			// button only dismisses.
			builder.setTitle(2131952073);
			builder.setMessage(2131952072);
			PurchaseConfirmListener purchaseConfirmListener = new PurchaseConfirmListener(activity2, productData);
			builder.setPositiveButton(2131951762, purchaseConfirmListener);
			DismissListener dismissListener = new DismissListener();
			builder.setNegativeButton(2131951735, dismissListener);
			builder.create().show();
		}
		catch (Throwable th) {
			th.printStackTrace();
		}
	}
}
