/*
 * Wraps the layout_guide_9 layout in an object with typed fields for its root ConstraintLayout and
 * five children, one of them a Lottie animation view. bind is the single path into the private
 * constructor and the inflate overloads feed it, so any instance it returns has every field set to
 * a found view.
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

public final class LayoutGuide9Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBubble;

    @NonNull
    public final AppCompatImageView ivImage;

    /**
     * Looked up third in bind, between ivImage and margin; if it is missing, the exception reports
     * its own id.
     */
    @NonNull
    public final LottieAnimationView lavGuide;

    @NonNull
    public final Space margin;

    @NonNull
    public final TextView tvTip;

    private LayoutGuide9Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBubble, @NonNull AppCompatImageView ivImage, @NonNull LottieAnimationView lavGuide, @NonNull Space margin, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivBubble = ivBubble;
        this.ivImage = ivImage;
        this.lavGuide = lavGuide;
        this.margin = margin;
        this.tvTip = tvTip;
    }

    @NonNull
    public static LayoutGuide9Binding bind(@NonNull View view) {
        // Before each lookup id is set to the child being sought, so after a null lookup the
        // thrown message names that child; if only tvTip is missing, id ends as R.id.tvTip.
        int id = R.id.ivBubble;
        AppCompatImageView ivBubble = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.ivBubble, view);
        if (ivBubble != null) {
            id = R.id.ivImage;
            AppCompatImageView ivImage = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.ivImage, view);
            if (ivImage != null) {
                id = R.id.lavGuide;
                LottieAnimationView lavGuide = (LottieAnimationView) AdBlockChecker.findChildViewById(R.id.lavGuide, view);
                if (lavGuide != null) {
                    id = R.id.margin;
                    Space margin = (Space) AdBlockChecker.findChildViewById(R.id.margin, view);
                    if (margin != null) {
                        id = R.id.tvTip;
                        TextView tvTip = (TextView) AdBlockChecker.findChildViewById(R.id.tvTip, view);
                        if (tvTip != null) {
                            // All five children were found; only now is the root cast to
                            // ConstraintLayout.
                            return new LayoutGuide9Binding((ConstraintLayout) view, ivBubble, ivImage, lavGuide, margin, tvTip);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutGuide9Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as calling the three-argument form with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutGuide9Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root itself, which bind needs.
        View root = layoutInflater.inflate(R.layout.layout_guide_9, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null here; a null one throws before bind is reached.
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
