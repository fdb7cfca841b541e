/*
 * Handles a tap on a category row in TenorFragment. It reads the item currently bound to the
 * holder, and only if that item is a CategoriesTag does it act. It then logs two analytics events,
 * resets autocomplete, writes the tag's search term into the search box and starts a search for
 * that term.
 */
package app.tenor;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTenorBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.CategoriesTag;

import tracking.Analytics;

public final class CategoryClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final y1.c_2.a_2 adapter;
    public final TenorFragment fragment;
    public final CategoriesTag tag;

    public CategoryClickAction(y1.c_2.a_2 bindingHolder, TenorFragment tenorFragment, CategoriesTag categoriesTag) {
        super(1);
        this.adapter = bindingHolder;
        this.fragment = tenorFragment;
        this.tag = categoriesTag;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "");
        // An item of another type becomes null, so the tap does nothing.
        Object d = this.adapter.d();
        if (!(d instanceof CategoriesTag)) {
            d = null;
        }
        CategoriesTag categoriesTag = (CategoriesTag) d;
        if (categoriesTag != null) {
            TenorFragment tenorFragment = this.fragment;
            // Two events are logged: a generic "Categories" one and one suffixed with a tag name,
            // so a tag named Happy yields "Categories_Happy". The name comes from the tag captured
            // at construction, while the query uses the holder's current item.
            Analytics.logEvent(tenorFragment.getAppActivity(), EventName.TenorPageClick, "Categories");
            EventName eventName = EventName.TenorPageClick;
            Analytics.logEvent(tenorFragment.getAppActivity(), eventName, "Categories_" + this.tag.getName());
            // The order is fixed: autocomplete is reset first, then the query text is set, then
            // the search runs with the same term.
            TenorFragment.resetAutocomplete(tenorFragment);
            ((FragmentTenorBinding) tenorFragment.getBinding()).searchTenor.setQuery(categoriesTag.getSearchterm());
            TenorFragment.performSearch(tenorFragment, categoriesTag.getSearchterm(), false, 2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
