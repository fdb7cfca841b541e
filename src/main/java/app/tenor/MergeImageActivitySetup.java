/*
 * Adapter setup block for MergeImage items on TenorActivity. It registers a creator for the
 * MergeImage class and sets MergeImageActivityBinder as onBind. BindingSetupHelper.isInterfaceType
 * picks the target map: the multi-type bindings on true, and the single-type bindings on false.
 */
package app.tenor;

import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.recycler.RecyclerAdapter;
import setup.BindingSetupHelper;

public final class MergeImageActivitySetup extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
    public final TenorActivity activity;

    public MergeImageActivitySetup(TenorActivity tenorActivity) {
        super(2);
        activity = tenorActivity;
    }

    @Override
    public final kotlin.Unit invoke(Object p1, Object p2) {
        RecyclerAdapter recyclerAdapter = (RecyclerAdapter) p1;
        // The helper receives the adapter, the RecyclerView and the model class. Only its boolean
        // result is used here.
        if (BindingSetupHelper.isInterfaceType(recyclerAdapter, "$this$setup", (RecyclerView) p2, "", MergeImage.class)) {
            // Both creators use the constant 2131558570, which is the view type that
            // MergeImageActivityBinder checks. Changing one side without the other stops binding.
            recyclerAdapter.getMultiTypeBindings().put(Reflection.getOrCreateKotlinClass(MergeImage.class), new MergeImageActivityGridCreator(2));
        } else {
            recyclerAdapter.getSingleTypeBindings().put(Reflection.getOrCreateKotlinClass(MergeImage.class), new MergeImageActivityListCreator(2));
        }
        // Replaces any earlier onBind hook. The binder keeps the activity so that it can call
        // bindGridItem on it later.
        recyclerAdapter.onBind = new MergeImageActivityBinder(activity);
        return Unit.INSTANCE;
    }
}
