/*
 * No-argument action that clears the fragment's aiPicTipShown flag and asks the gallery adapter to
 * rebind position 1, so the item there redraws with the flag off.
 */
package app.gallery;

import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetItemChangedAction extends Lambda implements Function0 {
    public final GalleryFragment fragment;

    public ResetItemChangedAction(GalleryFragment galleryFragment) {
        super(0);
        this.fragment = galleryFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.aiPicTipShown = false;
        this.fragment.getGalleryAdapter().notifyItemChanged(1);
        return Unit.INSTANCE;
    }
}
