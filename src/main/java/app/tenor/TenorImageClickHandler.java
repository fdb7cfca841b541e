/*
 * Activity counterpart of MergeImageClickHandler. On a click, it reads the holder's model at that
 * moment and, when it is a MergeImage, passes it to TenorActivity.onImageSelected. Other models
 * are ignored. Reading at click time keeps a recycled holder pointing at its current model. The
 * clicked View is only null-checked.
 */
package app.tenor;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage;

import kotlin.Unit;

import app.recycler.RecyclerAdapter.BindingHolder;
public final class TenorImageClickHandler extends Lambda implements Function1 {
    public final BindingHolder holder;
    public final TenorActivity activity;

    public TenorImageClickHandler(TenorActivity tenorActivity, BindingHolder bindingHolder) {
        super(1);
        this.holder = bindingHolder;
        this.activity = tenorActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "");
        Object item = holder.getModel();
        MergeImage mergeImage = item instanceof MergeImage ? (MergeImage) item : null;
        if (mergeImage != null) {
            TenorActivity.onImageSelected(activity, mergeImage);
        }
        return Unit.INSTANCE;
    }
}
