/*
 * Handles purchase updates from Google Play Billing by branching on the response code. A user
 * cancel offers a retry dialog for the product and activity held in AppBillingManager's static
 * fields. An already-owned item sets isPro for the two vip ids and shows a debounced dialog, and
 * any other failure is logged to analytics. On success with a purchase list, it drops the stored
 * activity, derives isPro and isLifePro from completed vip purchases, reports each one, and writes
 * the flags in one batch.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.Analytics;

import app.image.Logger;

import zaltavik.ui.AppUtils;
import zaltavik.ui.PreferenceUtils;
import zaltavik.ui.TimestampStore;

import kotlin.Lazy;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the Application that is passed to analytics logging; all other state it reads is static in
 * AppBillingManager.
 */
public final class AppPurchaseListener implements PurchasesUpdatedListener {
	public final Application application;

	public AppPurchaseListener(@NonNull Application application) {
		this.application = application;
	}

	/**
	 * Response code 0 is BillingResponseCode.OK; each non-OK code goes to exactly one of the
	 * cancel, already-owned or generic-log branches.
	 */
	@Override
	public final void onPurchasesUpdated(@NonNull BillingResult result, @Nullable List purchases) {
		Application context = application;
		Intrinsics.checkNotNullParameter(context, "$context");
		Intrinsics.checkNotNullParameter(result, "result");
		Logger.log("AppBillingManager", "code = " + result.getResponseCode() + ", purchases = " + (purchases == null ? null : purchases.size()));

		int code = result.getResponseCode();
		if (code != 0) {
			if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
				if (AppBillingManager.productData != null) {
					Reference weakReference = AppBillingManager.activityReference;
					if (weakReference != null) {
						if (((Activity) weakReference.get()) != null) {
							Analytics.log(context, "购买素材失败：用户取消");
							// The reference is read again and both values are checked for null,
							// because the dialog runnable needs a live activity and a product; a
							// collected activity means no dialog is shown.
							Reference weakReference2 = AppBillingManager.activityReference;
							final Activity activity = weakReference2 != null ? (Activity) weakReference2.get() : null;
							final ProductData productData = AppBillingManager.productData;
							if (activity != null && productData != null) {
								// runOnUiThread posts to the UI thread, or runs inline when the
								// caller is already on it.
								activity.runOnUiThread(new PurchaseErrorDialog(activity, productData));
							}
						}
					}
				}
			} else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
				final ProductData productData2 = AppBillingManager.productData;
				if (productData2 != null) {
					ProductDetails details = productData2.details;
					// Only the ids "vip" and "vip.lifetime" count as pro; here isLifePro is not
					// touched.
					if (Intrinsics.areEqual(details.getProductId(), "vip") || Intrinsics.areEqual(details.getProductId(), "vip.lifetime")) {
						Lazy lazy = PreferenceUtils.prefsLazy;
						PreferenceUtils.putPreference(Boolean.TRUE, "isPro");
					}
				}
				
				Reference weakRef = AppBillingManager.activityReference;
				final Activity activity2 = weakRef != null ? (Activity) weakRef.get() : null;
				
				try {
					// 前回から 500ms 以内、または -1 が記録されている場合はダイアログを出さない
					ConcurrentHashMap<String, Long> clickTimes = TimestampStore.timestamps;
					long now = SystemClock.elapsedRealtime();
					Long last = clickTimes.get("sclick:show_dialog");
					boolean show = true;
					// Example: last shown at 1000 ms and now 1300 gives 300 < 500, so there is no
					// dialog and the timestamp stays 1000; at 1600 the dialog shows and 1600 is
					// stored. A stored -1 suppresses it every time.
					if (last != null && (last.longValue() == -1L || now - last < 500)) {
						show = false;
					}
					if (show) {
						// The time is stored only when the dialog is shown, so the 500 ms window
						// counts from the last dialog actually shown.
						clickTimes.put("sclick:show_dialog", now);
					}
					if (show && activity2 != null) {
						activity2.runOnUiThread(new TrialDialogTask(activity2));
					}
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			} else {
				Analytics.log(context, "购买素材失败：" + code);
			}
		} else {
			// OK with a null list does nothing at all.
			if (purchases != null) {
				Reference weakReference3 = AppBillingManager.activityReference;
				if (weakReference3 != null) {
					weakReference3.clear();
				}
				
				// Once cleared, the cancel branch finds no activity and shows no retry dialog
				// until activityReference is set again.
				AppBillingManager.activityReference = null;
				List list = new ArrayList();
				// Only true values are put, so this path can set isPro and isLifePro but never
				// clear them.
				final LinkedHashMap map = new LinkedHashMap();
				try {
					for (Purchase purchase : (List<Purchase>) purchases) {
						// Pending purchases are skipped, so they neither grant pro nor get
						// reported.
						if (isPurchased(purchase) && (purchase.getProducts().contains("vip") || purchase.getProducts().contains("vip.lifetime"))) {
							map.put("isPro", Boolean.TRUE);
							if (purchase.getProducts().contains("vip.lifetime")) {
								map.put("isLifePro", Boolean.TRUE);
							}
							AppBillingManager.reportPurchase(purchase);
						}
						list.addAll(purchase.getProducts());
					}
				} catch (Throwable th) {
					th.printStackTrace();
					AppUtils.recordCrash(th);
				} finally {
					// Runs even if a later purchase threw, so flags gathered before the failure
					// are still written.
					PreferenceUtils.putAllPreferences(map);
				}
			}
		}
	}

	/**
	 * Any state other than PENDING counts, which includes PURCHASED and UNSPECIFIED_STATE.
	 */
	private static boolean isPurchased(Purchase purchase) {
		return purchase.getPurchaseState() != Purchase.PurchaseState.PENDING;
	}
}
