/*
 * Converts Play Billing product details into the app's ProductData and names billing response
 * codes. buildProductInfo reads one-time products from their single one-time offer. For
 * subscriptions it picks the first offer whose tags match, then reads its pricing phases into base
 * price, intro price and free trial days. logBillingError turns a non-OK BillingResult into a
 * code, name and debug message.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BillingUtils {
    /**
     * Returns null when priceTag is empty, when a one-time product has no one-time offer, when a
     * subscription has no offers, or when no offer matches. For one-time products the tags are
     * compared with nothing; they are only copied into the result, with a null trial tag becoming
     * empty.
     */
    public static ProductData buildProductInfo(com.android.billingclient.api.ProductDetails skuItem, String priceTag, String freeTrialTag) {
        if (priceTag.length() == 0) {
            return null;
        }
        if (!Intrinsics.areEqual(skuItem.getProductType(), "subs")) {
            com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails subPrice = skuItem.getOneTimePurchaseOfferDetails();
            if (subPrice == null) {
                return null;
            }
            long priceMicros = subPrice.getPriceAmountMicros();
            String formattedPrice;
            String currencyCode;
            // A price of zero or less leaves the formatted price and currency empty and the micros
            // at 0.
            if (priceMicros > 0L) {
                formattedPrice = subPrice.getFormattedPrice();
                Intrinsics.checkNotNullExpressionValue(formattedPrice, "getFormattedPrice(...)");
                currencyCode = subPrice.getPriceCurrencyCode();
                Intrinsics.checkNotNullExpressionValue(currencyCode, "getPriceCurrencyCode(...)");
            } else {
                priceMicros = 0L;
                formattedPrice = "";
                currencyCode = "";
            }
            if (freeTrialTag == null) {
                freeTrialTag = "";
            }
            // One-time products carry no trial days, intro pricing, billing periods or offer
            // token.
            return new ProductData(skuItem, priceTag, freeTrialTag, 0, "", 0L, "", formattedPrice, priceMicros, "", currencyCode, "");
        }
        List list = skuItem.getSubscriptionOfferDetails();
        if (list == null) {
            return null;
        }
        // Offers are checked in list order and the first match is returned, so later matching
        // offers are never read.
        for (com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails offer : (List<com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails>) list) {
            // With a trial tag the offer must carry both tags, otherwise only the price tag
            boolean matches = freeTrialTag != null && freeTrialTag.length() != 0
                    ? offer.getOfferTags().contains(priceTag) && offer.getOfferTags().contains(freeTrialTag)
                    : offer.getOfferTags().size() == 1 && offer.getOfferTags().contains(priceTag);
            // With priceTag yearly and no trial tag, an offer tagged only yearly matches, while
            // one tagged yearly and trial does not. With trial tag trial, the second offer matches
            // instead.
            if (matches) {
                long introPriceMicros = 0L;
                long basicPriceMicros = 0L;
                String introPrice = "";
                String introPeriod = "";
                String basicPrice = "";
                String basicPeriod = "";
                String currencyCode = "";
                int freeTrialDays = 0;
                // Phases are read in order, and a later phase of the same kind overwrites an
                // earlier one. currencyCode ends as the currency of the last priced phase read.
                for (com.android.billingclient.api.ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                    int recurrenceMode = phase.getRecurrenceMode();
                    String phaseCurrency = phase.getPriceCurrencyCode();
                    String phasePrice = phase.getFormattedPrice();
                    String billingPeriod = phase.getBillingPeriod();
                    long phaseMicros = phase.getPriceAmountMicros();
                    // Mode 1 is the library's infinite recurring phase and gives the base price.
                    // Mode 3, non-recurring, matches neither branch and is ignored.
                    if (recurrenceMode == 1) {
                        if (phaseMicros > 0L) {
                            Intrinsics.checkNotNullExpressionValue(phasePrice, "getFormattedPrice(...)");
                            Intrinsics.checkNotNullExpressionValue(phaseCurrency, "getPriceCurrencyCode(...)");
                            Intrinsics.checkNotNullExpressionValue(billingPeriod, "getBillingPeriod(...)");
                            basicPrice = phasePrice;
                            basicPeriod = billingPeriod;
                            currencyCode = phaseCurrency;
                            basicPriceMicros = phaseMicros;
                        }
                    } else if (recurrenceMode == 2) {
                        // Mode 2 is a finite recurring phase: a priced one becomes the intro offer
                        // and a free one becomes the trial.
                        if (phaseMicros > 0L) {
                            Intrinsics.checkNotNullExpressionValue(phasePrice, "getFormattedPrice(...)");
                            Intrinsics.checkNotNullExpressionValue(phaseCurrency, "getPriceCurrencyCode(...)");
                            Intrinsics.checkNotNullExpressionValue(billingPeriod, "getBillingPeriod(...)");
                            introPrice = phasePrice;
                            introPeriod = billingPeriod;
                            currencyCode = phaseCurrency;
                            introPriceMicros = phaseMicros;
                            continue;
                        }
                        Intrinsics.checkNotNullExpressionValue(billingPeriod, "getBillingPeriod(...)");
                        // A free phase: its length in weeks and days gives the trial days
                        try {
                            // Billing periods are ISO 8601 durations: P1W gives 7 days, P3D gives
                            // 3 and P1W3D gives 7 + 3 = 10. P1M matches neither pattern and gives
                            // 0. Each free phase replaces the days of an earlier one rather than
                            // adding to them.
                            Pattern patternWeeks = Pattern.compile("(\\d+)W");
                            Locale locale = Locale.ROOT;
                            String upperCase = billingPeriod.toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                            Matcher matcher = patternWeeks.matcher(upperCase);
                            if (matcher.find()) {
                                String weeks = matcher.group(1);
                                freeTrialDays = (weeks != null ? Integer.parseInt(weeks) : 0) * 7;
                            } else {
                                freeTrialDays = 0;
                            }
                            Pattern patternDays = Pattern.compile("(\\d+)D");
                            String upperCase2 = billingPeriod.toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                            Matcher matcher2 = patternDays.matcher(upperCase2);
                            if (matcher2.find()) {
                                String days = matcher2.group(1);
                                freeTrialDays += days != null ? Integer.parseInt(days) : 0;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If parsing fails, for example on a number too large for an int, the
                            // trial falls back to 3 days.
                            freeTrialDays = 3;
                        }
                    }
                }
                if (freeTrialTag == null) {
                    freeTrialTag = "";
                }
                String offerToken = offer.getOfferToken();
                Intrinsics.checkNotNullExpressionValue(offerToken, "getOfferToken(...)");
                return new ProductData(skuItem, priceTag, freeTrialTag, freeTrialDays, introPrice, introPriceMicros, introPeriod, basicPrice, basicPriceMicros, basicPeriod, currencyCode, offerToken);
            }
        }
        return null;
    }

    /**
     * Does nothing for a null result or response code 0. Other codes map to the library's constant
     * names, so 7 becomes ITEM_ALREADY_OWNED, and any unlisted code becomes Unknown. The code,
     * name and debug message are formatted in the English locale.
     */
    public static void logBillingError(com.android.billingclient.api.BillingResult billingResult) {
        if (billingResult != null) {
            int responseCode = billingResult.getResponseCode();
            if (responseCode != 0) {
                String debugMessage = billingResult.getDebugMessage();
                Intrinsics.checkNotNullExpressionValue(debugMessage, "getDebugMessage(...)");
                String codeName;
                switch (responseCode) {
                    case -2:
                        codeName = "FEATURE_NOT_SUPPORTED";
                        break;
                    case -1:
                        codeName = "SERVICE_DISCONNECTED";
                        break;
                    case 1:
                        codeName = "USER_CANCELED";
                        break;
                    case 2:
                        codeName = "SERVICE_UNAVAILABLE";
                        break;
                    case 3:
                        codeName = "BILLING_UNAVAILABLE";
                        break;
                    case 4:
                        codeName = "ITEM_UNAVAILABLE";
                        break;
                    case 5:
                        codeName = "DEVELOPER_ERROR";
                        break;
                    case 6:
                        codeName = "ERROR";
                        break;
                    case 7:
                        codeName = "ITEM_ALREADY_OWNED";
                        break;
                    case 8:
                        codeName = "ITEM_NOT_OWNED";
                        break;
                    default:
                        codeName = "Unknown";
                        break;
                }
                String.format(Locale.ENGLISH, "%d %s %s", Arrays.copyOf(new Object[]{Integer.valueOf(responseCode), codeName, debugMessage}, 3));
            }
        }
    }
}
