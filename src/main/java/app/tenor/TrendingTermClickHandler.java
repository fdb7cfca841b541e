/*
 * Click handler for a trending term cell in TenorFragment. On click it reads the holder's current
 * item. If that item is a SearchItem, it logs a TenorPageClick event labelled "Trendingterms"
 * against the fragment's activity, writes the item's target into the search view and starts a
 * search for it through TenorFragment.performSearch$default with false.
 */
package app.tenor;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTenorBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.SearchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import recycler.RecyclerAdapter;
import tracking.Analytics;

public final class TrendingTermClickHandler extends Lambda implements Function1 {
    public final TenorFragment fragment;
    public final RecyclerAdapter.BindingHolder holder;

    public TrendingTermClickHandler(TenorFragment tenorFragment, RecyclerAdapter.BindingHolder bindingHolder) {
        super(1);
        holder = bindingHolder;
        fragment = tenorFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((View) p1, "");
        // The item is read at click time through getItem, so a recycled holder acts on whatever it
        // holds then.
        Object item = holder.getItem();
        // Items that are not a SearchItem, or null, make the click do nothing.
        SearchItem searchItem = (SearchItem) (!(item instanceof SearchItem) ? null : item);
        if (searchItem != null) {
            TenorFragment tenorFragment = fragment;
            Analytics.logEvent(tenorFragment.getAppActivity(), EventName.TenorPageClick, "Trendingterms");
            ((FragmentTenorBinding) tenorFragment.getBinding()).searchTenor.setQuery(searchItem.getTarget());
            // The query text is set before the search starts, so both use the same target string.
            TenorFragment.performSearch$default(tenorFragment, searchItem.getTarget(), false, 2);
        }
        return Unit.INSTANCE;
    }
}
