/*
 * Wraps the item_tab_sticker_pack layout in a holder of nine typed children: three TextViews, a
 * FrameLayout, a SquareProgressView, two AppCompatImageViews, a LottieAnimationView and a
 * RecyclerView. Both inflate overloads build the tree and hand its root to bind, which requires
 * each child id in a fixed order and builds the holder only when all are found. A null lookup ends
 * the sequence with a NullPointerException naming that id. Fields and lookup order are the same as
 * in ItemTabStickerPack1Binding; this class names its layout through R.layout.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.squareprogressbar.SquareProgressView;

public final class ItemTabStickerPackBinding implements ViewBinding {
    @NonNull
    public final TextView btnAdd;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final SquareProgressView iconDownloading;
    @NonNull
    public final AppCompatImageView ivAdPreview;
    @NonNull
    public final AppCompatImageView ivAdd;
    @NonNull
    public final LottieAnimationView lavLoading;
    @NonNull
    public final RecyclerView rcvSticker;
    @NonNull
    public final TextView tvPackName;
    @NonNull
    public final TextView tvPackStickerCount;
    /**
     * Returned by getRoot; the constructor is private, so only bind can pair it with the nine
     * children.
     */
    private final ConstraintLayout rootView;

    private ItemTabStickerPackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAdd,
            @NonNull FrameLayout flContent, @NonNull SquareProgressView iconDownloading,
            @NonNull AppCompatImageView ivAdPreview, @NonNull AppCompatImageView ivAdd,
            @NonNull LottieAnimationView lavLoading, @NonNull RecyclerView rcvSticker,
            @NonNull TextView tvPackName, @NonNull TextView tvPackStickerCount) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.flContent = flContent;
        this.iconDownloading = iconDownloading;
        this.ivAdPreview = ivAdPreview;
        this.ivAdd = ivAdd;
        this.lavLoading = lavLoading;
        this.rcvSticker = rcvSticker;
        this.tvPackName = tvPackName;
        this.tvPackStickerCount = tvPackStickerCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabStickerPackBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabStickerPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, shapes the layout params but is not attached to yet; attachToParent
        // set to true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_tab_sticker_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabStickerPackBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up id, so a missing view can be reported by name
        int id;
        missingId: {
            // Order matters only for the error: with several ids absent, the first in this
            // sequence is the one reported.
            id = R.id.btnAdd;
            TextView btnAdd = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.flContent;
            FrameLayout flContent = (FrameLayout) AdBlockChecker.findChildViewById(id, rootView);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.iconDownloading;
            SquareProgressView iconDownloading = (SquareProgressView) AdBlockChecker.findChildViewById(id, rootView);
            if (iconDownloading == null) {
                break missingId;
            }

            id = R.id.ivAdPreview;
            AppCompatImageView ivAdPreview = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivAdPreview == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            AppCompatImageView ivAdd = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.lavLoading;
            LottieAnimationView lavLoading = (LottieAnimationView) AdBlockChecker.findChildViewById(id, rootView);
            if (lavLoading == null) {
                break missingId;
            }

            id = R.id.rcvSticker;
            RecyclerView rcvSticker = (RecyclerView) AdBlockChecker.findChildViewById(id, rootView);
            if (rcvSticker == null) {
                break missingId;
            }

            id = R.id.tvPackName;
            TextView tvPackName = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (tvPackName == null) {
                break missingId;
            }

            id = R.id.tvPackStickerCount;
            // Last of the nine checks; reaching the return below means every child was found with
            // a non-null result.
            TextView tvPackStickerCount = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (tvPackStickerCount == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens only here, so a root of another type fails
            // after all children are found.
            return new ItemTabStickerPackBinding((ConstraintLayout) rootView, btnAdd, flContent, iconDownloading,
                    ivAdPreview, ivAdd, lavLoading, rcvSticker, tvPackName, tvPackStickerCount);
        }
        // Example: if only rcvSticker is absent, the first six lookups pass, id is left at
        // R.id.rcvSticker, and that full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
