/*
 * Wraps the root and four children of a ConstraintLayout-rooted layout in one immutable object.
 * inflate produces the hierarchy and returns bind applied to it; bind looks up each child in field
 * order, stops at the first id with no view and throws naming it, and otherwise constructs the
 * holder.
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

public final class LayoutGuide4Binding implements ViewBinding {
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

    /**
     * Private: construction happens only in bind after all four lookups succeed.
     */
    private LayoutGuide4Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBubble, @NonNull AppCompatImageView ivImage,
            @NonNull Space margin, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivBubble = ivBubble;
        this.ivImage = ivImage;
        this.margin = margin;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGuide4Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; layout_ attributes on the root take effect only once it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuide4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through the inflater would return parent instead of the new root, so this call
        // never attaches and addView below does it.
        View root = inflater.inflate(2131558618, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGuide4Binding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup jumps past this labeled block, leaving id at the view that was
        // missing.
        missingId: {
            // save off id to use in exception when missing
            id = R.id.iv_bubble;
            AppCompatImageView ivBubble = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivBubble == null) {
                break missingId;
            }

            id = R.id.iv_image;
            AppCompatImageView ivImage = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.margin;
            // A view of another type under margin fails this cast with ClassCastException.
            Space margin = (Space) AdBlockChecker.findChildViewById(id, rootView);
            if (margin == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (tvTip == null) {
                break missingId;
            }

            return new LayoutGuide4Binding((ConstraintLayout) rootView, ivBubble, ivImage, margin,
                    tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with only tv_tip missing, the first three lookups pass and the message names
        // tv_tip.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
