/*
 * Holds the views of a layout whose root ConstraintLayout also serves as its container field, plus
 * a close image, a content RecyclerView and an album-selection text. inflate inflates the layout
 * detached, optionally adds it to the parent, and then calls bind. bind looks up the three
 * children by id in order and throws a NullPointerException naming the first one that is missing.
 * Because container is the root itself, container and getRoot() refer to the same object.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentGoAlbumConfirmBinding implements ViewBinding {
    /**
     * Always the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSelectAlbum;

    private FragmentGoAlbumConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivClose,
            @NonNull RecyclerView rvContent, @NonNull TextView tvSelectAlbum) {
        this.rootView = rootView;
        this.container = container;
        this.ivClose = ivClose;
        this.rvContent = rvContent;
        this.tvSelectAlbum = tvSelectAlbum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGoAlbumConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoAlbumConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind gets the layout root; when attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(2131558500, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoAlbumConfirmBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first child whose lookup
        // returned null, which is then used in the exception.
        missingId: {
            // The root is cast before any lookup, so a root of another type fails with
            // ClassCastException before any missing-view check.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = 2131362303;
            AppCompatImageView ivClose = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivClose == null) {
                break missingId;
            }

            id = 2131362646;
            RecyclerView rvContent = (RecyclerView) AdBlockChecker.findChildViewById(id, rootView);
            if (rvContent == null) {
                break missingId;
            }

            id = 2131362855;
            TextView tvSelectAlbum = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (tvSelectAlbum == null) {
                break missingId;
            }

            // The same root is passed twice, once as rootView and once as container.
            return new FragmentGoAlbumConfirmBinding((ConstraintLayout) rootView, container,
                    ivClose, rvContent, tvSelectAlbum);
        }
        // Reached only through a break; the numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
