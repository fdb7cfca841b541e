/*
 * When a query is submitted, switches the fragment to its result page and enables the back
 * callback so that back can leave that page. It then runs the search and logs the query.
 * ResetResultsAction reverses these view and callback changes.
 */
package app.tenor;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTenorBinding;

import androidx.activity.OnBackPressedCallback;

import app.analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchSubmitHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final TenorFragment $this_initSearchLayout;

    public SearchSubmitHandler(TenorFragment tenorFragment) {
        super(1);
        this.$this_initSearchLayout = tenorFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object DATA) {
        String str = (String) DATA;
        Intrinsics.checkNotNullParameter(str, "it");
        TenorFragment tenorFragment = this.$this_initSearchLayout;
        View view = ((FragmentTenorBinding) tenorFragment.getBinding()).coorCategories;
        Intrinsics.checkNotNullExpressionValue(view, "coorCategories");
        if (view.getVisibility() != 4) {
            // 4 is INVISIBLE: the category view is hidden but keeps its space in the layout,
            // unlike GONE.
            view.setVisibility(4);
        }
        View view2 = ((FragmentTenorBinding) tenorFragment.getBinding()).pageSearchResult;
        Intrinsics.checkNotNullExpressionValue(view2, "pageSearchResult");
        if (view2.getVisibility() != 0) {
            view2.setVisibility(0);
        }
        OnBackPressedCallback onBackPressedCallback = tenorFragment.getBackCallback();
        if (onBackPressedCallback != null) {
            // With the callback enabled, back presses go to the fragment's back handling while
            // results are shown.
            onBackPressedCallback.setEnabled(true);
        }
        tenorFragment.performSearch(str, false);
        // The event name embeds the raw query. For example, submitting "cat" logs "Search_cat",
        // and an empty query would log just "Search_".
        Analytics.logEvent(tenorFragment.getAppActivity(), EventName.TenorPageClick, "Search_".concat(str));
        return Unit.INSTANCE;
    }
}
