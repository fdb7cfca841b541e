/*
 * Turns an autocomplete response into suggestion rows for the activity's autocomplete list, and
 * logs a suggestion-success event in analytics. Each suggested string becomes a SearchItem paired
 * with the response key. The analytics check looks only at whether results exist, not at whether
 * the adapter is present.
 */
package app.tenor;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;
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

public final class ActivityAutocompleteHandler extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final TenorActivity $this_initAutocompleteList;

    public ActivityAutocompleteHandler(TenorActivity tenorActivity) {
        super(1);
        this.$this_initAutocompleteList = tenorActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(Object DATA) {
        ArrayList arrayList;
        AutocompleteResponse autocompleteResponse = (AutocompleteResponse) DATA;
        String key = autocompleteResponse.getKey();
        TenorActivity tenorActivity = this.$this_initAutocompleteList;
        RecyclerAdapter recyclerAdapter = tenorActivity.getAutocompleteAdapter();
        // With no adapter yet the rows are dropped, but the analytics check below still runs.
        if (recyclerAdapter != null) {
            List<String> results = autocompleteResponse.getResults();
            if (results != null) {
                List<String> list = results;
                // collectionSizeOrDefault returns the size of any Collection, so the ArrayList is
                // presized exactly. For example, key "ca" with results ["cat", "cats"] yields two
                // items, ("ca", "cat") and ("ca", "cats").
                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (String str : list) {
                    arrayList.add(new SearchItem(key, str));
                }
            } else {
                // A null result list is passed to setItems as null rather than turned into an
                // empty list.
                arrayList = null;
            }
            recyclerAdapter.setItems(arrayList);
        }
        // An empty but non-null result list still counts as a success.
        if (autocompleteResponse.getResults() != null) {
            Analytics.logEvent(tenorActivity, EventName.TenorAPI, "TenorAPI_Searchsuggestions_SuccessCount");
        }
        return Unit.INSTANCE;
    }
}
