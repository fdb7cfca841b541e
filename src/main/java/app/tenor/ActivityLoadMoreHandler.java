/*
 * Load-more callback for the activity's paged search results; it asks TenorActivity.search for
 * more results.
 */
package app.tenor;

import com.drake.brv.PageRefreshLayout;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityLoadMoreHandler extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final TenorActivity $this_initSearchLayout;

    public ActivityLoadMoreHandler(TenorActivity tenorActivity) {
        super(1);
        this.$this_initSearchLayout = tenorActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(Object DATA) {
        Intrinsics.checkNotNullParameter((PageRefreshLayout) DATA, "$this$onLoadMore");
        // Passes a null query with true, unlike ActivitySearchClickHandler, which passes the box
        // text with false.
        TenorActivity.search(this.$this_initSearchLayout, null, true);
        return Unit.INSTANCE;
    }
}
