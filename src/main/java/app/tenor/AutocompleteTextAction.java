/*
 * Reacts to each change of the search text in TenorActivity. An empty string resets the
 * autocomplete state through TenorActivity.resetAutocomplete. Any other text makes the
 * autocomplete list visible and asks the activity's view model for suggestions for that text.
 */
package app.tenor;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityTenorBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

public final class AutocompleteTextAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final TenorActivity activity;

    public AutocompleteTextAction(TenorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        // The argument must be a String, and a null value fails the check below before any view is
        // touched.
        String text = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "");
        TenorActivity activity = this.activity;
        if (text.length() == 0) {
            TenorActivity.resetAutocomplete(activity);
        } else {
            ActivityTenorBinding activityTenorBinding = activity.binding;
            // If the activity has not assigned its binding yet, the call below throws, so nothing
            // is shown and nothing is requested.
            if (activityTenorBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            View rvAutocomplete = activityTenorBinding.rvAutocomplete;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rvAutocomplete, "rvAutocomplete");
            // 0 is View.VISIBLE, and the visibility is written only when it differs.
            if (rvAutocomplete.getVisibility() != 0) {
                rvAutocomplete.setVisibility(0);
            }
            activity.getViewModel().getAutocomplete(text);
        }
        return kotlin.Unit.INSTANCE;
    }
}
