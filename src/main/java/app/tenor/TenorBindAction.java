/*
 * Bind hook set by MergeImageAdapterSetup. On each bind, it passes holders whose view type equals
 * the item_tenor layout id to TenorActivity.bindGridItem and leaves every other view type
 * untouched. The layout id is compared because the item factories build their rows from
 * R.layout.item_tenor.
 */
package app.tenor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

import kotlin.Unit;

import app.recycler.RecyclerAdapter.BindingHolder;
public final class TenorBindAction extends Lambda implements Function1 {
    public final TenorActivity activity;

    public TenorBindAction(TenorActivity tenorActivity) {
        super(1);
        this.activity = tenorActivity;
    }

    @Override
    public Object invoke(Object obj) {
        BindingHolder bindingHolder = (BindingHolder) obj;
        Intrinsics.checkNotNullParameter(bindingHolder, "$this$onBind");
        if (bindingHolder.getItemViewType() == R.layout.item_tenor) {
            TenorActivity.bindGridItem(this.activity, bindingHolder);
        }
        return Unit.INSTANCE;
    }
}
