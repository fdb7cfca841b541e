/*
 * Binds the item_circle layout, whose root is itself the image view, so rootView and ivImage refer
 * to the same AppCompatImageView. bind does no id lookup: it casts the root and uses it for both
 * fields.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemCircleBinding implements ViewBinding {
    private final AppCompatImageView rootView;

    public final AppCompatImageView ivImage;

    private ItemCircleBinding(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below when requested.
        View root = inflater.inflate(R.layout.item_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCircleBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException naming rootView before the cast is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not an AppCompatImageView.
        AppCompatImageView imageView = (AppCompatImageView) rootView;

        // The same view is passed twice, once as the root and once as ivImage.
        return new ItemCircleBinding((AppCompatImageView) rootView, imageView);
    }
}
