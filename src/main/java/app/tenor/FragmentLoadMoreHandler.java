/*
 * Load-more callback for the fragment's featured list; it asks the view model to load more
 * featured items.
 */
package app.tenor;

import com.drake.brv.PageRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentLoadMoreHandler extends Lambda implements Function1 {
    public final TenorFragment $this_initCategoriesView;

    public FragmentLoadMoreHandler(TenorFragment tenorFragment) {
        super(1);
        this.$this_initCategoriesView = tenorFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object DATA) {
        Intrinsics.checkNotNullParameter((PageRefreshLayout) DATA, "$this$onLoadMore");
        // Passes true, while RetryCategoriesClick passes false; the two call sites differ only in
        // this flag.
        this.$this_initCategoriesView.getViewModel2().loadFeatured(true);
        return Unit.INSTANCE;
    }
}
