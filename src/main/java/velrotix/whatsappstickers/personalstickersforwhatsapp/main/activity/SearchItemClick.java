/*
 * Handles a tap on a search suggestion. It reads the model bound to the holder, and if that model
 * is a SearchItem, it writes the item's target into the search field and submits the target
 * through StickerSearchActivity.submitSearch.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.recycler.RecyclerAdapter;
import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityStickerSearchBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.SearchItem;

public final class SearchItemClick extends Lambda implements Function1 {
    public final RecyclerAdapter.BindingHolder holder;
    public final StickerSearchActivity activity;

    public SearchItemClick(RecyclerAdapter.BindingHolder bindingHolder, StickerSearchActivity stickerSearchActivity) {
        super(1);
        this.holder = bindingHolder;
        this.activity = stickerSearchActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        // The model is read at click time, so it reflects whatever the holder is bound to when the
        // tap happens.
        Object objD = this.holder.getModel();
        // A model that is not a SearchItem, including null, is ignored, and the click just returns
        // Unit.
        SearchItem searchItem = objD instanceof SearchItem ? (SearchItem) objD : null;
        if (searchItem != null) {
            StickerSearchActivity stickerSearchActivity = this.activity;
            ActivityStickerSearchBinding activityStickerSearchBinding = stickerSearchActivity.vb;
            if (activityStickerSearchBinding != null) {
                // Unlike a recent-search tap, this keeps focus on the field and does not move the
                // cursor.
                activityStickerSearchBinding.searchText.setText(searchItem.getTarget());
                StickerSearchActivity.submitSearch(stickerSearchActivity, searchItem.getTarget());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
