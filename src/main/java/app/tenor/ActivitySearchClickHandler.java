/*
 * On click, runs a search with whatever text is currently in the activity's search box. It serves
 * as the retry action of the activity's search error layout.
 */
package app.tenor;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityTenorBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivitySearchClickHandler extends Lambda implements Function1 {
    public final TenorActivity $this_initSearchLayout;

    public ActivitySearchClickHandler(TenorActivity tenorActivity) {
        super(1);
        this.$this_initSearchLayout = tenorActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object DATA) {
        Intrinsics.checkNotNullParameter((View) DATA, "it");
        TenorActivity tenorActivity = this.$this_initSearchLayout;
        ActivityTenorBinding activityTenorBinding = tenorActivity.binding;
        if (activityTenorBinding != null) {
            // The text is read at click time, so edits made after the error are included. false is
            // the flag this path uses; the load-more handler passes true with a null query
            // instead.
            TenorActivity.search(tenorActivity, activityTenorBinding.searchTenor.getText(), false);
            return Unit.INSTANCE;
        }
        // Reached only when the binding is unset; it throws UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
