/*
 * onBind hook for the TenorActivity merge-image list. For each bound holder whose item view type
 * equals 2131558570, the constant the matching creators pass to BindingItem.create, it delegates
 * to TenorActivity.bindGridItem. Holders of any other type are left untouched.
 */
package app.tenor;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.recycler.RecyclerAdapter;
public final class MergeImageActivityBinder extends Lambda implements Function1 {
    public final TenorActivity activity;

    public MergeImageActivityBinder(TenorActivity tenorActivity) {
        super(1);
        activity = tenorActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        RecyclerAdapter.BindingHolder holder = (RecyclerAdapter.BindingHolder) p1;
        Intrinsics.checkNotNullParameter(holder, "$this$onBind");
        // The view type check keeps bindGridItem away from holders built for other model classes
        // that share this adapter.
        if (holder.getItemViewType() == 2131558570) {
            TenorActivity.bindGridItem(activity, holder);
        }
        return Unit.INSTANCE;
    }
}
