/*
 * Wraps the item_sticker_pack layout in a holder of typed view references. Both inflate overloads
 * build the view tree and pass its root to bind, which looks up five child views by id in a fixed
 * order before it constructs the holder. The root ConstraintLayout is stored twice, as container
 * and as the value returned by getRoot, so both refer to one view. If a lookup returns null, bind
 * stops at that id and throws a NullPointerException carrying its resource name; a child of the
 * wrong class fails its cast with ClassCastException instead.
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
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.RoundImageView;

public final class ItemStickerPackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView ivChoose;
    @NonNull
    public final RoundImageView ivImage;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vLine;
    /**
     * Holds the same object as container and is returned by getRoot.
     */
    private final ConstraintLayout rootView;

    private ItemStickerPackBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull AppCompatImageView ivChoose, @NonNull RoundImageView ivImage, @NonNull TextView tvCount,
            @NonNull TextView tvTitle, @NonNull View vLine) {
        this.rootView = rootView;
        this.container = container;
        this.ivChoose = ivChoose;
        this.ivImage = ivImage;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStickerPackBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is left detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStickerPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only so it can build matching layout params;
        // attaching happens on the next step, so bind sees the same root either way.
        // attachToParent set to true needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.item_sticker_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStickerPackBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up id, so a missing view can be reported by name
        int id;
        missingId: {
            // The container is the root itself, not a child lookup, so a root that is not a
            // ConstraintLayout fails this cast before any id is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.ivChoose;
            AppCompatImageView ivChoose = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivChoose == null) {
                break missingId;
            }

            id = R.id.ivImage;
            RoundImageView ivImage = (RoundImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = AdBlockChecker.findChildViewById(id, rootView);
            if (vLine == null) {
                break missingId;
            }

            return new ItemStickerPackBinding((ConstraintLayout) rootView, container, ivChoose, ivImage, tvCount,
                    tvTitle, vLine);
        }
        // Example: if ivChoose and ivImage are found but tvCount is not, id still holds
        // R.id.tvCount here, and getResourceName gives its full package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
