/*
 * Binds layout_sticker_list_found: a ConstraintLayout root holding an icon, two LinearLayouts, a
 * RecyclerView and two TextViews. inflate builds the tree and calls bind. bind looks up six
 * children by id in a fixed order and casts each one. The first missing id stops binding with a
 * NullPointerException naming that id. The root itself is stored twice, as rootView and as
 * llStickerFound, so both fields refer to one object.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutStickerListFoundBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivBarIcon;
    @NonNull
    public final LinearLayout llAddedSuccessBar;
    @NonNull
    public final LinearLayout llCreateStickerPack;
    /**
     * Holds the same ConstraintLayout as the root. No separate child view is looked up for it.
     */
    @NonNull
    public final ConstraintLayout llStickerFound;
    @NonNull
    public final RecyclerView rcvStickerList;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvBarText;
    @NonNull
    public final TextView tvCreateStickerPack;

    private LayoutStickerListFoundBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout constraintLayout2, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.ivBarIcon = appCompatImageView;
        this.llAddedSuccessBar = linearLayout;
        this.llCreateStickerPack = linearLayout2;
        this.llStickerFound = constraintLayout2;
        this.rcvStickerList = recyclerView;
        this.tvBarText = textView;
        this.tvCreateStickerPack = textView2;
    }

    @NonNull
    public static LayoutStickerListFoundBinding bind(@NonNull View view) {
        // i starts as iv_bar_icon. The outermost if has no else, so a missing iv_bar_icon falls
        // through with this starting value still set.
        int i = R.id.iv_bar_icon;
        View findChildView = AdBlockChecker.findChildView(R.id.iv_bar_icon, view);
        if (findChildView != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) findChildView;
            View findChildView2 = AdBlockChecker.findChildView(R.id.ll_added_success_bar, view);
            if (findChildView2 != null) {
                LinearLayout linearLayout = (LinearLayout) findChildView2;
                View findChildView3 = AdBlockChecker.findChildView(R.id.ll_create_sticker_pack, view);
                if (findChildView3 != null) {
                    LinearLayout linearLayout2 = (LinearLayout) findChildView3;
                    // The root is cast only after the first three lookups succeed. A root of the
                    // wrong type therefore throws ClassCastException only when those children
                    // exist.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    View findChildView4 = AdBlockChecker.findChildView(R.id.rcv_sticker_list, view);
                    if (findChildView4 != null) {
                        RecyclerView recyclerView = (RecyclerView) findChildView4;
                        View findChildView5 = AdBlockChecker.findChildView(R.id.tv_bar_text, view);
                        if (findChildView5 != null) {
                            TextView textView = (TextView) findChildView5;
                            View findChildView6 = AdBlockChecker.findChildView(R.id.tv_create_sticker_pack, view);
                            if (findChildView6 != null) {
                                // constraintLayout fills both the root and the llStickerFound
                                // parameters, so the two fields share one instance.
                                return new LayoutStickerListFoundBinding(constraintLayout, appCompatImageView, linearLayout, linearLayout2, constraintLayout, recyclerView, textView, (TextView) findChildView6);
                            }
                            // Example: with every child but tv_create_sticker_pack present, i
                            // becomes that id and the message below names it.
                            i = R.id.tv_create_sticker_pack;
                        } else {
                            i = R.id.tv_bar_text;
                        }
                    } else {
                        i = R.id.rcv_sticker_list;
                    }
                } else {
                    i = R.id.ll_create_sticker_pack;
                }
            } else {
                i = R.id.ll_added_success_bar;
            }
        }
        // Only the first missing id is reported. Later children are not checked once one lookup
        // fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutStickerListFoundBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutStickerListFoundBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent gives the root its layout parameters without attaching it; attaching is a
        // separate step.
        View inflate = layoutInflater.inflate(R.layout.layout_sticker_list_found, viewGroup, false);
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
