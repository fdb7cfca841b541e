/*
 * Wraps a ProductDetailsResponseListener. A successful product details reply is first stored in
 * the BillingManager's extras map, keyed by product id, and only then does the wrapped listener
 * see it. Every reply is logged first, and the delegate gets the same result and list for failures
 * as well.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import java.util.List;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsCacheListener implements ProductDetailsResponseListener {
    public final ProductDetailsResponseListener delegate;
    /**
     * Owner of the extras cache that successful replies are written into.
     */
    public final BillingManager viewModel;

    public ProductDetailsCacheListener(BillingManager manager, ProductDetailsResponseListener listener) {
        viewModel = manager;
        delegate = listener;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        BillingManager manager = viewModel;
        ProductDetailsResponseListener delegate = this.delegate;
        Intrinsics.checkNotNullParameter(manager, "");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        BillingUtils.logBillingError(billingResult);
        // Response code 0 is success in the billing library. With any other code the cache is left
        // as it was, and the list is not iterated.
        if (billingResult.getResponseCode() == 0) {
            // Locks on the extras map itself, so code that synchronizes on the same map never sees
            // a half-written batch. A product id that is already present is overwritten by the
            // newer details, and an empty list adds nothing.
            synchronized (manager.extras) {
                for (ProductDetails details : list) {
                    HashMap extras = manager.extras;
                    String productId = details.getProductId();
                    Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
                    extras.put(productId, details);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        // The delegate may be null. In that case the reply only updates the cache.
        if (delegate != null) {
            delegate.onProductDetailsResponse(billingResult, list);
        }
    }
}
