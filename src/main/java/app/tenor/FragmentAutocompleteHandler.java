/*
 * Fragment version of the autocomplete handler. It maps each suggested string to a SearchItem
 * paired with the response key and hands the list to the fragment's autocomplete adapter. It logs
 * a suggestion success when results exist.
 */
package app.tenor;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.AutocompleteResponse;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.SearchItem;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics;
import app.recycler.RecyclerAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FragmentAutocompleteHandler extends Lambda implements Function1 {
    public final TenorFragment $this_initAutocompleteList;

    public FragmentAutocompleteHandler(TenorFragment tenorFragment) {
        super(1);
        this.$this_initAutocompleteList = tenorFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object DATA) {
        ArrayList arrayList;
        AutocompleteResponse autocompleteResponse = (AutocompleteResponse) DATA;
        String key = autocompleteResponse.getKey();
        TenorFragment tenorFragment = this.$this_initAutocompleteList;
        RecyclerAdapter recyclerAdapter = tenorFragment.autocompleteAdapter;
        // A missing adapter skips only the rows; the analytics check below still runs.
        if (recyclerAdapter != null) {
            List<String> results = autocompleteResponse.getResults();
            if (results != null) {
                List<String> list = results;
                // Presized to the list's size. With key "dog" and results ["dog", "doge", "dogs"],
                // the adapter gets three items that all share key "dog".
                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (String str : list) {
                    arrayList.add(new SearchItem(key, str));
                }
            } else {
                // A null result list reaches setItems as null, not as an empty list.
                arrayList = null;
            }
            recyclerAdapter.setItems(arrayList);
        }
        if (autocompleteResponse.getResults() != null) {
            // The event is logged against the fragment's host activity from getAppActivity. An
            // empty but non-null list still counts.
            Analytics.logEvent(tenorFragment.getAppActivity(), EventName.TenorAPI, "TenorAPI_Searchsuggestions_SuccessCount");
        }
        return Unit.INSTANCE;
    }
}
