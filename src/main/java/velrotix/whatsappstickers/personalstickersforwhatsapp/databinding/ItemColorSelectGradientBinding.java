/*
 * Binds the item_color_select_gradient layout: a FrameLayout root holding two image views,
 * color_item_selected and image_gradient. inflate loads the layout, attaches it to a parent if
 * asked, and then calls bind. bind fetches both children and throws a NullPointerException with
 * the resource name of the first one that is missing.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemColorSelectGradientBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final AppCompatImageView colorItemSelected;

    public final AppCompatImageView imageGradient;

    private ItemColorSelectGradientBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView colorItemSelected, @NonNull AppCompatImageView imageGradient) {
        this.rootView = rootView;
        this.colorItemSelected = colorItemSelected;
        this.imageGradient = imageGradient;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColorSelectGradientBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root keeps only its own layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColorSelectGradientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the FrameLayout root that bind casts; the
        // parent only shapes its layout params.
        View root = inflater.inflate(R.layout.item_color_select_gradient, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorSelectGradientBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name
        int id;
        // If color_item_selected is missing, image_gradient is never searched and the exception
        // names color_item_selected.
        missingId: {
            id = R.id.color_item_selected;
            AppCompatImageView colorItemSelected = AdBlockChecker.findChildViewById(R.id.color_item_selected, rootView);
            if (colorItemSelected == null) {
                break missingId;
            }

            id = R.id.image_gradient;
            AppCompatImageView imageGradient = AdBlockChecker.findChildViewById(R.id.image_gradient, rootView);
            if (imageGradient == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout's top view is not a
            // FrameLayout.
            return new ItemColorSelectGradientBinding((FrameLayout) rootView, colorItemSelected, imageGradient);
        }
        // id holds the child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
