/*
 * No-argument action that asks the gallery fragment's view model to reload its media and returns
 * Unit, so it can be passed wherever a Kotlin Function0 is expected.
 */
package app.gallery;

import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GalleryRefreshAction extends Lambda implements Function0 {
    public final GalleryFragment fragment;

    public GalleryRefreshAction(GalleryFragment galleryFragment) {
        super(0);
        this.fragment = galleryFragment;
    }

    @Override
    public final Object invoke() {
        fragment.getViewModel().refreshMedia();
        return Unit.INSTANCE;
    }
}
