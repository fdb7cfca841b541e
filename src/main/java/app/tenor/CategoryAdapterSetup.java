/*
 * Sets up an adapter for CategoriesTag rows in TenorFragment. It first stores a layout function
 * keyed by the CategoriesTag Kotlin class, then installs a CategoryTagBinder tied to this
 * fragment.
 */
package app.tenor;

import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.CategoriesTag;

import setuphelper.BindingSetupHelper;

public final class CategoryAdapterSetup extends kotlin.jvm.internal.Lambda implements Ka.p_2 {
    public final TenorFragment fragment;

    public CategoryAdapterSetup(TenorFragment tenorFragment) {
        super(2);
        this.fragment = tenorFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y1.c_2 recyclerAdapter = (y1.c_2) obj;
        // isInterfaceType picks whether the function goes to the receiver's m or l.
        // TagItemInflater and CategoryItemInflater both resolve R.layout.item_tag, so the row
        // layout is the same either way.
        if (BindingSetupHelper.isInterfaceType(recyclerAdapter, "$this$setup", (RecyclerView) obj2, "", CategoriesTag.class)) {
            recyclerAdapter.m.put(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CategoriesTag.class), new TagItemInflater(2));
        } else {
            recyclerAdapter.l.put(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CategoriesTag.class), new CategoryItemInflater(2));
        }
        // Assigned last, after the layout entry is stored; the binder receives both the adapter
        // and this fragment.
        recyclerAdapter.d = new CategoryTagBinder(recyclerAdapter, this.fragment);
        return kotlin.Unit.INSTANCE;
    }
}
