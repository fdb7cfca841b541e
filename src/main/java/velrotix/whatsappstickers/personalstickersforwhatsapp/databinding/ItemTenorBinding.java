/*
 * Wraps the item_tenor layout, a FrameLayout with a CardView flLottie and an ImageFilterView
 * ivPhoto, in a typed holder. inflate builds the tree and passes its root to bind, which looks up
 * flLottie and then ivPhoto; the first null result stops the lookup and becomes a
 * NullPointerException naming that id. The root is cast to FrameLayout only once both children are
 * found.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemTenorBinding implements ViewBinding {
    @NonNull
    public final CardView flLottie;
    @NonNull
    public final ImageFilterView ivPhoto;
    /**
     * Returned by getRoot; both public fields are descendants looked up from it.
     */
    private final FrameLayout rootView;

    private ItemTenorBinding(@NonNull FrameLayout rootView, @NonNull CardView flLottie,
            @NonNull ImageFilterView ivPhoto) {
        this.rootView = rootView;
        this.flLottie = flLottie;
        this.ivPhoto = ivPhoto;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTenorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays detached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTenorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params; attaching is a separate step that needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_tenor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTenorBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up id, so a missing view can be reported by name
        int id;
        missingId: {
            id = R.id.flLottie;
            CardView flLottie = (CardView) AdBlockChecker.findChildViewById(id, rootView);
            if (flLottie == null) {
                break missingId;
            }

            // Checked second, so if both children are absent the message names flLottie.
            id = R.id.ivPhoto;
            ImageFilterView ivPhoto = (ImageFilterView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivPhoto == null) {
                break missingId;
            }

            return new ItemTenorBinding((FrameLayout) rootView, flLottie, ivPhoto);
        }
        // Example: if flLottie is found and ivPhoto is not, id is R.id.ivPhoto here and its full
        // resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
