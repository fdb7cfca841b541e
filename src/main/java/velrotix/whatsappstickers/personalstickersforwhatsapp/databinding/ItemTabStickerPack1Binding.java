/*
 * Wraps a tab sticker-pack item layout in a holder exposing nine typed children: three TextViews,
 * a FrameLayout, a SquareProgressView, two AppCompatImageViews, a LottieAnimationView and a
 * RecyclerView. inflate builds the tree from a layout resource id and passes its root to bind,
 * which requires each of the nine ids in a fixed order. The first lookup that returns null stops
 * the sequence and becomes a NullPointerException carrying that id's resource name, and the root
 * must be a ConstraintLayout for the holder to be built. Its fields and lookup order match
 * ItemTabStickerPackBinding.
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

/**
 * All ten references are final and set once in the private constructor, which only bind calls
 * after every lookup has succeeded.
 */
public final class ItemTabStickerPack1Binding implements ViewBinding {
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
     * Root of the inflated tree, returned by getRoot; each public field is a descendant looked up
     * from it.
     */
    private final ConstraintLayout rootView;

    private ItemTabStickerPack1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAdd,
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
    public static ItemTabStickerPack1Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is left detached and its layout params are not derived from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabStickerPack1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is referenced by a numeric resource id rather than an R.layout constant; bind
        // still demands all nine child ids from the tree it produces, so that layout must contain
        // them.
        View root = inflater.inflate(2131558568, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabStickerPack1Binding bind(@NonNull View rootView) {
        // id always holds the last looked-up id, so a missing view can be reported by name
        int id;
        missingId: {
            // Lookups run in the order the fields are declared; if several ids are absent, the
            // message names the earliest one, e.g. btnAdd before flContent.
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
            TextView tvPackStickerCount = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (tvPackStickerCount == null) {
                break missingId;
            }

            // Reached only after all nine lookups return non-null; the root is cast to
            // ConstraintLayout here, after the children are checked.
            return new ItemTabStickerPack1Binding((ConstraintLayout) rootView, btnAdd, flContent, iconDownloading,
                    ivAdPreview, ivAdd, lavLoading, rcvSticker, tvPackName, tvPackStickerCount);
        }
        // The message is built from the last id assigned, so it matches the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
