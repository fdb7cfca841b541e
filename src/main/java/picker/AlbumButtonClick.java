/*
 * Handles a tap on the album button in the gallery: it shows the tip bar, hides the
 * multiple-selection layout and enables the fragment's back callback, so that the next back press
 * can undo this.
 */
package picker;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentGalleryBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryFragment;

/**
 * The album button brings up the folder bar; back then hides it again (GalleryBackPressCallback).
 */
public final class AlbumButtonClick implements Function1<View, Unit> {
    public final GalleryFragment fragment;

    public AlbumButtonClick(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        ((ConstraintLayout) fragment.tipBarLayout.getValue()).setVisibility(View.VISIBLE);
        ((FragmentGalleryBinding) fragment.getBinding()).layoutMultiple.setVisibility(View.GONE);
        if (fragment.backPressedCallback != null) {
            fragment.backPressedCallback.setEnabled(true);
        }
        // Returns Unit because the class stands in for a Kotlin (View) -> Unit function.
        return Unit.INSTANCE;
    }
}
