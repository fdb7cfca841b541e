/*
 * Loads subscription prices for the "vip" product and starts purchases for it. loadPrices can
 * first post stored or default prices. It then uses product details cached by the billing manager
 * or, when they are absent, queries them and registers a BillingCallback that later calls
 * applyProductDetails. applyProductDetails builds yearly, free-trial yearly and monthly offers,
 * honoring tags from the "promotion" JSON config, and posts the prices as a UiEvent on liveData2.
 * buy picks one stored offer, copies it into AppBillingManager with a weak activity reference and
 * launches the purchase flow.
 */
package app.backup;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import androidx.lifecycle.MutableLiveData;

import app.billing.AppBillingManager;
import app.billing.BillingManager;
import app.billing.BillingUtils;
import app.billing.ProductData;

import config.JsonUtil;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.image.Logger;

import org.json.JSONObject;

import toast.ToastUtils;

import com.android.billingclient.api.ProductDetails;
import zaltavik.ui.PreferenceUtils;

public final class SubscriptionDialog extends BaseLoadingDialog {
    /**
     * The three offers are filled by applyProductDetails. Each stays null until details arrive or
     * when buildProductInfo finds no matching offer, and buy treats null as prices not loaded.
     */
    public ProductData monthlyBilling;
    /**
     * Price events go here, separate from the inherited getLiveData channel.
     */
    public final Lazy liveData2 = LazyKt.lazy(LazyLiveDataHolder.INSTANCE);
    // Tags the events this instance posts
    public final int requestCode = (hashCode() + 40961);
    public ProductData yearlyBilling;
    public ProductData yearlyFreeBilling;
    public Dialog dialog2;

    public final void applyProductDetails(com.android.billingclient.api.ProductDetails product) {
        String str;
        String str2;
        ProductData productData;
        StickerApplication.getAppContext();
        String promotionJson = JsonUtil.getString("promotion", "");
        JSONObject jSONObject = new JSONObject();
        // An empty or unparsable promotion string leaves an empty object, so every tag read below
        // comes back as an empty string.
        if (!(promotionJson.length() == 0)) {
            try {
                jSONObject = new JSONObject(promotionJson);
            } catch (Exception unused) {
                jSONObject = new JSONObject();
            }
        }
        String optString = jSONObject.optString("yearlyTag");
        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
        Intrinsics.checkNotNullExpressionValue(jSONObject.optString("yearlyTrailTag"), "optString(...)");
        String optString2 = jSONObject.optString("monthlyTag");
        Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
        // The untagged yearly offer is the fallback. A non-empty yearlyTag is tried first and
        // replaces it only when it yields an offer; for example, a tag with no matching offer
        // keeps the untagged one.
        ProductData buildProductInfo = BillingUtils.buildProductInfo(product, "yearly", (String) null);
        if (optString.length() != 0) {
            ProductData buildProductInfo2 = BillingUtils.buildProductInfo(product, "yearly", optString);
            if (buildProductInfo2 != null) {
                buildProductInfo = buildProductInfo2;
            }
            this.yearlyBilling = buildProductInfo;
        } else {
            this.yearlyBilling = buildProductInfo;
        }
        // The free-trial offer always uses the fixed tag "free3", and freeTrialDays is 0 when no
        // such offer exists.
        ProductData buildProductInfo3 = BillingUtils.buildProductInfo(product, "yearly", "free3");
        this.yearlyFreeBilling = buildProductInfo3;
        int freeTrialDays = buildProductInfo3 != null ? buildProductInfo3.freeTrialDays : 0;
        ProductData productData4 = this.yearlyBilling;
        // str is the yearly base price, or empty when there is no yearly offer or it lacks a
        // price.
        if (productData4 == null || (str = productData4.basicPrice) == null) {
            str = "";
        }
        ProductData buildProductInfo4 = BillingUtils.buildProductInfo(product, "monthly", (String) null);
        // The monthly offer follows the same pattern: a tagged offer when monthlyTag is set and
        // matches, otherwise the untagged one.
        if (optString2.length() != 0) {
            productData = BillingUtils.buildProductInfo(product, "monthly", optString2);
            if (productData == null) {
                productData = buildProductInfo4;
            }
        } else {
            productData = buildProductInfo4;
        }
        this.monthlyBilling = productData;
        if (productData == null || (str2 = productData.basicPrice) == null) {
            str2 = "";
        }
        String formatMonthlyPrice = formatMonthlyPrice(str);
        // The event posted next carries, in order, the yearly price, monthly price, yearly price
        // per month and free-trial days, tagged with requestCode.
        Logger.debug("devlog", "免费天数: " + freeTrialDays);
        ((MutableLiveData) this.liveData2.getValue()).postValue(new UiEvent(this.requestCode, str, str2, formatMonthlyPrice, freeTrialDays));
    }

