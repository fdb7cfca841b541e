/*
 * Removes one recent search when its remove control is tapped. It logs a Recent_Cancel event,
 * deletes every matching entry from the stored recentSearch preference and removes the query from
 * the activity's recentTags list. It then notifies the recent adapter that the row is gone and
 * sets the recent section's visibility from the remaining item count.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import app.analytics.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.recycler.RecyclerAdapter;
import zaltavik.ui.PreferenceUtils;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;

public final class RecentSearchRemoveClick extends Lambda implements Function1 {
    public final StickerSearchActivity activity;
    public final String query;
    public final RecyclerAdapter.BindingHolder holder;
    public final RecyclerAdapter adapter;

    public RecentSearchRemoveClick(StickerSearchActivity stickerSearchActivity, String str, RecyclerAdapter.BindingHolder bindingHolder, RecyclerAdapter recyclerAdapter) {
        super(1);
        this.activity = stickerSearchActivity;
        this.query = str;
        this.holder = bindingHolder;
        this.adapter = recyclerAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        StickerSearchActivity stickerSearchActivity = this.activity;
        Analytics.logEvent(stickerSearchActivity, EventName.Store_Search, "Recent_Cancel");
        stickerSearchActivity.getSearchViewModel();
        String search = this.query;
        Intrinsics.checkNotNullParameter(search, "search");
        // Recent searches are stored as one string joined by ",,,,"
        String preference = (String) PreferenceUtils.getPreference("", "recentSearch");
        // The preference is rewritten only when it is non-empty; an empty or missing value is left
        // as it is.
        if (!TextUtils.isEmpty(preference) && !kotlin.text.StringsKt.split(preference, new String[]{",,,,"}, false, 0).isEmpty()) {
            List<String> parts = new ArrayList<>(kotlin.text.StringsKt.split(preference, new String[]{",,,,"}, false, 0));
            // removeAll drops every copy of the query, so duplicates go together; "a,,,,b,,,,a"
            // minus "a" is stored as "b".
            parts.removeAll(Collections.singleton(search));
            PreferenceUtils.putPreference(TextUtils.join(",,,,", parts), "recentSearch");
        }
        // List.remove drops only the first occurrence, unlike the preference update above.
        if (stickerSearchActivity.recentTags.contains(search)) {
            stickerSearchActivity.recentTags.remove(search);
        }
        RecyclerView.Adapter recentAdapter = stickerSearchActivity.recentAdapter;
        if (recentAdapter != null) {
            // The row index is the holder's layout position at click time, so it matches the row
            // as currently laid out.
            recentAdapter.notifyItemRemoved(this.holder.getLayoutPosition());
        }
        // Uses the adapter captured at construction and passes false when its item count is 0.
        stickerSearchActivity.setRecentVisible(this.adapter.getItemCount() > 0);
        return Unit.INSTANCE;
    }
}
