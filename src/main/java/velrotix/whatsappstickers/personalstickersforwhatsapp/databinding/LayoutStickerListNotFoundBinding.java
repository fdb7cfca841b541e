/*
 * Binds layout_sticker_list_not_found: a ConstraintLayout root holding a LinearLayout, a
 * FrameLayout and a TextView. The root is also exposed as clStickerNoFound. inflate builds the
 * tree and calls bind. bind looks up three children in order and stops with a NullPointerException
 * naming the first id it cannot find.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutStickerListNotFoundBinding implements ViewBinding {
    /**
     * Holds the same object as the root. bind passes the root for both parameters rather than
     * looking up a child.
     */
    @NonNull
    public final ConstraintLayout clStickerNoFound;
    @NonNull
    public final LinearLayout flGalleryImport;
    @NonNull
    public final FrameLayout flSearchStickers;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvStickerNoFoundHint;

    private LayoutStickerListNotFoundBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.clStickerNoFound = constraintLayout2;
        this.flGalleryImport = linearLayout;
        this.flSearchStickers = frameLayout;
        this.tvStickerNoFoundHint = textView;
    }

    @NonNull
    public static LayoutStickerListNotFoundBinding bind(@NonNull View view) {
        int i = R.id.fl_gallery_import;
        // Unlike the lookups, this cast runs before any child is searched. A root that is not a
        // ConstraintLayout therefore fails with ClassCastException before any missing-id check.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        View findChildView = AdBlockChecker.findChildView(R.id.fl_gallery_import, view);
        if (findChildView != null) {
            LinearLayout linearLayout = (LinearLayout) findChildView;
            View findChildView2 = AdBlockChecker.findChildView(R.id.fl_search_stickers, view);
            if (findChildView2 != null) {
                FrameLayout frameLayout = (FrameLayout) findChildView2;
                View findChildView3 = AdBlockChecker.findChildView(R.id.tv_sticker_no_found_hint, view);
                if (findChildView3 != null) {
                    // The root is passed twice, once as rootView and once as clStickerNoFound.
                    return new LayoutStickerListNotFoundBinding(constraintLayout, constraintLayout, linearLayout, frameLayout, (TextView) findChildView3);
                }
                // Example: if fl_gallery_import and fl_search_stickers are found but
                // tv_sticker_no_found_hint is not, i names the hint id in the message.
                i = R.id.tv_sticker_no_found_hint;
            } else {
                i = R.id.fl_search_stickers;
            }
        } else {
            // This repeats the starting value of i, so the message names fl_gallery_import when
            // the first lookup fails.
            i = R.id.fl_gallery_import;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutStickerListNotFoundBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutStickerListNotFoundBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout parameters; attaching is done by hand so bind runs
        // the same way in both cases.
        View inflate = layoutInflater.inflate(R.layout.layout_sticker_list_not_found, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, because addView is called
            // on it.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
