/*
 * View binding for the item_image layout: a FrameLayout root holding an AppCompatImageView with id
 * iv_cover. bind looks that image view up under the given view and throws a NullPointerException
 * naming the resource if it is absent; inflate builds the tree, can add it to a parent, then binds
 * it.
 */
package velrotix.whatsappstickers.animsticker.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.animsticker.R;

public final class ItemImageBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivCover;

    private ItemImageBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivCover) {
        this.rootView = rootView;
        this.ivCover = ivCover;
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View view) {

        // The image view is found through AdBlockChecker.findChildViewById; null means the view
        // has no iv_cover, and the message carries the full name from getResourceName.
        AppCompatImageView ivCover = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iv_cover, view);
        if (ivCover == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_cover)));
        }

        // The root must be a FrameLayout; any other root type throws ClassCastException here.
        return new ItemImageBinding((FrameLayout) view, ivCover);
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still applies parent's layout params to the root; the optional
        // addView follows, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
