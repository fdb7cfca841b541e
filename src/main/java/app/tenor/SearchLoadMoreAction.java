package app.tenor;

import com.drake.brv.PageRefreshLayout;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

public final class SearchLoadMoreAction extends La.l_2 implements Ka.l_2 {
    public final TenorActivity activity;

    public SearchLoadMoreAction(TenorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        PageRefreshLayout onLoadMore = (PageRefreshLayout) obj;
        La.k_2.f(onLoadMore, "$this$onLoadMore");
        int i = TenorActivity.DEFAULT_FLAG;
        this.activity.getViewModel().loadFeatured(true);
        return xa.p_2.a;
    }
}
