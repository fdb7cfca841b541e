package app.search;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.view.YxSearchView;

/**
 * Click handler that empties the owning search view through its clearSearch method.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final YxSearchView searchView;

    public SearchClickListener(YxSearchView searchView) {
        this.searchView = searchView;
    }

    public final void onClick(View view) {
        YxSearchView owner = this.searchView;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.clearSearch();
    }
}
