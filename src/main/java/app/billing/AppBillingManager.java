/*
 * Holds billing state in static fields and turns store purchases into analytics events and server
 * reports. queryProductDetails sends two product lookups through the shared BillingManager: a
 * lifetime one-time product and a subscription. reportPurchase reads the ProductData kept in
 * productData. It then either records a free trial through sendTrailEvent or logs subscription
 * revenue through logSubscriptionEvent. Prices not in USD first go through fetchCurrencyRate, and
 * the rest of the report happens in its callback. The static fields must be assigned before these
 * methods run, since an unset context, billingManager or productQueryListener makes them throw.
 */
package app.billing;

import app.ads.CoroutineLauncher;
import zaltavik.ui.ActivityUiKt;
import zaltavik.ui.AppUtils;
import zaltavik.ui.PreferenceUtils;
import app.analytics.Analytics;
import app.api.ApiService;
import app.api.RetrofitUtil;
import app.api.TestPurchaseCallback;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import java.lang.ref.WeakReference;
import java.util.List;

@SuppressLint("StaticFieldLeak")
public final class AppBillingManager {

    /**
     * Application used for analytics events and resource lookups; reading it while null throws an
     * uninitialized-property exception.
     */
    public static Application context;
    /**
     * Shared billing wrapper that both product queries go through.
     */
    public static BillingManager billingManager;
    public static ProductDetailsResponseListener productQueryListener;
    public static ProductDetailsResponseListener productDetailsListener;
    /**
     * Set back to null by PurchaseUpdateListener after it has delivered a result.
     */
    public static BillingManager.PurchaseCallback purchaseListener;
    /**
     * Product that reportPurchase reports against; while it is null, reportPurchase does nothing.
     */
    public static ProductData productData;
    public static WeakReference<Activity> activityReference;

    static {
        new androidx.lifecycle.MutableLiveData<>();
    }

    /**
     * Queues two ProductDetailsQuery runnables through runWhenReady: one for the in-app id
     * vip.lifetime and one for the subscription id vip, both answering to productQueryListener.
     * Each field is checked just before use, so an unset one throws before that query is queued.
     */
    public static void queryProductDetails() {
        BillingManager manager = billingManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
        List lifetimeSkus = CollectionsKt.listOf("vip.lifetime");
        ProductDetailsResponseListener listener = productQueryListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productQueryListener");
            throw null;
        }
        manager.runWhenReady(new ProductDetailsQuery(lifetimeSkus, "inapp", manager, listener));
        BillingManager manager2 = billingManager;
        if (manager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
        List subscriptionSkus = CollectionsKt.listOf("vip");
        ProductDetailsResponseListener listener2 = productQueryListener;
        if (listener2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productQueryListener");
            throw null;
        }
        manager2.runWhenReady(new ProductDetailsQuery(subscriptionSkus, "subs", manager2, listener2));
    }

