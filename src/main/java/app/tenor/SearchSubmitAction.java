package app.tenor;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityTenorBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

public final class SearchSubmitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TenorActivity activity;

    public SearchSubmitAction(TenorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        La.k_2.f(it, "");
        TenorActivity activity = this.activity;
        ActivityTenorBinding activityTenorBinding = activity.binding;
        if (activityTenorBinding == null) {
            La.k_2.k("mBinding");
            throw null;
        }
        CoordinatorLayout coorCategories = activityTenorBinding.coorCategories;
        La.k_2.e(coorCategories, "coorCategories");
        if (coorCategories.getVisibility() != 4) {
            coorCategories.setVisibility(4);
        }
        ActivityTenorBinding activityTenorBinding2 = activity.binding;
        if (activityTenorBinding2 == null) {
            La.k_2.k("mBinding");
            throw null;
        }
        View pageSearchResult = activityTenorBinding2.pageSearchResult;
        La.k_2.e(pageSearchResult, "pageSearchResult");
        if (pageSearchResult.getVisibility() != 0) {
            pageSearchResult.setVisibility(0);
        }
        androidx.activity.l_2 callback = activity.backPressedCallback;
        if (callback != null) {
            callback.b(true);
        }
        TenorActivity.search$default(activity, it, false, 2);
        return kotlin.Unit.INSTANCE;
    }
}
