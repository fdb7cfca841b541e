/*
 * Load-more handler for a PageRefreshLayout in TenorFragment that asks the fragment for the next
 * page of results.
 */
package app.tenor;

import com.drake.brv.PageRefreshLayout;

public final class FragmentLoadMoreAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TenorFragment fragment;

    public FragmentLoadMoreAction(TenorFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PageRefreshLayout onLoadMore = (PageRefreshLayout) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onLoadMore, "$this$onLoadMore");
        // Passes null as the query and true as the flag. By contrast, CategoryClickAction passes a
        // concrete term and false.
        this.fragment.performSearch(null, true);
        return kotlin.Unit.INSTANCE;
    }
}
