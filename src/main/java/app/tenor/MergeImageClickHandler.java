/*
 * Click listener for a MergeImage cell in TenorFragment. When the view is clicked, it reads the
 * item the holder currently shows and passes it to TenorFragment.onImageSelected. Because the item
 * is read at click time rather than when the listener is made, a recycled holder reports its
 * current item. Items that are not a MergeImage are ignored.
 */
package app.tenor;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage;

import kotlin.Unit;

import app.adapter.RecyclerAdapter.BindingHolder;

public final class MergeImageClickHandler extends Lambda implements Function1 {
    public final BindingHolder holder;
    public final TenorFragment handler;

    public MergeImageClickHandler(TenorFragment handler, BindingHolder bindingHolder) {
        super(1);
        this.holder = bindingHolder;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "");
        Object item = holder.getItem();
        MergeImage mergeImage = item instanceof MergeImage ? (MergeImage) item : null;
        if (mergeImage != null) {
            TenorFragment.onImageSelected(handler, mergeImage);
        }
        return Unit.INSTANCE;
    }
}
