/*
 * Binds the seekbar_textview layout: a LinearLayout root holding a SeekBar and a FontTextView from
 * this app. Both inflate overloads build the tree and call bind. bind finds the two children in
 * order and stops with a NullPointerException naming the first missing id, so a returned binding
 * always has both child fields set.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.FontTextView;

public final class SeekbarTextviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SeekBar seekbar;
    @NonNull
    public final FontTextView seekbarTextview;

    private SeekbarTextviewBinding(@NonNull LinearLayout linearLayout, @NonNull SeekBar seekBar, @NonNull FontTextView fontTextView) {
        this.rootView = linearLayout;
        this.seekbar = seekBar;
        this.seekbarTextview = fontTextView;
    }

    @NonNull
    public static SeekbarTextviewBinding bind(@NonNull View view) {
        // i is updated to each id just before that id is looked up, so it always names the view
        // being searched when a lookup returns null.
        int i = R.id.seekbar;
        // The cast is applied before the null check. A null result passes through the cast and is
        // caught by the test below.
        SeekBar seekBar = (SeekBar) AdBlockChecker.findChildView(R.id.seekbar, view);
        if (seekBar != null) {
            i = R.id.seekbar_textview;
            FontTextView fontTextView = (FontTextView) AdBlockChecker.findChildView(R.id.seekbar_textview, view);
            if (fontTextView != null) {
                // The root is cast to LinearLayout only after both children are found. Another
                // root type fails here with ClassCastException.
                return new SeekbarTextviewBinding((LinearLayout) view, seekBar, fontTextView);
            }
        }
        // Example: with seekbar found and seekbar_textview missing, i holds seekbar_textview and
        // the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SeekbarTextviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SeekbarTextviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given to the inflater only for layout parameters; attaching is a separate,
        // explicit step.
        View inflate = layoutInflater.inflate(R.layout.seekbar_textview, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, because addView is called
            // on it.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
