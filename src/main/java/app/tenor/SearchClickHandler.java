/*
 * Click handler that reruns the fragment's search with the text currently in the search box.
 * FragmentSearchErrorHandler uses it as its retry action.
 */
package app.tenor;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTenorBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchClickHandler extends Lambda implements Function1 {
    public final TenorFragment $this_initSearchLayout;

    public SearchClickHandler(TenorFragment tenorFragment) {
        super(1);
        this.$this_initSearchLayout = tenorFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object DATA) {
        Intrinsics.checkNotNullParameter((View) DATA, "it");
        // The text is read at click time and passed with false, the same flag the submit path
        // uses.
        this.$this_initSearchLayout.performSearch(((FragmentTenorBinding) this.$this_initSearchLayout.getBinding()).searchTenor.getText(), false);
        return Unit.INSTANCE;
    }
}
