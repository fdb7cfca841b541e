/*
 * Adapter setup block for TenorActivity's grid. It registers how MergeImage items become
 * item_tenor rows and sets the bind hook to TenorBindAction. BindingSetupHelper.isInterfaceType
 * decides which map is used: the multi-type bindings when it returns true, the single-type ones
 * otherwise. Both factories build the same layout.
 */
package app.tenor;

import androidx.recyclerview.widget.RecyclerView;

import setup.BindingSetupHelper;
import app.recycler.RecyclerAdapter;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

public final class MergeImageAdapterSetup extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
    public final TenorActivity activity;

    public MergeImageAdapterSetup(TenorActivity tenorActivity) {
        super(2);
        this.activity = tenorActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final kotlin.Unit invoke(Object obj, Object obj2) {
        RecyclerAdapter recyclerAdapter = (RecyclerAdapter) obj;
        RecyclerView recyclerView = (RecyclerView) obj2;
        if (BindingSetupHelper.isInterfaceType(recyclerAdapter, "$this$setup", recyclerView, "", MergeImage.class)) {
            recyclerAdapter.getMultiTypeBindings().put(Reflection.getOrCreateKotlinClass(MergeImage.class), new MergeImageHolderFactory(2));
        } else {
            recyclerAdapter.getSingleTypeBindings().put(Reflection.getOrCreateKotlinClass(MergeImage.class), new MergeImageFallbackFactory(2));
        }
        // Assigning onBind replaces any hook set before, so TenorBindAction is the only bind hook
        // left on this adapter.
        recyclerAdapter.onBind = new TenorBindAction(this.activity);
        return Unit.INSTANCE;
    }
}
