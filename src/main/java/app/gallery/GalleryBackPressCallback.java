/*
 * Back-press handler for the gallery screen, run with the registered OnBackPressedCallback as its
 * argument: when the tip bar is on screen, it hides the tip and shows the multiple-selection
 * layout through the fragment.
 */
package app.gallery;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GalleryBackPressCallback extends Lambda implements Function1 {
    public final GalleryFragment fragment;

    public GalleryBackPressCallback(GalleryFragment galleryFragment) {
        super(1);
        this.fragment = galleryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;
        Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
        // isShown also requires every ancestor to be visible, so a tip bar inside a hidden parent
        // counts as not shown and nothing happens.
        if (((ConstraintLayout) this.fragment.tipBarLayout.getValue()).isShown()) {
            GalleryFragment.hideTipAndShowMultiple(this.fragment);
        }
        return Unit.INSTANCE;
    }
}
