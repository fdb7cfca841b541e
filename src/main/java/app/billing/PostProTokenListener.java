/*
 * Completion listener for the Firebase app instance id request that
 * AppBillingManager.sendTrailEvent starts. On success it sends the package name, purchase token,
 * instance id and trial price to the store API, and the reply goes to PostProTokenCallback. On
 * failure it only logs a message.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import app.analytics.Analytics;
import app.api.ApiService;
import app.api.PostProTokenCallback;
import app.api.RetrofitUtil;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class PostProTokenListener implements OnCompleteListener {

    public final Purchase purchase;
    public final float price;

    public PostProTokenListener(Purchase purchase, float price) {
        this.purchase = purchase;
        this.price = price;
    }

    @Override
    public final void onComplete(Task task) {
        // The result is read only after success and is cast to String.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "getResult(...)");
            String appInstanceId = (String) result;
            String purchaseToken = this.purchase.getPurchaseToken();
            Intrinsics.checkNotNullExpressionValue(purchaseToken, "getPurchaseToken(...)");
            ApiService apiService = RetrofitUtil.buildStoreRetrofit().create(ApiService.class);
            String packageName = StickerApplication.getAppContext().getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            apiService.submitToken(packageName, purchaseToken, appInstanceId, this.price).enqueue(new PostProTokenCallback());
        } else {
            Analytics.logMessage("postProToken error: get appInstanceId failed");
        }
    }
}
