/*
 * Holds typed references to the views of layout_guide_8: the ConstraintLayout root, ivBubble,
 * ivImage, margin and tvTip. Callers inflate or bind, then read the public final fields; each call
 * builds a new holder, and nothing in it changes after construction.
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

public final class LayoutGuide8Binding implements ViewBinding {

    /**
     * Private so the root is reached only through getRoot, which returns this same view unchanged.
     */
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

    private LayoutGuide8Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBubble, @NonNull AppCompatImageView ivImage, @NonNull Space margin, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivBubble = ivBubble;
        this.ivImage = ivImage;
        this.margin = margin;
        this.tvTip = tvTip;
    }

    @NonNull
    public static LayoutGuide8Binding bind(@NonNull View view) {
        // Children are checked in a fixed order, ivBubble, ivImage, margin, tvTip, and id is
        // updated before each lookup so that a null result reports exactly that id in the
        // exception message.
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
                        return new LayoutGuide8Binding((ConstraintLayout) view, ivBubble, ivImage, margin, tvTip);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutGuide8Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so no layout params from a container apply to the root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutGuide8Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches by itself; attaching happens on the next lines, and only when
        // asked.
        View root = layoutInflater.inflate(R.layout.layout_guide_8, viewGroup, false);
        if (attachToParent) {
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
