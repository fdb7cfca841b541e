package app.backup;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The subscription dialog's answer to a product query. Target is the SubscriptionDialog.
 */
public final class BillingCallback implements ProductDetailsResponseListener {
    public final Object target;

    public BillingCallback(Object obj) {
        this.target = obj;
    }

    /**
     * Only a result whose response code is 0 is handled, and any other result is ignored.
     */
    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> arrayList) {
        SubscriptionDialog subscriptionDialog = (SubscriptionDialog) this.target;
        Intrinsics.checkNotNullParameter(subscriptionDialog, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResponseCode() == 0) {
            Iterator<ProductDetails> it = arrayList.iterator();
            ProductDetails product;
            while (true) {
                if (it.hasNext()) {
                    product = it.next();
                    // The first product whose id equals "vip" wins. With no match, nothing is
                    // applied.
                    if (Intrinsics.areEqual(product.getProductId(), "vip")) {
                        break;
                    }
                } else {
                    product = null;
                    break;
                }
            }
            if (product != null) {
                subscriptionDialog.applyProductDetails(product);
            }
        }
    }
}
