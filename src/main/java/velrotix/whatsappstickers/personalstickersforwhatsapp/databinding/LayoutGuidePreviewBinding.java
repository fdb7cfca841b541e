/*
 * Maps the layout_guide_preview layout onto final fields for its ConstraintLayout root and the
 * ivBubble, ivImage, margin and tvTip children. Callers get an instance from inflate or bind and
 * then use the fields directly; bind validates all four children before the private constructor
 * runs.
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

public final class LayoutGuidePreviewBinding implements ViewBinding {

    /**
     * Returned by getRoot; the same view that was handed to bind.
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

    private LayoutGuidePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBubble, @NonNull AppCompatImageView ivImage, @NonNull Space margin, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivBubble = ivBubble;
        this.ivImage = ivImage;
        this.margin = margin;
        this.tvTip = tvTip;
    }

    @NonNull
    public static LayoutGuidePreviewBinding bind(@NonNull View view) {
        // id always names the child under lookup, so the final exception reports the first one
        // missing; if margin is absent, ivBubble and ivImage were already found and id is
        // R.id.margin.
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
                        // The root cast is deferred until every child lookup has succeeded.
                        return new LayoutGuidePreviewBinding((ConstraintLayout) view, ivBubble, ivImage, margin, tvTip);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutGuidePreviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Standalone inflation: null parent, attachToParent false.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutGuidePreviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_guide_preview, viewGroup, false);
        // Attaching is done here, after inflating with attachToRoot false, so bind still receives
        // the layout root.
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
