/*
 * Receives the category tags posted to the categories LiveData and shows them in the fragment's
 * rvCategories list as a horizontal row. CategoryAdapterSetup ties the adapter to the fragment.
 * The list is set up again on every emission, including an empty one.
 */
package app.tenor;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.recycler.RecyclerSetup;

import app.analytics.Analytics;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTenorBinding;

import kotlin.Unit;

import java.util.List;

public final class CategoriesObserver extends Lambda implements Function1 {
    public final TenorFragment activity;

    public CategoriesObserver(TenorFragment tenorFragment) {
        super(1);
        this.activity = tenorFragment;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNull(list);
        TenorFragment tenorFragment = this.activity;
        tenorFragment.getClass();
        RecyclerView recyclerView = (RecyclerView) ((FragmentTenorBinding) tenorFragment.getBinding()).rvCategories;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvCategories");
        RecyclerSetup.setupLayout(recyclerView, LinearLayoutManager.HORIZONTAL, 14);
        recyclerView.setHasFixedSize(true);
        RecyclerSetup.setupAdapter(recyclerView, new CategoryAdapterSetup(tenorFragment)).setItems(list);
        // Failed requests also post an empty list, so only a non-empty list is counted as a
        // success.
        if (!list.isEmpty()) {
            Analytics.logEvent(tenorFragment.getAppActivity(), EventName.TenorAPI, "TenorAPI_Categories_SuccessCount");
        }
        return Unit.INSTANCE;
    }
}
