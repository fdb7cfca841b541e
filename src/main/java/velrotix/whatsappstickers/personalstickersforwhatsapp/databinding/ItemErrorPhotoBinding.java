/*
 * Binds the item_error_photo layout: a ConstraintLayout root plus an image, an error icon and a
 * title. The container field is the root itself, so getRoot and container return the same view,
 * and only three children are looked up by id. inflate loads the layout, attaches it only on
 * request, and passes the root to bind, which throws a NullPointerException naming the first
 * missing child.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import viewutil.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemErrorPhotoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final AppCompatImageView img;

    public final AppCompatImageView ivError;

    public final TextView tvTitle;

    private ItemErrorPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull AppCompatImageView img, @NonNull AppCompatImageView ivError, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.img = img;
        this.ivError = ivError;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemErrorPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemErrorPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout params; the returned view is the item root that
        // bind expects.
        View root = inflater.inflate(R.layout.item_error_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemErrorPhotoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name
        int id;
        missingId: {
            // The container is not looked up by id, because the root doubles as it. This cast can
            // never take the missing-view path, but it throws ClassCastException if the root is
            // not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // The order img, ivError, tvTitle decides which id the exception reports when several
            // views are missing.
            id = R.id.img;
            AppCompatImageView img = AdBlockChecker.findChildViewById(R.id.img, rootView);
            if (img == null) {
                break missingId;
            }

            id = R.id.ivError;
            AppCompatImageView ivError = AdBlockChecker.findChildViewById(R.id.ivError, rootView);
            if (ivError == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = AdBlockChecker.findChildViewById(R.id.tvTitle, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and container are the same object, cast twice.
            return new ItemErrorPhotoBinding((ConstraintLayout) rootView, container, img, ivError, tvTitle);
        }
        // Reached only by a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
