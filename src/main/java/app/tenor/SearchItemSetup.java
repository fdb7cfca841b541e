/*
 * Adapter setup block for SearchItem entries in TenorFragment. It registers a creator for the
 * SearchItem class and installs AutocompleteItemBinder, holding this fragment, as the onBind hook.
 * BindingSetupHelper.isGridSetup picks the map: the multi-type bindings on true, and the
 * single-type bindings on false.
 */
package app.tenor;

import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.SearchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import recycler.RecyclerAdapter;
import setup.BindingSetupHelper;

public final class SearchItemSetup extends Lambda implements Function2 {
    public final TenorFragment fragment;

    public SearchItemSetup(TenorFragment tenorFragment) {
        super(2);
        fragment = tenorFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        RecyclerAdapter recyclerAdapter = (RecyclerAdapter) p1;
        if (BindingSetupHelper.isGridSetup(recyclerAdapter, "$this$setup", (RecyclerView) p2, "", SearchItem.class)) {
            // Either branch registers a creator that uses the constant 2131558526. Only the map
            // that holds the entry differs.
            recyclerAdapter.getMultiTypeBindings().put(Reflection.getOrCreateKotlinClass(SearchItem.class), new SearchItemSetupGridCreator(2));
        } else {
            recyclerAdapter.getSingleTypeBindings().put(Reflection.getOrCreateKotlinClass(SearchItem.class), new SearchItemSetupListCreator(2));
        }
        // Replaces any earlier onBind hook on this adapter.
        recyclerAdapter.onBind = new AutocompleteItemBinder(fragment);
        return Unit.INSTANCE;
    }
}
