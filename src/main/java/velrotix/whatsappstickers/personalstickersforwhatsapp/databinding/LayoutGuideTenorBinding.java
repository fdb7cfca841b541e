/*
 * Provides typed handles to the layout_guide_tenor views: a ConstraintLayout root with ivBubble,
 * ivImage, margin and tvTip beneath it. The inflate overloads build the view tree and pass its
 * root to bind, which returns a new object only if each of the four children was found.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

/**
 * Immutable once built; each field is final and set in the constructor.
 */
public final class LayoutGuideTenorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBubble;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final Space margin;

    @NonNull
    public final TextView tvTip;

    private LayoutGuideTenorBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBubble, @NonNull AppCompatImageView ivImage, @NonNull Space margin, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivBubble = ivBubble;
        this.ivImage = ivImage;
        this.margin = margin;
        this.tvTip = tvTip;
    }

    @NonNull
    public static LayoutGuideTenorBinding bind(@NonNull View view) {
        // Each lookup first records its id, so a null return leaves the failing child's id for the
        // exception message; with ivBubble missing, nothing else is looked up and R.id.ivBubble is
        // reported.
        int id = R.id.ivBubble;
        AppCompatImageView ivBubble = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.ivBubble, view);
        if (ivBubble != null) {
            id = R.id.ivImage;
            AppCompatImageView ivImage = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.ivImage, view);
            if (ivImage != null) {
                id = R.id.margin;
                Space margin = (Space) AdBlockChecker.findChildViewById(R.id.margin, view);
                if (margin != null) {
                    id = R.id.tvTip;
                    TextView tvTip = (TextView) AdBlockChecker.findChildViewById(R.id.tvTip, view);
                    if (tvTip != null) {
                        // Only here is the root cast; a root that is not a ConstraintLayout throws
                        // a ClassCastException.
                        return new LayoutGuideTenorBinding((ConstraintLayout) view, ivBubble, ivImage, margin, tvTip);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutGuideTenorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutGuideTenorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches; that step is optional below.
        View root = layoutInflater.inflate(R.layout.layout_guide_tenor, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup; with null this call throws a NullPointerException.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
