/*
 * A shared two-argument function that registers item_folder as the layout for PhotoFolder items on
 * a RecyclerAdapter. BindingSetupHelper.isInterfaceType decides whether the entry goes in the
 * multi-type or the single-type binding map. The layout does not depend on the folder or position.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery;

import setup.BindingSetupHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.recycler.RecyclerAdapter;
import app.repository.PhotoFolder;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

import androidx.recyclerview.widget.RecyclerView;

public final class GalleryTypeSetup extends Lambda implements Function2 {
    /**
     * The 2 passed to Lambda is the function's arity.
     */
    public static final GalleryTypeSetup INSTANCE = new GalleryTypeSetup(2);

    public GalleryTypeSetup(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        RecyclerAdapter adapter = (RecyclerAdapter) object;
        if (BindingSetupHelper.isInterfaceType(adapter, "$this$setup", (RecyclerView) object2, "it", PhotoFolder.class)) {
            adapter.getMultiTypeBindings().put(Reflection.getOrCreateKotlinClass(PhotoFolder.class), (folder, position) -> R.layout.item_folder);
        } else {
            adapter.getSingleTypeBindings().put(Reflection.getOrCreateKotlinClass(PhotoFolder.class), (folder, position) -> R.layout.item_folder);
        }
        return Unit.INSTANCE;
    }
}
