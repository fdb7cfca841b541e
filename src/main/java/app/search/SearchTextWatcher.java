/*
 * Tracks the search field's trimmed text in the owning view's query field. It calls onQueryChanged
 * only when that trimmed value differs from the stored one.
 */
package app.search;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.text.Editable;
import android.text.TextWatcher;

import velrotix.whatsappstickers.personalstickersforwhatsapp.view.YxSearchView;

public final class SearchTextWatcher implements TextWatcher {
    public final YxSearchView searchView;
    public final Function1 onQueryChanged;

    public SearchTextWatcher(YxSearchView searchView, Function1 onQueryChanged) {
        super();
        this.searchView = searchView;
        this.onQueryChanged = onQueryChanged;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int j, int k) {
    }

    public void afterTextChanged(Editable editable) {
        // Trimming first means edits that only add or drop surrounding spaces look unchanged. E.g.
        // "cat" then "cat " both give "cat", so the second edit is not reported.
        String text = StringsKt.trim(String.valueOf(editable)).toString();
        YxSearchView owner = this.searchView;
        // Only report the query when its trimmed value changed
        if (!Intrinsics.areEqual(owner.query, text)) {
            // query is updated before the callback, so a callback that edits the field again
            // compares against the new value.
            owner.query = text;
            String trimmed = StringsKt.trim(String.valueOf(editable)).toString();
            this.onQueryChanged.invoke(trimmed);
        }

    }
}
