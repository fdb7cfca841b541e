/*
 * Binds the launch guide layout: a next button, three plain views and a ViewPager2 under a
 * ConstraintLayout root. bind looks them up in that order, throws naming the first one that is
 * missing and builds the object only when all five exist.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ActivityLaunchGuideBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivNext;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so bind stores whatever view has this ID without a cast.
     */
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;
    @NonNull
    public final View v3;
    @NonNull
    public final ViewPager2 viewPager;

    private ActivityLaunchGuideBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivNext, @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivNext = ivNext;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLaunchGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching, if requested, is done by addView after inflation, so parent must then be
        // non-null.
        View root = inflater.inflate(2131558440, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchGuideBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the thrown message names the first missing child.
        int id = 2131362332;
        AppCompatImageView ivNext = (AppCompatImageView) AdBlockChecker.findChildViewById(2131362332, rootView);
        if (ivNext != null) {
            id = 2131362987;
            // No cast is needed here, since v1 through v3 are declared as View.
            View v1 = AdBlockChecker.findChildViewById(2131362987, rootView);
            if (v1 != null) {
                id = 2131362988;
                View v2 = AdBlockChecker.findChildViewById(2131362988, rootView);
                if (v2 != null) {
                    id = 2131362989;
                    View v3 = AdBlockChecker.findChildViewById(2131362989, rootView);
                    if (v3 != null) {
                        id = 2131363005;
                        ViewPager2 viewPager = (ViewPager2) AdBlockChecker.findChildViewById(2131363005, rootView);
                        if (viewPager != null) {
                            // The cast of the root to ConstraintLayout fails with
                            // ClassCastException if the layout's top view is of another class.
                            return new ActivityLaunchGuideBinding((ConstraintLayout) rootView, ivNext, v1, v2, v3, viewPager);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
