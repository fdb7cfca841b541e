/*
 * Binds layout_top_bar: a RelativeLayout root holding two image views and a title TextView. The
 * root is exposed a second time as toolbar. inflate builds the tree and calls bind. bind looks up
 * the three children in order, casting each one, and stops with a NullPointerException naming the
 * first id it cannot find.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutTopBarBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView icBack;
    @NonNull
    public final AppCompatImageView ivGuide;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Holds the same object as the root, since bind passes the root for this parameter too.
     */
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final TextView tvTitle;

    private LayoutTopBarBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.icBack = appCompatImageView;
        this.ivGuide = appCompatImageView2;
        this.toolbar = relativeLayout2;
        this.tvTitle = textView;
    }

    @NonNull
    public static LayoutTopBarBinding bind(@NonNull View view) {
        // i starts as ic_back. The outer if has no else, so a missing ic_back is reported with
        // this starting value.
        int i = R.id.ic_back;
        View findChildView = AdBlockChecker.findChildView(R.id.ic_back, view);
        if (findChildView != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) findChildView;
            View findChildView2 = AdBlockChecker.findChildView(R.id.iv_guide, view);
            if (findChildView2 != null) {
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) findChildView2;
                // The root is cast only after both image views are found. A wrong root type throws
                // ClassCastException only in that case.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                View findChildView3 = AdBlockChecker.findChildView(R.id.tvTitle, view);
                if (findChildView3 != null) {
                    // relativeLayout fills both the root and the toolbar parameters, so getRoot
                    // and toolbar return one instance.
                    return new LayoutTopBarBinding(relativeLayout, appCompatImageView, appCompatImageView2, relativeLayout, (TextView) findChildView3);
                }
                // Reached when both icons are present but the title is not; the message then names
                // the tvTitle id.
                i = R.id.tvTitle;
            } else {
                i = R.id.iv_guide;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout parameters without attaching the view; addView below handles
        // attaching when it is requested.
        View inflate = layoutInflater.inflate(R.layout.layout_top_bar, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, because addView is called
            // on it.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
