package galleryparts;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

/** The row of an album in the gallery's folder list, whatever the position. */
public final class AlbumMultiBinder extends Lambda implements Function2 {
    public AlbumMultiBinder(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object folder, Object position) {
        return R.layout.item_folder;
    }
}
