/*
 * Handles a submitted search query in TenorActivity. It hides the categories container, shows the
 * search-result page and enables the back-press callback. Only then does it run the search through
 * TenorActivity.search. ResetToCategoriesAction reverses the view changes and disables the
 * callback again.
 */
package app.tenor;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityTenorBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

public final class SearchSubmitAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final TenorActivity activity;

    public SearchSubmitAction(TenorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        String it = (String) obj;
        // A null query fails this check, so no view changes and no search happen.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "");
        TenorActivity activity = this.activity;
        ActivityTenorBinding activityTenorBinding = activity.binding;
        if (activityTenorBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        CoordinatorLayout coorCategories = activityTenorBinding.coorCategories;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(coorCategories, "coorCategories");
        // 4 is View.INVISIBLE, so categories keep their layout space but are not drawn.
        // ResetToCategoriesAction uses GONE for the result page instead.
        if (coorCategories.getVisibility() != 4) {
            coorCategories.setVisibility(4);
        }
        ActivityTenorBinding activityTenorBinding2 = activity.binding;
        if (activityTenorBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View pageSearchResult = activityTenorBinding2.pageSearchResult;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pageSearchResult, "pageSearchResult");
        if (pageSearchResult.getVisibility() != 0) {
            pageSearchResult.setVisibility(0);
        }
        // The callback is enabled before the search starts. A null field skips this step.
        androidx.activity.OnBackPressedCallback callback = activity.backPressedCallback;
        if (callback != null) {
            callback.setEnabled(true);
        }
        // The search runs last, after the result page is visible, with false as its third
        // argument.
        TenorActivity.search(activity, it, false);
        return kotlin.Unit.INSTANCE;
    }
}
