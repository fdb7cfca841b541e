/*
 * Wraps the item_sticker_preview layout, a FrameLayout holding one RoundImageView, in a typed
 * holder. inflate builds the tree and passes its root to bind, which requires the ivPreview child
 * and throws a NullPointerException naming that id if the lookup returns null.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.RoundImageView;

public final class ItemStickerPreviewBinding implements ViewBinding {
    @NonNull
    public final RoundImageView ivPreview;
    private final FrameLayout rootView;

    private ItemStickerPreviewBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView ivPreview) {
        this.rootView = rootView;
        this.ivPreview = ivPreview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStickerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStickerPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so bind receives the layout's own root; attachToParent set to
        // true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_sticker_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStickerPreviewBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up id, so a missing view can be reported by name
        int id;
        missingId: {
            id = R.id.ivPreview;
            RoundImageView ivPreview = (RoundImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivPreview == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after the child is found, so a wrong root type
            // shows up here as ClassCastException rather than as a missing-id error.
            return new ItemStickerPreviewBinding((FrameLayout) rootView, ivPreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
