/*
 * Focus listener for the fragment's search box. It shows the autocomplete list again when the box
 * gains focus while it holds text.
 */
package app.tenor;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTenorBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchFocusHandler extends Lambda implements Function1 {
    public final TenorFragment $this_initSearchLayout;

    public SearchFocusHandler(TenorFragment tenorFragment) {
        super(1);
        this.$this_initSearchLayout = tenorFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object DATA) {
        // Both conditions must hold: losing focus, or gaining it with an empty box, leaves the
        // list unchanged. The argument must be a non-null Boolean, or unboxing throws.
        if (((Boolean) DATA).booleanValue() && ((FragmentTenorBinding) this.$this_initSearchLayout.getBinding()).searchTenor.getText().length() > 0) {
            View view = ((FragmentTenorBinding) this.$this_initSearchLayout.getBinding()).rvAutocomplete;
            Intrinsics.checkNotNullExpressionValue(view, "rvAutocomplete");
            // Checked first so that a list that is already visible is not set again.
            if (view.getVisibility() != 0) {
                view.setVisibility(0);
            }
        }
        return Unit.INSTANCE;
    }
}