    /**
     * Logs two events with one bundle: a yearly or monthly event chosen by the flag, then a total
     * event. The bundle labels the value USD whatever amount is passed.
     */
    public static void logSubscriptionEvent(double value, boolean yearly) {
        Bundle bundle = new Bundle();
        bundle.putDouble("value", value);
        bundle.putString("currency", "USD");
        Application app = context;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Analytics.logEvent(app, yearly ? EventName.SUBSCRIPTION_YEAR_3 : EventName.SUBSCRIPTION_MONTH_3, bundle);
        Application app2 = context;
        if (app2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Analytics.logEvent(app2, EventName.SUBSCRIPTION_TOTAL_3, bundle);
    }

    /**
     * Nothing happens when productData is null or when the billing_device_type integer resource
     * equals 1. The price comes from basicPriceAmountMicros divided by one million, so 4990000
     * micros gives 4.99. A positive freeTrialDays leads to sendTrailEvent; otherwise a
     * subscription event follows.
     */
    public static void reportPurchase(Purchase purchase) {
        ProductData data = productData;
        if (data != null) {
            String currencyCode = data.priceCurrencyCode;
            int freeTrialDays = data.freeTrialDays;
            String priceTag = data.productTag;
            Context appContext = context;
            if (appContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            if (appContext.getResources().getInteger(R.integer.billing_device_type) != 1) {
                try {
                    // Only the tag yearly selects the yearly event and yearly fallback; any other
                    // tag counts as monthly.
                    final boolean isYearly = Intrinsics.areEqual(priceTag, "yearly");
                    boolean isUsd = Intrinsics.areEqual(currencyCode, "USD");
                    long priceMicros = data.basicPriceAmountMicros;
                    // Non-USD prices go to fetchCurrencyRate with their currency code. The rest of
                    // the report runs in PriceCallback, so the method returns right after that
                    // call.
                    if (!isUsd) {
                        // Receives a number from fetchCurrencyRate. A value that is not positive,
                        // NaN included, is replaced by the fixed 53.94 for yearly or 8.99
                        // otherwise.
                        final class PriceCallback extends Lambda implements Function1 {
                            public PriceCallback() {
                                super(1);
                            }

                            @Override
                            public final Object invoke(Object obj) {
                                double price = ((Number) obj).doubleValue();
                                if (!(price > 0.0d)) {
                                    price = isYearly ? 53.94d : 8.99d;
                                }
                                int trialDays = data.freeTrialDays;
                                // With a trial, the price is stored through sendTrailEvent.
                                // Without one, the purchase token is first queried against the
                                // store API.
                                if (trialDays > 0) {
                                    AppBillingManager.sendTrailEvent(purchase, (float) price, trialDays);
                                } else {
                                    kotlinx.coroutines.CoroutineScope scope = RetrofitUtil.scope;
                                    String purchaseToken = purchase.getPurchaseToken();
                                    Intrinsics.checkNotNullExpressionValue(purchaseToken, "getPurchaseToken(...)");
                                    SubscriptionEventCallback eventCallback = new SubscriptionEventCallback(price, isYearly);
                                    Object service = RetrofitUtil.buildStoreRetrofit().create(ApiService.class);
                                    Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                                    ApiService apiService = (ApiService) service;
                                    String packageName = StickerApplication.getAppContext().getPackageName();
                                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                                    // SubscriptionEventCallback, wrapped in TestPurchaseCallback,
                                    // logs the subscription event only when it is invoked with
                                    // false.
                                    apiService.querySubscription("dailyjoy", packageName, purchaseToken).enqueue(new TestPurchaseCallback(eventCallback));
                                }
                                return Unit.INSTANCE;
                            }
                        }
                        ActivityUiKt.fetchCurrencyRate(priceMicros / 1000000.0d, new PriceCallback(), currencyCode);
                        return;
                    }
                    // The USD path logs at once, without the store API query made on the non-USD
                    // path.
                    double basicPrice = priceMicros / 1000000.0d;
                    if (freeTrialDays > 0) {
                        sendTrailEvent(purchase, (float) basicPrice, freeTrialDays);
                        return;
                    }
                    logSubscriptionEvent(basicPrice, Intrinsics.areEqual(priceTag, "yearly"));
                    return;
                } catch (Exception e) {
                    AppUtils.recordCrash(e);
                    // Fall back to the default prices when the actual price cannot be used
                    if (freeTrialDays > 0) {
                        // A trial is stored at 53.94 whatever the product tag.
                        sendTrailEvent(purchase, 53.94f, freeTrialDays);
                    } else {
                        boolean yearly = Intrinsics.areEqual(priceTag, "yearly");
                        logSubscriptionEvent(yearly ? 53.94d : 8.99d, yearly);
                    }
                }
            }
        }
    }

    /**
     * Stores the trial end time, token and price in preferences, then starts an IO-dispatcher
     * coroutine that asks Firebase Analytics for the app instance id. That id goes to
     * PostProTokenListener. The end time adds whole days in milliseconds using long arithmetic: a
     * 3-day trial adds 3 × 86400000 = 259200000 ms to the purchase time.
     */
    public static void sendTrailEvent(Purchase purchase, float price, int freeTrialDays) {
        PreferenceUtils.putPreference(purchase.getPurchaseTime() + freeTrialDays * 86400000L, "freeTrialEndTime");
        PreferenceUtils.putPreference(purchase.getPurchaseToken(), "freeTrialToken");
        PreferenceUtils.putPreference(price, "freeTrialPrice");
        @DebugMetadata(c = "velrotix.whatsappstickers.personalstickersforwhatsapp.billing.AppBillingManager$sendTrailEvent$1", f = "AppBillingManager.kt", l = {}, m = "invokeSuspend")
        final class TrialEventTask extends SuspendLambda implements Function2<Object, Object, Object> {
            public TrialEventTask(Purchase purchase, float price, Continuation<? super TrialEventTask> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new TrialEventTask(purchase, price, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((TrialEventTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // Rethrows if the coroutine was resumed with a failure result.
                ResultKt.throwOnFailure(obj);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(StickerApplication.getAppContext());
                // The id arrives later through the task listener, after this coroutine has already
                // finished.
                firebaseAnalytics.getAppInstanceId().addOnCompleteListener(new PostProTokenListener(purchase, price));
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), null, new TrialEventTask(purchase, price, null), 3);
    }
}
