/*
 * Holds one purchasable offer of a ProductDetails as an immutable value. It stores the offer's
 * tags, trial length, promotional and base prices as display strings and micros, currency, billing
 * period and offer token. equals compares all twelve fields, and hashCode folds in every field in
 * the same order, so two instances built from identical arguments are equal and hash alike.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import util.HashHelper;

import androidx.annotation.NonNull;

import com.android.billingclient.api.ProductDetails;

public final class ProductData {
	public final ProductDetails details;
	public final String productTag;
	public final String preferentialTag;
	public final int freeTrialDays; // 单位：天
	public final String promotionPrice;
	public final String promotionPeriod;
	/**
	 * Amounts in micros are millionths of the currency unit, e.g. 4990000 is 4.99 in
	 * priceCurrencyCode.
	 */
	public final long promotionPriceAmountMicros;
	public final String priceCurrencyCode;
	public final String basicPrice;
	public final long basicPriceAmountMicros;
	/**
	 * Passed to BillingManager.launchPurchaseFlow; an empty token launches only for
	 * non-subscription products.
	 */
	public final String offerToken;
	@NonNull
	public final String basicBillingPeriod;

	/**
	 * Arguments are positional and in a different order from the fields (micros sit between price
	 * and period). Swapping two String arguments compiles silently, so check the order at each
	 * call.
	 */
	public ProductData(@NonNull ProductDetails details, @NonNull String productTag, String preferentialTag, int freeTrialDays, @NonNull String promotionPrice, long promotionPriceAmountMicros, @NonNull String promotionPeriod, @NonNull String basicPrice, long basicPriceAmountMicros, @NonNull String basicBillingPeriod, @NonNull String priceCurrencyCode, @NonNull String offerToken) {
		this.details = details;
		this.productTag = productTag;
		this.preferentialTag = preferentialTag;
		this.freeTrialDays = freeTrialDays;
		this.promotionPrice = promotionPrice;
		this.promotionPriceAmountMicros = promotionPriceAmountMicros;
		this.promotionPeriod = promotionPeriod;
		this.basicPrice = basicPrice;
		this.basicPriceAmountMicros = basicPriceAmountMicros;
		this.basicBillingPeriod = basicBillingPeriod;
		this.priceCurrencyCode = priceCurrencyCode;
		this.offerToken = offerToken;
	}

	/**
	 * Intrinsics.areEqual is a null-safe equals for objects; the int and long fields are compared
	 * with ==.
	 */
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ProductData)) {
			return false;
		}
		ProductDetails otherDetails = ((ProductData) other).details;
		return Intrinsics.areEqual(this.details, otherDetails) && Intrinsics.areEqual(this.productTag, ((ProductData) other).productTag) && Intrinsics.areEqual(this.preferentialTag, ((ProductData) other).preferentialTag) && this.freeTrialDays == ((ProductData) other).freeTrialDays && Intrinsics.areEqual(this.promotionPrice, ((ProductData) other).promotionPrice) && this.promotionPriceAmountMicros == ((ProductData) other).promotionPriceAmountMicros && Intrinsics.areEqual(this.promotionPeriod, ((ProductData) other).promotionPeriod) && Intrinsics.areEqual(this.basicPrice, ((ProductData) other).basicPrice) && this.basicPriceAmountMicros == ((ProductData) other).basicPriceAmountMicros && Intrinsics.areEqual(this.basicBillingPeriod, ((ProductData) other).basicBillingPeriod) && Intrinsics.areEqual(this.priceCurrencyCode, ((ProductData) other).priceCurrencyCode) && Intrinsics.areEqual(this.offerToken, ((ProductData) other).offerToken);
	}

	/**
	 * details and offerToken are dereferenced directly, so both must be non-null here.
	 * Long.hashCode folds the high and low 32 bits of each micros value into an int.
	 */
	public final int hashCode() {
		int result = HashHelper.combine((HashHelper.combine(HashHelper.combine(this.details.hashCode() * 31, 31, this.productTag), 31, this.preferentialTag) + this.freeTrialDays) * 31, 31, this.promotionPrice);
		result = HashHelper.combine(HashHelper.combine((result + Long.hashCode(this.promotionPriceAmountMicros)) * 31, 31, this.promotionPeriod), 31, this.basicPrice);
		result = HashHelper.combine(HashHelper.combine((result + Long.hashCode(this.basicPriceAmountMicros)) * 31, 31, this.basicBillingPeriod), 31, this.priceCurrencyCode);
		return this.offerToken.hashCode() + result;
	}

	@NonNull
	public final String toString() {
		StringBuilder sb = new StringBuilder("ProductData(details=");
		sb.append(this.details);
		sb.append(", productTag=");
		sb.append(this.productTag);
		sb.append(", preferentialTag=");
		sb.append(this.preferentialTag);
		sb.append(", freeTrailDays=");
		sb.append(this.freeTrialDays);
		sb.append(", promotionPrice=");
		sb.append(this.promotionPrice);
		sb.append(", promotionPriceAmountMicros=");
		sb.append(this.promotionPriceAmountMicros);
		sb.append(", promotionPeriod=");
		sb.append(this.promotionPeriod);
		sb.append(", basicPrice=");
		sb.append(this.basicPrice);
		sb.append(", basicPriceAmountMicros=");
		sb.append(this.basicPriceAmountMicros);
		sb.append(", basicBillingPeriod=");
		sb.append(this.basicBillingPeriod);
		sb.append(", priceCurrencyCode=");
		sb.append(this.priceCurrencyCode);
		sb.append(", offerToken=");
		sb.append(this.offerToken);
		sb.append(")");
		return sb.toString();
	}
}
