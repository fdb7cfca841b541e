/*
 * Adapter setup block for CategoriesTag items. It registers an item creator for the CategoriesTag
 * class and installs TagItemBinder as the adapter's onBind hook.
 * BindingSetupHelper.isInterfaceType, given the adapter, the RecyclerView and the class, decides
 * which map gets the creator: the multi-type bindings when it returns true, and the single-type
 * bindings otherwise.
 */
package app.tenor;

import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.CategoriesTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.recycler.RecyclerAdapter;
import setup.BindingSetupHelper;

public final class CategorySetup extends Lambda implements Function2 {
    public final TenorActivity activity;

    public CategorySetup(TenorActivity tenorActivity) {
        super(2);
        activity = tenorActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        RecyclerAdapter recyclerAdapter = (RecyclerAdapter) p1;
        if (BindingSetupHelper.isInterfaceType(recyclerAdapter, "$this$setup", (RecyclerView) p2, "", CategoriesTag.class)) {
            // Both branches register creators that call BindingItem.create with the same constant,
            // so only the map that gets the entry differs.
            recyclerAdapter.getMultiTypeBindings().put(Reflection.getOrCreateKotlinClass(CategoriesTag.class), new CategorySetupGridCreator(2));
        } else {
            recyclerAdapter.getSingleTypeBindings().put(Reflection.getOrCreateKotlinClass(CategoriesTag.class), new CategorySetupListCreator(2));
        }
        // Assigning onBind replaces any hook set earlier on this adapter. The binder keeps the
        // activity, which its clicks act on.
        recyclerAdapter.onBind = new TagItemBinder(recyclerAdapter, activity);
        return Unit.INSTANCE;
    }
}
