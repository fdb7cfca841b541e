/*
 * Logs a Store_Search analytics event tagged 'Search_Box' whenever the watched view gains focus;
 * losing focus logs nothing.
 */
package app.ai.loading;

import android.view.View;

import app.analytics.Analytics;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.StickerSearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StickerSearchFocusListener implements View.OnFocusChangeListener {
    public final StickerSearchActivity searchActivity;

    public StickerSearchFocusListener(StickerSearchActivity stickerSearchActivity) {
        this.searchActivity = stickerSearchActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = StickerSearchActivity.ZERO_INDEX;
        StickerSearchActivity stickerSearchActivity = this.searchActivity;
        Intrinsics.checkNotNullParameter(stickerSearchActivity, "");
        // z is true on gaining focus; each new gain logs again, so focusing the box repeatedly
        // produces repeated events.
        if (z) {
            Analytics.logEvent(stickerSearchActivity, EventName.Store_Search, "Search_Box");
        }
    }
}
