/*
 * A shared two-argument function that gives each PhotoModel its cell layout: item_gallery_ps when
 * isShared is true, else item_gallery. MediaTypeSetup registers it for PhotoModel.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import app.model.PhotoModel;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class GalleryLayoutSelector extends Lambda implements Function2 {
    public static final GalleryLayoutSelector INSTANCE = new GalleryLayoutSelector(2);

    public GalleryLayoutSelector(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        PhotoModel type = (PhotoModel) object;
        ((Number) object2).intValue();
        Intrinsics.checkNotNullParameter(type, "$this$addType");
        return Integer.valueOf(type.isShared ? R.layout.item_gallery_ps : R.layout.item_gallery);
    }
}
