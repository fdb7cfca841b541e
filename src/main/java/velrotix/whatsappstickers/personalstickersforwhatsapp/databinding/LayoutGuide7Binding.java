/*
 * Gives typed access to the views of the layout_guide_7 layout: a root ConstraintLayout plus two
 * image views, a Space and a TextView. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so an instance exists only when every child was found.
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

public final class LayoutGuide7Binding implements ViewBinding {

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

    private LayoutGuide7Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBubble, @NonNull AppCompatImageView ivImage, @NonNull Space margin, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivBubble = ivBubble;
        this.ivImage = ivImage;
        this.margin = margin;
        this.tvTip = tvTip;
    }

    @NonNull
    public static LayoutGuide7Binding bind(@NonNull View view) {
        // id tracks the lookup in progress, so the exception at the end names the first child that
        // came back null; for example, if ivBubble is found and ivImage is not, id is left at
        // R.id.ivImage.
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
                        // The root cast runs only after all four lookups succeed; a root of
                        // another type fails here with a ClassCastException.
                        return new LayoutGuide7Binding((ConstraintLayout) view, ivBubble, ivImage, margin, tvTip);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutGuide7Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutGuide7Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the inflated root, not the
        // parent, which is what bind must receive.
        View root = layoutInflater.inflate(R.layout.layout_guide_7, viewGroup, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null viewGroup, or this call throws.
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
