/*
 * Reacts to focus changes of the search box in TenorActivity. Gaining focus while the box already
 * holds text makes the autocomplete list visible again. Losing focus, or gaining it with an empty
 * box, leaves every view untouched.
 */
package app.tenor;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityTenorBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

public final class SearchFocusAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final TenorActivity activity;

    public SearchFocusAction(TenorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        // The argument is unboxed as a Boolean, where true means focus was gained.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        TenorActivity activity = this.activity;
        if (booleanValue) {
            ActivityTenorBinding activityTenorBinding = activity.binding;
            if (activityTenorBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Only non-empty text reopens suggestions: after typing "cat", leaving and returning
            // shows the list again. This matches AutocompleteTextAction, which resets on empty
            // text.
            if (activityTenorBinding.searchTenor.getText().length() > 0) {
                ActivityTenorBinding activityTenorBinding2 = activity.binding;
                if (activityTenorBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                View rvAutocomplete = activityTenorBinding2.rvAutocomplete;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rvAutocomplete, "rvAutocomplete");
                // 0 is View.VISIBLE, and the write is skipped when the list is already visible.
                if (rvAutocomplete.getVisibility() != 0) {
                    rvAutocomplete.setVisibility(0);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
