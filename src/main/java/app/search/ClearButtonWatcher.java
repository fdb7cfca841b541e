/*
 * Listens to the search field's text and shows the clear icon only while the trimmed text is
 * non-empty. It then passes the raw text to the owning view's textChange callback when one is set.
 */
package app.search;

import kotlin.text.StringsKt;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.view.YxSearchView;

public final class ClearButtonWatcher implements TextWatcher {
    public final YxSearchView searchView;

    public ClearButtonWatcher(YxSearchView searchView) {
        this.searchView = searchView;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int j, int k) {
    }

    public void afterTextChanged(Editable editable) {
        View ivClear = this.searchView.binding.ivClear;
        boolean notEmpty = true;
        boolean visible;
        // A null editable is treated as blank, so the icon is hidden.
        if (editable != null) {
            CharSequence trimmed = StringsKt.trim(editable);
            if (trimmed != null && trimmed.length() != 0) {
                notEmpty = true;
            } else {
                notEmpty = false;
            }

            visible = notEmpty;
        } else {
            visible = false;
        }

        // Show the clear button only while there is non-blank text
        ivClear.setVisibility(visible ? 0 : 8);
        // The callback gets the untrimmed text, or "" for a null editable. It is skipped entirely
        // when textChange is null.
        if (this.searchView.textChange != null) {
            this.searchView.textChange.invoke(editable != null ? editable.toString() : "");
        }
    }
}
