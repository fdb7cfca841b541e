/*
 * Click handler that smooth-scrolls both the trending list and the search-result list of
 * TenorActivity back to position 0, so one tap covers whichever list is showing.
 */
package app.tenor;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityTenorBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

public final class ScrollToTopAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TenorActivity activity;

    public ScrollToTopAction(TenorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "");
        TenorActivity activity = this.activity;
        ActivityTenorBinding activityTenorBinding = activity.binding;
        // An unassigned binding makes this call throw before either list moves.
        if (activityTenorBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Both lists are scrolled whether or not they are visible, the trending list first and
        // then the results.
        activityTenorBinding.rvTrending.smoothScrollToPosition(0);
        ActivityTenorBinding activityTenorBinding2 = activity.binding;
        if (activityTenorBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityTenorBinding2.rvSearchResult.smoothScrollToPosition(0);
        return kotlin.Unit.INSTANCE;
    }
}