    public final void buy(Activity activity, boolean z, boolean z2) {
        ProductData productData;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // z false picks monthly. With z true, z2 chooses the free-trial yearly offer over the
        // plain yearly one.
        if (!z) {
            productData = this.monthlyBilling;
        } else if (z2) {
            productData = this.yearlyFreeBilling;
        } else {
            productData = this.yearlyBilling;
        }
        // A missing offer starts a reload without fallback prices, shows a toast and returns
        // without buying.
        if (productData == null) {
            loadPrices(false);
            ToastUtils.show(2131952056);
            return;
        }
        Application application = AppBillingManager.context;
        ProductDetails productDetails = productData.details;
        Logger.log(3, "AppBillingManager", "buy:" + productDetails.getProductId());
        String productTag = productData.productTag;
        Intrinsics.checkNotNullParameter(productTag, "productTag");
        String preferentialTag = productData.preferentialTag;
        Intrinsics.checkNotNullParameter(preferentialTag, "preferentialTag");
        String promotionPrice = productData.promotionPrice;
        Intrinsics.checkNotNullParameter(promotionPrice, "promotionPrice");
        String promotionPeriod = productData.promotionPeriod;
        Intrinsics.checkNotNullParameter(promotionPeriod, "promotionPeriod");
        String basicPrice = productData.basicPrice;
        Intrinsics.checkNotNullParameter(basicPrice, "basicPrice");
        String basicBillingPeriod = productData.basicBillingPeriod;
        Intrinsics.checkNotNullParameter(basicBillingPeriod, "basicBillingPeriod");
        String priceCurrencyCode = productData.priceCurrencyCode;
        Intrinsics.checkNotNullParameter(priceCurrencyCode, "priceCurrencyCode");
        String offerToken = productData.offerToken;
        Intrinsics.checkNotNullParameter(offerToken, "offerToken");
        long basicPriceMicros = productData.basicPriceAmountMicros;
        int freeTrialDays = productData.freeTrialDays;
        long promotionPriceMicros = productData.promotionPriceAmountMicros;
        // The copy goes into the static AppBillingManager.productData, replacing any earlier
        // choice.
        AppBillingManager.productData = new ProductData(productDetails, productTag, preferentialTag, freeTrialDays, promotionPrice, promotionPriceMicros, promotionPeriod, basicPrice, basicPriceMicros, basicBillingPeriod, priceCurrencyCode, offerToken);
        // Held weakly, so this static field does not keep the activity alive.
        AppBillingManager.activityReference = new WeakReference<>(activity);
        BillingManager billingManager = AppBillingManager.billingManager;
        // Throws if the billing manager was never initialized.
        if (billingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
        billingManager.launchPurchaseFlow(activity, productDetails, offerToken);
    }

    public final void loadPrices(boolean z) {
        ProductDetails product;
        // With z true, stored prices, or the defaults shown, are posted at once before real
        // details are looked up. Trial days default to 0.
        if (z) {
            // Configured values with built-in defaults
            String yearlyPrice = (String) PreferenceUtils.getPreference("$35.99", "yearlyPrice");
            String formatMonthlyPrice = formatMonthlyPrice(yearlyPrice);
            String monthlyPrice = (String) PreferenceUtils.getPreference("$5.99", "monthlyPrice");
            int trialDays = ((Number) PreferenceUtils.getPreference(0, "yearlyTrialDays")).intValue();
            ((MutableLiveData) this.liveData2.getValue()).postValue(new UiEvent(this.requestCode, yearlyPrice, monthlyPrice, formatMonthlyPrice, Integer.valueOf(trialDays)));
        }
        BillingManager billingManager = AppBillingManager.billingManager;
        if (billingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
        // The map is read while holding its own monitor, so the read is serialized with other code
        // that locks the map.
        synchronized (billingManager.productDetailsMap) {
            product = (ProductDetails) billingManager.productDetailsMap.get("vip");
        }
        // Without cached details, a query starts and the listener is set. BillingCallback calls
        // applyProductDetails only when a successful response contains "vip".
        if (product == null) {
            AppBillingManager.queryProductDetails();
            AppBillingManager.productDetailsListener = new BillingCallback(this);
            return;
        }
        applyProductDetails(product);
    }

    // Keeps the currency prefix and divides the yearly amount by 12, rounded to two places
    public static String formatMonthlyPrice(String str) {
        try {
            // Empty input, or any failure inside the try block, yields an empty string.
            if (str.length() == 0) {
                return "";
            }
            // Finds the first digit. With no digit, digitIndex stays -1 and substring throws,
            // which the catch turns into "".
            int digitIndex = -1;
            for (int idx = 0; idx < str.length(); idx++) {
                if (Character.isDigit(str.charAt(idx))) {
                    digitIndex = idx;
                    break;
                }
            }
            String prefix = str.substring(0, digitIndex);
            Intrinsics.checkNotNullExpressionValue(prefix, "substring(...)");
            String amount = str.substring(digitIndex);
            Intrinsics.checkNotNullExpressionValue(amount, "substring(...)");
            // Keeps only digits, dots and commas. A remaining comma, as in "1,234.00", makes
            // parseFloat throw, so the result is "".
            String replaceAll = Pattern.compile("[^0-9.,]").matcher(amount).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
            String obj = replaceAll.trim();
            float monthly = Float.parseFloat(obj) / 12;
            float scale = 100;
            // Example: for "$35.99" the prefix is "$" and 35.99 / 12 ≈ 2.9992. Times 100 that
            // rounds to 300, giving "$3.0". Likewise "$5.99" gives "$0.5".
            return prefix + (float) Math.rint(monthly * scale) / scale;
        } catch (Exception unused) {
            return "";
        }
    }
}
