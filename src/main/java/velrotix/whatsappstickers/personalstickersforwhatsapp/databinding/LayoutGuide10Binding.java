/*
 * Holds typed references to five children of a ConstraintLayout-rooted layout: two image views, a
 * Lottie animation view, a Space and a TextView. inflate builds the hierarchy and passes its root
 * to bind; bind looks the children up by id in field order and builds the holder only when all are
 * found, otherwise throwing with the first missing id's name.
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

import com.airbnb.lottie.LottieAnimationView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutGuide10Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBubble;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final LottieAnimationView lavGuide;

    /**
     * Required like the others, so a layout without the margin id fails to bind even though a
     * Space draws nothing.
     */
    @NonNull
    public final Space margin;

    @NonNull
    public final TextView tvTip;

    private LayoutGuide10Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBubble, @NonNull AppCompatImageView ivImage,
            @NonNull LottieAnimationView lavGuide, @NonNull Space margin,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivBubble = ivBubble;
        this.ivImage = ivImage;
        this.lavGuide = lavGuide;
        this.margin = margin;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGuide10Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the root's layout_ attributes stay unapplied until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuide10Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the inflated root; with true it would be parent, and bind
        // would search the wrong view.
        View root = inflater.inflate(2131558615, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGuide10Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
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

            id = R.id.lav_guide;
            // The result must be a LottieAnimationView; another type throws ClassCastException
            // rather than the missing-view error.
            LottieAnimationView lavGuide = (LottieAnimationView) AdBlockChecker.findChildViewById(id, rootView);
            if (lavGuide == null) {
                break missingId;
            }

            id = R.id.margin;
            Space margin = (Space) AdBlockChecker.findChildViewById(id, rootView);
            if (margin == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only when all five lookups were non-null, which keeps every @NonNull field
            // non-null.
            return new LayoutGuide10Binding((ConstraintLayout) rootView, ivBubble, ivImage, lavGuide,
                    margin, tvTip);
        }
        // Example: with lav_guide and tv_tip both absent, the break happens at lav_guide, so only
        // lav_guide is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
