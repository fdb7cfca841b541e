/*
 * Purchase-history callback that sets enableFreeTryPro. The value is true when the response is OK
 * and the history is null or empty, and false when it holds any record. A non-OK response leaves
 * the preference unchanged. ProductQueryListener also writes this key, so whichever callback runs
 * last wins.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import zaltavik.ui.PreferenceUtils;

import kotlin.Lazy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

public final class FreeTrialListener implements PurchaseHistoryResponseListener {
	@Override
	public final void onPurchaseHistoryResponse(@NonNull BillingResult result, @Nullable List list) {
		Intrinsics.checkNotNullParameter(result, "result");

		if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
			Lazy lazy = PreferenceUtils.prefsLazy;
			// 購入履歴が空なら無料トライアルを有効にする
			PreferenceUtils.putPreference(list == null || list.isEmpty(), "enableFreeTryPro");
		}
	}
}
