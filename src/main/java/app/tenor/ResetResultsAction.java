/*
 * Returns the fragment from search results to the category view. It scrolls the results to the
 * top, shows the categories, hides the results and autocomplete lists, and disables the back
 * callback. It reverses what SearchSubmitHandler sets up and always returns true.
 */
package app.tenor;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTenorBinding;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetResultsAction extends Lambda<Boolean> implements Function0<Boolean> {
    public final TenorFragment $this_resetResults;

    public ResetResultsAction(TenorFragment tenorFragment) {
        super(0);
        this.$this_resetResults = tenorFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        TenorFragment tenorFragment = this.$this_resetResults;
        ((FragmentTenorBinding) tenorFragment.getBinding()).rvSearchResult.scrollToPosition(0);
        View view = ((FragmentTenorBinding) tenorFragment.getBinding()).coorCategories;
        Intrinsics.checkNotNullExpressionValue(view, "coorCategories");
        // Each visibility is compared before it is set, so a view already in the target state is
        // not touched. 0 is VISIBLE and 8 is GONE.
        if (view.getVisibility() != 0) {
            view.setVisibility(0);
        }
        View view2 = ((FragmentTenorBinding) tenorFragment.getBinding()).pageSearchResult;
        Intrinsics.checkNotNullExpressionValue(view2, "pageSearchResult");
        if (view2.getVisibility() != 8) {
            view2.setVisibility(8);
        }
        View view3 = ((FragmentTenorBinding) tenorFragment.getBinding()).rvAutocomplete;
        Intrinsics.checkNotNullExpressionValue(view3, "rvAutocomplete");
        if (view3.getVisibility() != 8) {
            view3.setVisibility(8);
        }
        OnBackPressedCallback onBackPressedCallback = tenorFragment.getBackCallback();
        if (onBackPressedCallback != null) {
            // With the callback disabled, later back presses pass to the next handler instead of
            // this fragment's search handling.
            onBackPressedCallback.setEnabled(false);
        }
        // TRUE is returned unconditionally; nothing here reports whether any view actually
        // changed.
        return Boolean.TRUE;
    }
}
