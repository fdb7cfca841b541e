/*
 * onBind hook for the trending merge-image list in TenorFragment. It passes holders whose item
 * view type is 2131558570 to TenorFragment.bindMergeImage and skips the rest.
 */
package app.tenor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import recycler.RecyclerAdapter;

public final class TrendingMergeImageBinder extends Lambda implements Function1 {
    public final TenorFragment fragment;

    public TrendingMergeImageBinder(TenorFragment tenorFragment) {
        super(1);
        fragment = tenorFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        RecyclerAdapter.BindingHolder holder = (RecyclerAdapter.BindingHolder) p1;
        Intrinsics.checkNotNullParameter(holder, "$this$onBind");
        // The constant must match the one used by TrendingMergeImageGridCreator and ListCreator,
        // or no holder gets bound.
        if (holder.getItemViewType() == 2131558570) {
            TenorFragment.bindMergeImage(fragment, holder);
        }
        return Unit.INSTANCE;
    }
}
