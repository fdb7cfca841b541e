/*
 * A shared two-argument function that registers GalleryLayoutSelector as the layout picker for
 * PhotoModel items on a RecyclerAdapter. BindingSetupHelper.isInterfaceType decides whether it
 * goes in the multi-type or the single-type binding map. This way each photo cell gets its layout
 * from its isShared flag.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery;

import setup.BindingSetupHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.recycler.RecyclerAdapter;
import app.model.PhotoModel;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaTypeSetup extends Lambda implements Function2 {
    /**
     * The 2 passed to Lambda is the function's arity.
     */
    public static final MediaTypeSetup INSTANCE = new MediaTypeSetup(2);

    public MediaTypeSetup(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecyclerAdapter adapter = (RecyclerAdapter) obj;
        if (BindingSetupHelper.isInterfaceType(adapter, "$this$setup", (RecyclerView) obj2, "it", PhotoModel.class)) {
            adapter.getMultiTypeBindings().put(Reflection.getOrCreateKotlinClass(PhotoModel.class), GalleryLayoutSelector.INSTANCE);
        } else {
            adapter.getSingleTypeBindings().put(Reflection.getOrCreateKotlinClass(PhotoModel.class), GalleryLayoutSelector.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
