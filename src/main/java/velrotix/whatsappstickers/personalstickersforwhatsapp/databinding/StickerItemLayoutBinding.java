/*
 * Binds the sticker_item_layout layout, whose FrameLayout root holds a SquareProgressView, a
 * download AppCompatImageView, the sticker ImageView and a CircularProgressView. inflate creates
 * the view tree and hands the root to bind. bind resolves four children by id and uses the root
 * itself as stickerLayout. It returns the holder, or throws with the resource name of the first
 * child it could not find.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CircularProgressView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.squareprogressbar.SquareProgressView;

public final class StickerItemLayoutBinding implements ViewBinding {
    /**
     * Cast root from bind; stickerLayout refers to the same object.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SquareProgressView imageLoading;

    @NonNull
    public final AppCompatImageView ivDownload;

    @NonNull
    public final ImageView sticker;

    /**
     * Not a separate child view: bind assigns the root FrameLayout here, so it and getRoot return
     * the same view.
     */
    @NonNull
    public final FrameLayout stickerLayout;

    @NonNull
    public final CircularProgressView stickerProgressbar;

    /**
     * Private; bind calls it only after all four looked-up children were found.
     */
    private StickerItemLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull SquareProgressView imageLoading, @NonNull AppCompatImageView ivDownload,
            @NonNull ImageView sticker, @NonNull FrameLayout stickerLayout,
            @NonNull CircularProgressView stickerProgressbar) {
        this.rootView = rootView;
        this.imageLoading = imageLoading;
        this.ivDownload = ivDownload;
        this.sticker = sticker;
        this.stickerLayout = stickerLayout;
        this.stickerProgressbar = stickerProgressbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false leaves attaching to the addView below, which runs only for attachToParent
        // true and needs a non-null parent then.
        View root = inflater.inflate(R.layout.sticker_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StickerItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run image_loading, iv_download, sticker, sticker_progressbar, and id is set
        // before each one, so a break leaves id on the first missing child.
        missingId: {
            id = R.id.image_loading;
            SquareProgressView imageLoading = (SquareProgressView) AdBlockChecker.findChildViewById(id, rootView);
            if (imageLoading == null) {
                break missingId;
            }

            id = R.id.iv_download;
            AppCompatImageView ivDownload = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.sticker;
            ImageView sticker = (ImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (sticker == null) {
                break missingId;
            }

            // No lookup and no id change here; a failed cast raises ClassCastException rather than
            // the missing-view exception.
            FrameLayout stickerLayout = (FrameLayout) rootView;

            id = R.id.sticker_progressbar;
            CircularProgressView stickerProgressbar = (CircularProgressView) AdBlockChecker.findChildViewById(id, rootView);
            if (stickerProgressbar == null) {
                break missingId;
            }

            return new StickerItemLayoutBinding((FrameLayout) rootView, imageLoading, ivDownload,
                    sticker, stickerLayout, stickerProgressbar);
        }
        // Reached only via break, e.g. a missing progress view leaves id at sticker_progressbar
        // and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
