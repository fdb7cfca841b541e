/*
 * Handles a tap on a recent search entry. It clears focus from the search field, fills the field
 * with the stored query, moves the cursor to the end and submits that query through
 * StickerSearchActivity.submitSearch.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityStickerSearchBinding;

public final class RecentSearchClick extends Lambda implements Function1 {
    public final StickerSearchActivity activity;
    /**
     * The text of the recent entry this listener was built for; it must not be null, because its
     * length is read.
     */
    public final String query;

    public RecentSearchClick(StickerSearchActivity stickerSearchActivity, String str) {
        super(1);
        this.activity = stickerSearchActivity;
        this.query = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        // The clicked View must be non-null or the check throws; apart from that the view is not
        // read.
        Intrinsics.checkNotNullParameter((View) it, "it");
        StickerSearchActivity stickerSearchActivity = this.activity;
        ActivityStickerSearchBinding activityStickerSearchBinding = stickerSearchActivity.vb;
        // vb is read again before each step and checked every time; if the binding is unset,
        // UninitializedPropertyAccessException is thrown before any later step runs.
        if (activityStickerSearchBinding != null) {
            activityStickerSearchBinding.searchText.clearFocus();
            ActivityStickerSearchBinding activityStickerSearchBinding2 = stickerSearchActivity.vb;
            if (activityStickerSearchBinding2 != null) {
                TextView textView = activityStickerSearchBinding2.searchText;
                String str = this.query;
                textView.setText(str);
                ActivityStickerSearchBinding activityStickerSearchBinding3 = stickerSearchActivity.vb;
                if (activityStickerSearchBinding3 != null) {
                    // Setting the selection at the query length puts the cursor after the last
                    // character; for "cats" the selection is 4.
                    activityStickerSearchBinding3.searchText.setSelection(str.length());
                    StickerSearchActivity.submitSearch(stickerSearchActivity, str);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vb");
        throw null;
    }
}
