/*
 * Load-more handler for a PageRefreshLayout in TenorActivity. Each time it is called it invokes
 * loadFeatured(true) on the activity's view model.
 */
package app.tenor;

import com.drake.brv.PageRefreshLayout;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

public final class SearchLoadMoreAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final TenorActivity activity;

    public SearchLoadMoreAction(TenorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        PageRefreshLayout onLoadMore = (PageRefreshLayout) obj;
        // The layout receiver is only checked for null and is otherwise unused.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onLoadMore, "$this$onLoadMore");
        int i = TenorActivity.DEFAULT_FLAG;
        // Paging here goes through loadFeatured with true rather than through
        // TenorActivity.search.
        this.activity.getViewModel().loadFeatured(true);
        return kotlin.Unit.INSTANCE;
    }
}
