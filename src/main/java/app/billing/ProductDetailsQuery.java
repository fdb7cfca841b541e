/*
 * Runnable that asks the Play Billing client for details of product ids that share one product
 * type. The reply goes to a ProductDetailsCacheListener built from the manager and the caller's
 * listener. The caller's listener is never handed to the client directly.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetailsQuery implements Runnable {

    /**
     * Product ids, all queried with the single type in skuType.
     */
    public final List skuList;
    public final String skuType;
    public final BillingManager billingManager;
    public final ProductDetailsResponseListener skuDetailsListener;

    public ProductDetailsQuery(List skuList, String skuType, BillingManager billingManager, ProductDetailsResponseListener skuDetailsListener) {
        this.skuList = skuList;
        this.skuType = skuType;
        this.billingManager = billingManager;
        this.skuDetailsListener = skuDetailsListener;
    }

    @Override
    public final void run() {
        List skus = this.skuList;
        Intrinsics.checkNotNullParameter(skus, "$skuList");
        String type = this.skuType;
        Intrinsics.checkNotNullParameter(type, "$skuType");
        BillingManager manager = this.billingManager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // An empty id list sends no query, so no listener is ever called.
        if (!skus.isEmpty()) {
            ArrayList<QueryProductDetailsParams.Product> arrayList = new ArrayList<>();
            for (String skuId : (List<String>) skus) {
                // The library refuses a missing id or type, and "first_party" without a doc id.
                arrayList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(skuId).setProductType(type).build());
            }
            // Mixing types throws in the library, so inapp and subs products go in separate
            // queries.
            QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(arrayList).build();
            // The manager's client must be initialized first, otherwise an uninitialized-property
            // exception is thrown before any request.
            BillingClient billingClient = manager.mBillingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                throw null;
            }
            billingClient.queryProductDetailsAsync(queryParams, new ProductDetailsCacheListener(manager, this.skuDetailsListener));
        }
    }
}
