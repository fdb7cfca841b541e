/*
 * Recomputes the pro flags from a full purchase query. It first resets isPro and isLifePro to
 * false, then sets them true for completed vip purchases, and writes them in finally. Unlike
 * AppPurchaseListener, this path can clear pro. The result is then forwarded to
 * AppBillingManager.purchaseListener whatever the code.
 */
package app.billing;

import zaltavik.ui.AppUtils;
import zaltavik.ui.PreferenceUtils;

import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ProPurchaseCallback implements BillingManager.PurchaseCallback {

	@Override
	public final void onResult(int resultCode, @Nullable List<? extends Purchase> purchases) {
		if (resultCode == 0) {
			List list = new ArrayList();
			final LinkedHashMap map = new LinkedHashMap();
			try {
				map.put("isPro", Boolean.FALSE);
				map.put("isLifePro", Boolean.FALSE);
				// With code 0 and a null list this throws; the throwable is recorded, and both
				// flags are still written as false.
				for (Purchase purchase : purchases) {
					if (isPurchased(purchase) && (purchase.getProducts().contains("vip") || purchase.getProducts().contains("vip.lifetime"))) {
						map.put("isPro", Boolean.TRUE);
						if (purchase.getProducts().contains("vip.lifetime")) {
							map.put("isLifePro", Boolean.TRUE);
						}
					} else {
						list.addAll(purchase.getProducts());
					}
				}
			} catch (Throwable th) {
				th.printStackTrace();
				AppUtils.recordCrash(th);
			} finally {
				PreferenceUtils.putAllPreferences(map);
			}
		}
		// Forwarding happens for every result code, including failures, with the list as received.
		BillingManager.PurchaseCallback purchaseCallback = AppBillingManager.purchaseListener;
		if (purchaseCallback != null) {
			purchaseCallback.onResult(resultCode, purchases);
		}
	}

	/**
	 * Any state other than PENDING counts as purchased.
	 */
	private static boolean isPurchased(Purchase purchase) {
		return purchase.getPurchaseState() != Purchase.PurchaseState.PENDING;
	}
}
