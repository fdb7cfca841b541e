/*
 * Holds typed references to the seven child views of the guide screen's layout, plus its root.
 * inflate always ends in bind, which checks each child in field order and throws on the first one
 * absent. The private constructor runs only after all seven are found, so every field of a
 * returned object is non-null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivHand;
    @NonNull
    public final RecyclerView rvCircle;
    /**
     * Exposed only through getRoot; bind casts the supplied root to ConstraintLayout before
     * storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final AppCompatTextView tvNext;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so only bind creates instances, and only after its null checks.
     */
    private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHand, @NonNull RecyclerView rvCircle, @NonNull RelativeLayout toolbar, @NonNull AppCompatTextView tvNext, @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivHand = ivHand;
        this.rvCircle = rvCircle;
        this.toolbar = toolbar;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout's own root is returned for bind; when
        // attachToParent is true, parent must not be null, because addView is then called on it.
        View root = inflater.inflate(2131558439, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress, so the exception names the first missing
        // view; if ivHand is absent, id is that view's ID when the chain falls through.
        int id = 2131362291;
        // A null from findChildViewById counts as missing; non-null results are cast to the
        // field's class, so a view of the wrong type throws ClassCastException.
        AppCompatImageView ivBack = (AppCompatImageView) AdBlockChecker.findChildViewById(2131362291, rootView);
        if (ivBack != null) {
            id = 2131362317;
            AppCompatImageView ivHand = (AppCompatImageView) AdBlockChecker.findChildViewById(2131362317, rootView);
            if (ivHand != null) {
                id = 2131362645;
                RecyclerView rvCircle = (RecyclerView) AdBlockChecker.findChildViewById(2131362645, rootView);
                if (rvCircle != null) {
                    id = 2131362832;
                    RelativeLayout toolbar = (RelativeLayout) AdBlockChecker.findChildViewById(2131362832, rootView);
                    if (toolbar != null) {
                        id = 2131362914;
                        AppCompatTextView tvNext = (AppCompatTextView) AdBlockChecker.findChildViewById(2131362914, rootView);
                        if (tvNext != null) {
                            id = 2131362968;
                            TextView tvTitle = (TextView) AdBlockChecker.findChildViewById(2131362968, rootView);
                            if (tvTitle != null) {
                                id = 2131363009;
                                ViewPager viewPager = (ViewPager) AdBlockChecker.findChildViewById(2131363009, rootView);
                                if (viewPager != null) {
                                    return new ActivityGuideBinding((ConstraintLayout) rootView, ivBack, ivHand, rvCircle, toolbar, tvNext, tvTitle, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id is not a known resource;
        // otherwise the message carries the view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
