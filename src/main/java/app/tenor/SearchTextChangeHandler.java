/*
 * Text-change listener for the fragment's search box. Empty text resets the autocomplete state.
 * Any other text shows the autocomplete list and requests suggestions for that text.
 */
package app.tenor;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTenorBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.api.TenorApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchTextChangeHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final TenorFragment $this_initSearchLayout;

    public SearchTextChangeHandler(TenorFragment tenorFragment) {
        super(1);
        this.$this_initSearchLayout = tenorFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object DATA) {
        String str = (String) DATA;
        Intrinsics.checkNotNullParameter(str, "it");
        int length = str.length();
        TenorFragment tenorFragment = this.$this_initSearchLayout;
        // Clearing the box goes through resetAutocomplete instead of a request, so no suggestion
        // call is made for an empty string.
        if (length == 0) {
            tenorFragment.resetAutocomplete();
        } else {
            View view = ((FragmentTenorBinding) tenorFragment.getBinding()).rvAutocomplete;
            Intrinsics.checkNotNullExpressionValue(view, "rvAutocomplete");
            if (view.getVisibility() != 0) {
                view.setVisibility(0);
            }
            SearchViewModel viewModel2 = tenorFragment.getViewModel2();
            // A request is sent for every non-empty change. Typing "c" and then "ca" issues two
            // requests, and each callback keeps its own query string together with the view model.
            TenorApi.INSTANCE.autocomplete(str, new AutocompleteCallback(str, viewModel2));
        }
        return Unit.INSTANCE;
    }
}
