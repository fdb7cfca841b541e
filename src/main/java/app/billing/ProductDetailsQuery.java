package app.billing;

import com.google.android.gms.internal.play_billing.zzu;

import La.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Builds a product query and hands the results to ProductDetailsCacheListener, which wraps
 * skuDetailsListener.
 */
public final class ProductDetailsQuery implements Runnable {

    public final List skuList;
    public final String skuType;
    public final BillingManager billingManager;
    public final com.android.billingclient.api.n_2 skuDetailsListener;

    public ProductDetailsQuery(List skuList, String skuType, BillingManager billingManager, com.android.billingclient.api.n_2 skuDetailsListener) {
        this.skuList = skuList;
        this.skuType = skuType;
        this.billingManager = billingManager;
        this.skuDetailsListener = skuDetailsListener;
    }

    @Override
    public final void run() {
        List skus = this.skuList;
        Intrinsics.f(skus, "$skuList");
        String type = this.skuType;
        Intrinsics.f(type, "$skuType");
        BillingManager manager = this.billingManager;
        Intrinsics.f(manager, "this$0");
        // An empty SKU list sends no query, so the listener is never called.
        if (!skus.isEmpty()) {
            ArrayList arrayList = new ArrayList<>();
            for (String skuId : (List<String>) skus) {
                com.android.billingclient.api.r_2.b_2.a_2 productBuilder = new com.android.billingclient.api.r_2.b_2.a_2();
                productBuilder.a = skuId;
                productBuilder.b = type;
                // The type "first_party" always throws here, because no doc id is ever set.
                if ("first_party".equals(type)) {
                    throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
                }
                if (productBuilder.a == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (productBuilder.b == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                arrayList.add(new com.android.billingclient.api.r_2.b_2(productBuilder));
            }
            com.android.billingclient.api.r_2.a_2 paramsBuilder = new com.android.billingclient.api.r_2.a_2();
            if (arrayList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // play_pass_subs is left out of the type check. Mixing any other types throws, so
            // inapp and subs products must go in separate queries.
            HashSet productTypes = new HashSet<>();
            for (com.android.billingclient.api.r_2.b_2 product : (ArrayList<com.android.billingclient.api.r_2.b_2>) arrayList) {
                if (!"play_pass_subs".equals(product.b)) {
                    productTypes.add(product.b);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.a = zzu.zzj(arrayList);
            com.android.billingclient.api.r_2 queryParams = new com.android.billingclient.api.r_2(paramsBuilder);
            // mBillingClient must be initialised before the query runs.
            com.android.billingclient.api.d_2 billingClient = manager.mBillingClient;
            if (billingClient == null) {
                Intrinsics.k("mBillingClient");
                throw null;
            }
            billingClient.queryProductDetailsAsync(queryParams, new ProductDetailsCacheListener(manager, this.skuDetailsListener));
        }
    }
}
