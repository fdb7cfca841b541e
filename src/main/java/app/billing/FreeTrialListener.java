package app.billing;

import runtime.Intrinsics;

import zaltavik.ui.PreferenceUtils;

import xa.Lazy2;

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

		if (result.a == BillingClient.BillingResponseCode.OK) {
			Lazy2 lazy = PreferenceUtils.prefsLazy;
			// 購入履歴が空なら無料トライアルを有効にする
			PreferenceUtils.putPreference(list == null || list.isEmpty(), "enableFreeTryPro");
		}
	}
}
