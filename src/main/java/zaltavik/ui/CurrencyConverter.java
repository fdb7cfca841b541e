/*
 * Callback that delivers a converted amount, as a Double, to a target function. A positive input
 * is passed straight through; otherwise the stored amount is converted from its currency into USD
 * with exchange rates cached as JSON under currency_rate.
 */
package zaltavik.ui;

import config.JsonUtil;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class CurrencyConverter extends Lambda implements Function1 {
    public final Function1<Double, Unit> callback;
    public final String fromCurrency;
    public final String pivotCurrency;
    public final double amount;

    public CurrencyConverter(double amount, Function1<Double, Unit> callback, String fromCurrency) {
        super(1);
        this.callback = callback;
        this.fromCurrency = fromCurrency;
        this.pivotCurrency = "USD";
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object obj) {
        double value = ((Number) obj).doubleValue();
        String fromCurrency = this.fromCurrency;
        Function1<Double, Unit> callback = this.callback;
        // Any value at or below zero, including 0.0, counts as no result and triggers the
        // cached-rate fallback.
        if (value > 0.0d) {
            callback.invoke(Double.valueOf(value));
        } else {
            // Fall back to converting the amount with the cached exchange rates.
            try {
                StickerApplication.getAppContext();
                String ratesJson = JsonUtil.getString("currency_rate", "");
                // With nothing cached the callback is not called at all.
                if (!StringsKt.isBlank(ratesJson)) {
                    JSONObject json = new JSONObject(ratesJson);
                    String baseCurrency = json.getString("base");
                    String pivotCurrency = this.pivotCurrency;
                    double amount = this.amount;
                    // Rates are quoted per one unit of the base. When the base equals the source
                    // currency, multiply: base EUR, rates.USD 1.1, amount 10 gives 11.
                    if (Intrinsics.areEqual(baseCurrency, fromCurrency)) {
                        double rate = json.getJSONObject("rates").getDouble(pivotCurrency);
                        if (rate > 0.0d) {
                            callback.invoke(Double.valueOf(amount * rate));
                        } else {
                            callback.invoke(Double.valueOf(0.0d));
                        }
                    } else if (Intrinsics.areEqual(baseCurrency, pivotCurrency)) {
                        double rate = json.getJSONObject("rates").getDouble(fromCurrency);
                        if (rate > 0.0d) {
                            callback.invoke(Double.valueOf(amount / rate));
                        } else {
                            callback.invoke(Double.valueOf(0.0d));
                        }
                    } else {
                        // When neither matches, cross through the base: base GBP, USD 1.25, EUR
                        // 1.15, amount 10 EUR gives 10 × 1.25 / 1.15 ≈ 10.87.
                        JSONObject rates = json.getJSONObject("rates");
                        double pivotRate = rates.getDouble(pivotCurrency);
                        double fromRate = rates.getDouble(fromCurrency);
                        if (pivotRate > 0.0d && fromRate > 0.0d) {
                            callback.invoke(Double.valueOf((amount * pivotRate) / fromRate));
                        } else {
                            callback.invoke(Double.valueOf(0.0d));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.invoke(Double.valueOf(0.0d));
            }
        }
        return Unit.INSTANCE;
    }
}
