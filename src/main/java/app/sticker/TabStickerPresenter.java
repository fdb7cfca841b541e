/*
 * Presenter for the sticker tab that logs a single store impression event with the last visible
 * list position.
 */
package app.sticker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.base.BasePresenter;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;

public final class TabStickerPresenter extends BasePresenter<Object> {
    public boolean logged;

    @Override
    public final String getTag() {
        return "TabStickerPresenter";
    }

    // Logs once how far the store pack list was scrolled.
    public final void logStoreImpression(RecyclerView view) {
        // Throws if the list has no layout manager or one that is not a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        kotlin.jvm.internal.Intrinsics.checkNotNull(layoutManager);
        // Read on every call, though only the first call uses it.
        int lastShowIndex = layoutManager.findLastVisibleItemPosition();
        if (!this.logged) {
            // The index is offset by 2. A last visible position of 5 logs
            // Store_pack_showed_index_3, and with no visible item position -1 gives _-3.
            Analytics.logEvent(this.context, EventName.StoreClick, "Store_pack_showed_index_" + (lastShowIndex - 2));
            // Tracked per presenter instance, so a new presenter logs again.
            this.logged = true;
        }
    }
}
