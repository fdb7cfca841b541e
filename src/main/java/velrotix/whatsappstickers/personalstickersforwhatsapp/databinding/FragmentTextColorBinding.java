/*
 * Wraps an inflated text-color layout whose root is a ConstraintLayout, keeping typed references
 * to its transparency icon, its SeekBarWithTextView and its color RecyclerView. The inflate
 * overloads end in bind, which fetches the three children in order and returns an instance only
 * when none is null. Otherwise it throws, naming the first absent id.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.SeekBarWithTextView;

public final class FragmentTextColorBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView iconTransparent;

    public final SeekBarWithTextView seekBarTextColor;

    public final RecyclerView textColorRecyclerView;

    private FragmentTextColorBinding(ConstraintLayout rootView, AppCompatImageView iconTransparent, SeekBarWithTextView seekBarTextColor, RecyclerView textColorRecyclerView) {
        this.rootView = rootView;
        this.iconTransparent = iconTransparent;
        this.seekBarTextColor = seekBarTextColor;
        this.textColorRecyclerView = textColorRecyclerView;
    }

    /**
     * id tracks the lookup in progress. For example, if icon_transparent is found but
     * seekBarTextColor is not, id ends as R.id.seekBarTextColor and the message names it.
     */
    public static FragmentTextColorBinding bind(View view) {
        int id = R.id.icon_transparent;
        AppCompatImageView iconTransparent = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.icon_transparent, view);
        if (iconTransparent != null) {
            id = R.id.seekBarTextColor;
            SeekBarWithTextView seekBarTextColor = (SeekBarWithTextView) AdBlockChecker.findChildViewById(R.id.seekBarTextColor, view);
            if (seekBarTextColor != null) {
                id = R.id.text_color_recycler_view;
                RecyclerView textColorRecyclerView = (RecyclerView) AdBlockChecker.findChildViewById(R.id.text_color_recycler_view, view);
                if (textColorRecyclerView != null) {
                    // The root cast is unchecked, so a root that is not a ConstraintLayout throws
                    // ClassCastException here.
                    return new FragmentTextColorBinding((ConstraintLayout) view, iconTransparent, seekBarTextColor, textColorRecyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentTextColorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentTextColorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies LayoutParams only; attaching is manual so bind sees the layout root,
        // and viewGroup must be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_text_color, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
