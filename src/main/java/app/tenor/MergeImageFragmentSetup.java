/*
 * Adapter setup block for MergeImage items in TenorFragment. It registers a creator for the
 * MergeImage class and installs MergeImageFragmentBinder as onBind.
 * BindingSetupHelper.isGridSetup, given the adapter, the RecyclerView and the class, picks the
 * multi-type map on true and the single-type map on false.
 */
package app.tenor;

import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import recycler.RecyclerAdapter;
import setup.BindingSetupHelper;

public final class MergeImageFragmentSetup extends Lambda implements Function2 {
    public final TenorFragment fragment;

    public MergeImageFragmentSetup(TenorFragment tenorFragment) {
        super(2);
        fragment = tenorFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        RecyclerAdapter recyclerAdapter = (RecyclerAdapter) p1;
        if (BindingSetupHelper.isGridSetup(recyclerAdapter, "$this$setup", (RecyclerView) p2, "", MergeImage.class)) {
            // Both creators build items with 2131558570, matching the view type that the binder
            // filters on.
            recyclerAdapter.getMultiTypeBindings().put(Reflection.getOrCreateKotlinClass(MergeImage.class), new MergeImageFragmentGridCreator(2));
        } else {
            recyclerAdapter.getSingleTypeBindings().put(Reflection.getOrCreateKotlinClass(MergeImage.class), new MergeImageFragmentListCreator(2));
        }
        // Overwrites any earlier onBind. The binder holds the fragment for bindMergeImage calls.
        recyclerAdapter.onBind = new MergeImageFragmentBinder(fragment);
        return Unit.INSTANCE;
    }
}
