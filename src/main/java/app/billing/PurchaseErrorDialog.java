package app.billing;

import android.app.Activity;

import androidx.appcompat.app.AlertController;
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
			AlertController.AlertParams p = builder.P;
			p.d = p.mContext.getText(2131952073);
			p.f = p.mContext.getText(2131952072);
			PurchaseConfirmListener purchaseConfirmListener = new PurchaseConfirmListener(activity2, productData);
			p.g = p.mContext.getText(2131951762);
			p.h = purchaseConfirmListener;
			DismissListener dismissListener = new DismissListener();
			p.i = p.mContext.getText(2131951735);
			p.j = dismissListener;
			builder.a().show();
		}
		catch (Throwable th) {
			th.printStackTrace();
		}
	}
}
