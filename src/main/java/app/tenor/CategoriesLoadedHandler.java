/*
 * Shows a loaded category list in the activity's category RecyclerView and logs a success event
 * when the list has entries. The RecyclerView gets a linear layout, a fixed size and an adapter
 * configured through CategorySetup. It then receives the list as its items.
 */
package app.tenor;

import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityTenorBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

import java.util.List;

import app.analytics.Analytics;
import app.recycler.RecyclerSetup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoriesLoadedHandler extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final TenorActivity $this_handleCategoriesLoaded;

    public CategoriesLoadedHandler(TenorActivity tenorActivity) {
        super(1);
        this.$this_handleCategoriesLoaded = tenorActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(Object DATA) {
        List list = (List) DATA;
        // A null list fails here with a NullPointerException before any view is touched.
        Intrinsics.checkNotNull(list);
        TenorActivity tenorActivity = this.$this_handleCategoriesLoaded;
        tenorActivity.getClass();
        ActivityTenorBinding activityTenorBinding = tenorActivity.binding;
        if (activityTenorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        RecyclerView recyclerView = activityTenorBinding.rvCategories;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvCategories");
        RecyclerSetup.setupLinear(recyclerView, 0, 14);
        // Tells RecyclerView that item changes do not change its own size, so it can skip resizing
        // itself on updates.
        recyclerView.setHasFixedSize(true);
        // Items are set only after the adapter is configured, so its bindings exist before rows
        // are bound.
        RecyclerSetup.setup(recyclerView, new CategorySetup(tenorActivity)).setItems(list);
        // Unlike the autocomplete handlers, an empty list is not counted as a success.
        if (!list.isEmpty()) {
            Analytics.logEvent(tenorActivity, EventName.TenorAPI, "TenorAPI_Categories_SuccessCount");
        }
        return Unit.INSTANCE;
    }
}
