/*
 * Binds layout_guide, whose root FrameLayout also serves as the container field, and a single
 * required child of type CropViewBackgroundView. inflate feeds bind, which throws if that child is
 * absent.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;

public final class LayoutGuideBinding implements ViewBinding {

    /**
     * Same object as rootView; bind passes the root view in for both.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CropViewBackgroundView guideLayout;

    @NonNull
    private final FrameLayout rootView;

    private LayoutGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull CropViewBackgroundView guideLayout) {
        this.rootView = rootView;
        this.container = container;
        this.guideLayout = guideLayout;
    }

    @NonNull
    public static LayoutGuideBinding bind(@NonNull View view) {
        // The cast happens before the lookup, so a root that is not a FrameLayout fails with a
        // ClassCastException even if the child exists.
        FrameLayout container = (FrameLayout) view;
        CropViewBackgroundView guideLayout = (CropViewBackgroundView) AdBlockChecker.findChildViewById(R.id.guide_layout, view);
        if (guideLayout != null) {
            return new LayoutGuideBinding(container, container, guideLayout);
        }
        // With only one required child, the id is named directly instead of being tracked in a
        // variable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.guide_layout)));
    }

    @NonNull
    public static LayoutGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes inflate return the new root; the optional add follows.
        View root = layoutInflater.inflate(R.layout.layout_guide, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
