/*
 * Binds the skeleton_cloud_sticker_item layout to a holder whose root is a FrameLayout. There are
 * no child lookups: bind casts the root and uses that same object for both rootView and container.
 * Both inflate methods end in bind.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class SkeletonCloudStickerItemBinding implements ViewBinding {
    /**
     * Holds the same object as container, since bind passes one cast root for both.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not looked up by id; it is the root FrameLayout itself, so changes made through container
     * are changes to the root.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * Private; its only caller is bind, which passes the cast root twice.
     */
    private SkeletonCloudStickerItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkeletonCloudStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkeletonCloudStickerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView runs only when attachToParent is true and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.skeleton_cloud_sticker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkeletonCloudStickerItemBinding bind(@NonNull View rootView) {
        // Throws NullPointerException with the message "rootView" on null input, even though the
        // parameter is marked NonNull; a non-FrameLayout root fails at the casts below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the container.
        FrameLayout container = (FrameLayout) rootView;

        return new SkeletonCloudStickerItemBinding((FrameLayout) rootView, container);
    }
}
