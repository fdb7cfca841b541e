/*
 * Retry click for the fragment's categories. It shows the loading indicator and requests the
 * category list from TenorApi with a CategoriesCallback bound to the fragment's view model. It
 * then reloads the featured items.
 */
package app.tenor;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.api.TenorApi;

import app.tenor.SearchViewModel;
import app.tenor.CategoriesCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetryCategoriesClick extends Lambda implements Function1 {
    public final TenorFragment $this_initCategoriesView;

    public RetryCategoriesClick(TenorFragment tenorFragment) {
        super(1);
        this.$this_initCategoriesView = tenorFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object DATA) {
        Intrinsics.checkNotNullParameter((View) DATA, "it");
        TenorFragment tenorFragment = this.$this_initCategoriesView;
        tenorFragment.getViewModel2().showLoading(tenorFragment.getAppActivity());
        SearchViewModel viewModel2 = tenorFragment.getViewModel2();
        // The callback holds the view model, so category results are delivered there rather than
        // to the fragment.
        TenorApi.INSTANCE.categories(new CategoriesCallback(viewModel2));
        // false is used here for a full reload, while the load-more path passes true.
        tenorFragment.getViewModel2().loadFeatured(false);
        return Unit.INSTANCE;
    }
}
