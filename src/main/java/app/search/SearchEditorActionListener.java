/*
 * Handles the IME search action or an enter key press on the search field. Focus is always cleared
 * first. Non-blank text is then trimmed and passed to queryChange if one is set; blank text hides
 * the soft keyboard instead.
 */
package app.search;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import velrotix.whatsappstickers.personalstickersforwhatsapp.view.YxSearchView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final YxSearchView searchView;

    public SearchEditorActionListener(YxSearchView searchView) {
        this.searchView = searchView;
    }

    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        YxSearchView owner = this.searchView;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(view, "var1");
        // 3 is the IME search action, 66 the enter key
        if (actionId == 3 || event != null && event.getKeyCode() == 66) {
            // Length after trimming, so "   " counts as 0 and takes the keyboard-hiding branch.
            int k = StringsKt.trim(view.getText().toString()).toString().length();
            owner.binding.etSearch.clearFocus();
            if (k > 0) {
                Function1 listener = owner.queryChange;
                if (listener != null) {
                    // The text is re-read from etSearch instead of using view, then trimmed again.
                    listener.invoke(StringsKt.trim(String.valueOf(owner.binding.etSearch.getText())).toString());
                }
            } else {
                AppCompatEditText etSearch = owner.binding.etSearch;
                Intrinsics.checkNotNullExpressionValue(etSearch, "etSearch");
                YxSearchView.hideSoftInput(etSearch);
            }
        }

        // Returns true for every action ID, including ones that skip the branch above, so every
        // editor action is reported as handled.
        return true;
    }
}
