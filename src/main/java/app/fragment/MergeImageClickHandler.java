/*
 * Click callback for an image row. It reads the row's current model from the holder and, when that
 * model is a MergeImage, passes it to ImageListFragment.handleImageClick together with the host
 * fragment.
 */
package app.fragment;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.recycler.RecyclerAdapter;
public final class MergeImageClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final ImageListFragment host;
    public final RecyclerAdapter.BindingHolder holder;

    public MergeImageClickHandler(RecyclerAdapter.BindingHolder holder, ImageListFragment host) {
        super(1);
        this.holder = holder;
        this.host = host;
    }

    public Unit invoke(View it) {
        // The model is read at click time, not at construction, so it matches whatever the holder
        // is bound to at that moment; a null or any other type is ignored.
        Object item = holder.getModel();
        if (!(item instanceof MergeImage)) {
            item = null;
        }
        MergeImage model = (MergeImage) item;
        if (model != null) {
            ImageListFragment.handleImageClick(model, host);
        }
        return Unit.INSTANCE;
    }
}
