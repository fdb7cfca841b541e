/*
 * Click handler for a category tag cell on the Tenor screen. At click time it reads the model
 * bound to its holder. If that model is a CategoriesTag, it logs a TenorPageClick event labelled
 * "Categories", hides the search view's keyboard, writes the tag's search term into the search
 * view and runs TenorActivity.search with it. Because the model is read on each click, a recycled
 * holder acts on whatever model is bound to it then.
 */
package app.tenor;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityTenorBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.CategoriesTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.recycler.RecyclerAdapter;
import app.analytics.Analytics;
public final class CategoryClickHandler extends Lambda implements Function1 {
    public final RecyclerAdapter.BindingHolder holder;
    public final TenorActivity activity;

    public CategoryClickHandler(TenorActivity tenorActivity, RecyclerAdapter.BindingHolder bindingHolder) {
        super(1);
        holder = bindingHolder;
        activity = tenorActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        // The clicked View is only checked for null and is not used further.
        Intrinsics.checkNotNullParameter((View) p1, "");
        Object item = holder.getModel();
        // A model of any other type, or null, turns the click into a no-op that still returns
        // Unit.
        CategoriesTag tag = (CategoriesTag) (!(item instanceof CategoriesTag) ? null : item);
        if (tag != null) {
            TenorActivity tenorActivity = activity;
            Analytics.logEvent(tenorActivity, EventName.TenorPageClick, "Categories");
            tenorActivity.binding.searchTenor.hideKeyboard();
            TenorActivity tenorActivity2 = activity;
            ActivityTenorBinding activityTenorBinding = tenorActivity2.binding;
            if (activityTenorBinding != null) {
                // The search view shows the same term that is then searched, so the visible query
                // and the results stay in step.
                activityTenorBinding.searchTenor.setQuery(tag.getSearchterm());
                // The query text is set before the search starts, and false is passed as the last
                // argument.
                TenorActivity.search(tenorActivity2, tag.getSearchterm(), false);
            } else {
                // Reached when the activity's binding is null. This throws
                // UninitializedPropertyAccessException, with no search run.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
