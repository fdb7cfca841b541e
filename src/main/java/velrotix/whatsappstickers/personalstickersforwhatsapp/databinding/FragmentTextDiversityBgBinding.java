/*
 * Wraps an inflated text background layout whose root is a LinearLayout, keeping typed references
 * to the none icon, a RecyclerView and a ViewPager2. Both inflate overloads end in bind, which
 * looks the three children up in that order and builds the binding only if every one is present.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class FragmentTextDiversityBgBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatImageView ivNone;

    public final RecyclerView recyclerView;

    public final ViewPager2 viewPager;

    private FragmentTextDiversityBgBinding(LinearLayout rootView, AppCompatImageView ivNone, RecyclerView recyclerView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivNone = ivNone;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }

    /**
     * id always holds the lookup in progress. For example, if iv_none and recycler_view are found
     * but viewPager is not, the thrown message names R.id.viewPager.
     */
    public static FragmentTextDiversityBgBinding bind(View view) {
        int id = R.id.iv_none;
        AppCompatImageView ivNone = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iv_none, view);
        if (ivNone != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) AdBlockChecker.findChildViewById(R.id.recycler_view, view);
            if (recyclerView != null) {
                id = R.id.viewPager;
                ViewPager2 viewPager = (ViewPager2) AdBlockChecker.findChildViewById(R.id.viewPager, view);
                if (viewPager != null) {
                    // The root cast is unchecked, so a root that is not a LinearLayout throws
                    // ClassCastException.
                    return new FragmentTextDiversityBgBinding((LinearLayout) view, ivNone, recyclerView, viewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentTextDiversityBgBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentTextDiversityBgBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false, so the result is the layout root; viewGroup must be non-null
        // when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_text_diversity_bg, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
