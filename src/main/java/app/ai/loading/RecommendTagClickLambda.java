/*
 * Click handler for a recommended tag in sticker search. If the clicked holder's item is a
 * CategoriesTag, it logs a 'Recommend_tag' search event, clears focus from the search box, fills
 * the box with the tag's search term, puts the cursor at its end and submits that term. For items
 * of any other type it does nothing but return Unit.
 */
package app.ai.loading;

import android.view.View;

import app.analytics.Analytics;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityStickerSearchBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.StickerSearchActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.CategoriesTag;

import app.recycler.RecyclerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecommendTagClickLambda extends Lambda implements Function1 {
    public final RecyclerAdapter.BindingHolder styleHolder;
    public final StickerSearchActivity searchActivity;

    public RecommendTagClickLambda(RecyclerAdapter.BindingHolder bindingHolder, StickerSearchActivity stickerSearchActivity) {
        super(1);
        this.styleHolder = bindingHolder;
        this.searchActivity = stickerSearchActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The clicked View must be non-null but is not otherwise used; the tag is read from the
        // holder at click time.
        Intrinsics.checkNotNullParameter((View) obj, "");
        Object item = this.styleHolder.getItem();
        // A safe cast: an item of any other type becomes null and skips the whole branch.
        CategoriesTag categoriesTag = (CategoriesTag) (!(item instanceof CategoriesTag) ? null : item);
        if (categoriesTag != null) {
            StickerSearchActivity stickerSearchActivity = this.searchActivity;
            Analytics.logEvent(stickerSearchActivity, EventName.Store_Search, "Recommend_tag");
            ActivityStickerSearchBinding activityStickerSearchBinding = stickerSearchActivity.binding;
            if (activityStickerSearchBinding != null) {
                // Focus is cleared before the text is replaced, so the box is no longer focused
                // when the search is submitted.
                activityStickerSearchBinding.searchText.clearFocus();
                ActivityStickerSearchBinding activityStickerSearchBinding2 = stickerSearchActivity.binding;
                if (activityStickerSearchBinding2 != null) {
                    activityStickerSearchBinding2.searchText.setText(categoriesTag.getSearchterm());
                    ActivityStickerSearchBinding activityStickerSearchBinding3 = stickerSearchActivity.binding;
                    if (activityStickerSearchBinding3 != null) {
                        // A selection at the term's length places the cursor after its last
                        // character; for example, the term 'happy' gives position 5.
                        activityStickerSearchBinding3.searchText.setSelection(categoriesTag.getSearchterm().length());
                        // The search is submitted with the tag's term directly rather than by
                        // re-reading the box.
                        StickerSearchActivity.submitSearch(stickerSearchActivity, categoriesTag.getSearchterm());
                    } else {
                        // The binding is re-read before each step; a null binding at any step
                        // throws an uninitialized-property exception.
                        Intrinsics.throwUninitializedPropertyAccessException("");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
