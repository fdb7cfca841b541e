/*
 * Switches TenorActivity from search results back to the category view. It jumps the result list
 * to the top, shows the categories container, and hides the result page and autocomplete. It then
 * disables the back-press callback and returns true once every step is done. SearchSubmitAction
 * makes the opposite switch and enables that callback again.
 */
package app.tenor;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityTenorBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

public final class ResetToCategoriesAction extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {
    public final TenorActivity activity;

    public ResetToCategoriesAction(TenorActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Boolean invoke() {
        TenorActivity activity = this.activity;
        ActivityTenorBinding activityTenorBinding = activity.binding;
        // Each read of the binding repeats this check. An unset binding makes the call throw, so
        // none of the later steps run.
        if (activityTenorBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Jumps without animation, unlike ScrollToTopAction, which smooth-scrolls.
        activityTenorBinding.rvSearchResult.scrollToPosition(0);
        ActivityTenorBinding activityTenorBinding2 = activity.binding;
        if (activityTenorBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        CoordinatorLayout coorCategories = activityTenorBinding2.coorCategories;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(coorCategories, "coorCategories");
        // 0 is View.VISIBLE and the 8 below is View.GONE, so the result page takes no layout space
        // while categories show.
        if (coorCategories.getVisibility() != 0) {
            coorCategories.setVisibility(0);
        }
        ActivityTenorBinding activityTenorBinding3 = activity.binding;
        if (activityTenorBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View pageSearchResult = activityTenorBinding3.pageSearchResult;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pageSearchResult, "pageSearchResult");
        if (pageSearchResult.getVisibility() != 8) {
            pageSearchResult.setVisibility(8);
        }
        activity.hideAutocomplete();
        // A disabled OnBackPressedCallback is skipped by the dispatcher on the next back press. A
        // null field skips this step.
        androidx.activity.OnBackPressedCallback callback = activity.backPressedCallback;
        if (callback != null) {
            callback.setEnabled(false);
        }
        return Boolean.TRUE;
    }
}
