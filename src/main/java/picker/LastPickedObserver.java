package picker;

import app.model.PhotoModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryFragment;

/**
 * Opens a photo picked from outside the list, as a tap on it would.
 */
public final class LastPickedObserver implements Function1<PhotoModel, Unit> {
    public final GalleryFragment fragment;

    public LastPickedObserver(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(PhotoModel photo) {
        if (photo != null) {
            fragment.onItemClick(photo);
        }
        return Unit.INSTANCE;
    }
}
