/*
 * Click handler on the categories error view that reloads the category list of the owning
 * TenorActivity.
 */
package app.tenor;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityReloadClick extends Lambda implements Function1 {
    public final TenorActivity $this_handleCategoriesError;

    public ActivityReloadClick(TenorActivity tenorActivity) {
        super(1);
        this.$this_handleCategoriesError = tenorActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object DATA) {
        Intrinsics.checkNotNullParameter((View) DATA, "it");
        int i = TenorActivity.DEFAULT_FLAG;
        // Every click calls loadCategories again; nothing here prevents overlapping loads.
        this.$this_handleCategoriesError.loadCategories();
        return Unit.INSTANCE;
    }
}
