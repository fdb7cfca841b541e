package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.n_2;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsCacheListener implements n_2 {
    public final n_2 delegate;
    public final BillingManager viewModel;

    public ProductDetailsCacheListener(BillingManager manager, n_2 listener) {
        viewModel = manager;
        delegate = listener;
    }

    @Override
    public final void a(BillingResult billingResult, ArrayList list) {
        BillingManager manager = viewModel;
        n_2 delegate = this.delegate;
        Intrinsics.checkNotNullParameter(manager, "");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        BillingUtils.logBillingError(billingResult);
        if (billingResult.getResponseCode() == 0) {
            synchronized (manager.extras) {
                for (ProductDetails details : (ArrayList<ProductDetails>) list) {
                    HashMap extras = manager.extras;
                    String productId = details.getProductId();
                    Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
                    extras.put(productId, details);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        if (delegate != null) {
            delegate.a(billingResult, list);
        }
    }
}
