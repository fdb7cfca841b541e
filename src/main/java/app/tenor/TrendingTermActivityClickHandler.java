/*
 * Click handler for a trending term cell on TenorActivity. On click it reads the model bound to
 * its holder. If that model is a SearchItem, it logs a TenorPageClick event labelled
 * "Trendingterms", puts the item's target into the search view and runs TenorActivity.search with
 * the same target and false. The model is read at click time, so a recycled holder uses whatever
 * item is bound to it then.
 */
package app.tenor;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityTenorBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.SearchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.recycler.RecyclerAdapter;
import app.analytics.Analytics;
public final class TrendingTermActivityClickHandler extends Lambda implements Function1 {
    public final RecyclerAdapter.BindingHolder holder;
    public final TenorActivity activity;

    public TrendingTermActivityClickHandler(TenorActivity tenorActivity, RecyclerAdapter.BindingHolder bindingHolder) {
        super(1);
        holder = bindingHolder;
        activity = tenorActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((View) p1, "");
        Object item = holder.getModel();
        // Any other model type, or null, turns the click into a no-op that returns Unit.
        SearchItem searchItem = (SearchItem) (!(item instanceof SearchItem) ? null : item);
        if (searchItem != null) {
            TenorActivity tenorActivity = activity;
            // The event is logged before the binding is checked, so a click can be recorded even
            // when the search then throws.
            Analytics.logEvent(tenorActivity, EventName.TenorPageClick, "Trendingterms");
            TenorActivity tenorActivity2 = activity;
            ActivityTenorBinding activityTenorBinding = tenorActivity2.binding;
            if (activityTenorBinding != null) {
                // The search view text is set first, so the shown query matches the term being
                // searched.
                activityTenorBinding.searchTenor.setQuery(searchItem.getTarget());
                TenorActivity.search(tenorActivity2, searchItem.getTarget(), false);
            } else {
                // Thrown when the activity's binding is still null. No search is started.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
