/*
 * Reacts to focus changes on the search field. It fires the owner's editChange callback when focus
 * arrives on blank text, then always reports the new focus state through focusChange.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.text.Editable;
import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.view.YxSearchView;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final YxSearchView searchView;

    public SearchFocusListener(YxSearchView searchView) {
        this.searchView = searchView;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        YxSearchView owner = this.searchView;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Editable text = owner.binding.etSearch.getText();
        // A missing text counts as empty
        boolean isEmpty = true;
        CharSequence tagName;
        if (text != null) {
            tagName = StringsKt.trim(text);
            // Whitespace-only text trims to length 0 and stays empty.
            if (tagName != null && tagName.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
        }

        // Both conditions are needed: losing focus or gaining it with text present skips
        // editChange.
        if (isEmpty && hasFocus) {
            owner.editChange.invoke();
        }

        // Runs on every change regardless of the text, after editChange when that fires.
        owner.focusChange.invoke(hasFocus);
    }
}
