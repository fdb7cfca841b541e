/*
 * Handles a product-details response. On OK with a non-empty list, it picks the product with id
 * "vip", caches it in billingManager.productDetailsMap under that map's lock, and builds yearly
 * and monthly ProductData with offer-tag fallbacks. It then writes price strings and trial data to
 * preferences. Afterwards it forwards the response to AppBillingManager.productDetailsListener,
 * except when the list has no "vip" product.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import app.image.Logger;

import zaltavik.ui.PreferenceUtils;

import kotlin.Lazy;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;
import java.util.Iterator;

public final class ProductQueryListener implements ProductDetailsResponseListener {
	@Override
	public final void onProductDetailsResponse(@NonNull BillingResult result, @NonNull List<ProductDetails> products) {
		Intrinsics.checkNotNullParameter(result, "result");
		
		int code = result.getResponseCode();
		Logger.log("AppBillingManager", "code = " + code);

		// A non-OK code or an empty list skips all caching and preference writes, but is still
		// forwarded below.
		if (code == 0 && !products.isEmpty()) {
			ProductDetails details;
			Iterator it = products.iterator();
			// Takes the first product whose id is "vip"; if none matches, details ends null.
			while (true) {
				if (it.hasNext()) {
					Object next = it.next();
					if (Intrinsics.areEqual(((ProductDetails) next).getProductId(), "vip")) {
						details = (ProductDetails) next;
						break;
					}
				} else {
					details = null;
					break;
				}
			}
			
			if (details == null) {
				// This early return also skips the forward to productDetailsListener.
				return;
			}
			synchronized (AppBillingManager.billingManager.productDetailsMap) {
				AppBillingManager.billingManager.productDetailsMap.put(details.getProductId(), details);
			}
			
			// The yearly offer tagged "free3" is tried first, then the yearly plan with no offer
			// tag.
			ProductData yearlyFreeTry = BillingUtils.buildProductInfo(details, "yearly", "free3");
			if (yearlyFreeTry == null) {
				yearlyFreeTry = BillingUtils.buildProductInfo(details, "yearly", null);
			}
			
			final ProductData monthly3Free = BillingUtils.buildProductInfo(details, "monthly", null);
			// The yearly offer tagged "discount25-free3" is tried first, then "discount25".
			ProductData promFreeTry = BillingUtils.buildProductInfo(details, "yearly", "discount25-free3");
			if (promFreeTry == null) {
				promFreeTry = BillingUtils.buildProductInfo(details, "yearly", "discount25");
			}
			
			Lazy lazy = PreferenceUtils.prefsLazy;
			// A missing plan or price is stored as an empty string rather than left unchanged.
			PreferenceUtils.putPreference(yearlyFreeTry != null && yearlyFreeTry.basicPrice != null ? yearlyFreeTry.basicPrice : "", "yearlyPrice");
			PreferenceUtils.putPreference(promFreeTry != null && promFreeTry.promotionPrice != null ? promFreeTry.promotionPrice : "", "yearlyPromotionPrice");
			PreferenceUtils.putPreference(yearlyFreeTry != null ? yearlyFreeTry.freeTrialDays : 0, "yearlyTrialDays");
			// True only when a yearly plan was found and its trial is longer than zero days;
			// FreeTrialListener writes the same key.
			PreferenceUtils.putPreference(yearlyFreeTry != null && yearlyFreeTry.freeTrialDays > 0, "enableFreeTryPro");
			PreferenceUtils.putPreference(monthly3Free != null && monthly3Free.basicPrice != null ? monthly3Free.basicPrice : "", "monthlyPrice");
		}
		
		ProductDetailsResponseListener listener = AppBillingManager.productDetailsListener;
		if (listener != null) {
			listener.onProductDetailsResponse(result, products);
		}
	}
}
