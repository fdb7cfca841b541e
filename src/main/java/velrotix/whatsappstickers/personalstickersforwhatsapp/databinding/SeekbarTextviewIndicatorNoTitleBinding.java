/*
 * Holds the seekbar_textview_indicator_no_title layout's RelativeLayout root together with its
 * SeekBar and FontTextView indicator. Callers either inflate through one of the two inflate
 * methods, which both end in bind, or call bind on a root they already have. bind fills the holder
 * only when both child ids resolve; otherwise it throws, naming the first absent id.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.FontTextView;

public final class SeekbarTextviewIndicatorNoTitleBinding implements ViewBinding {
    /**
     * Returned by getRoot; it comes from casting bind's argument, so that argument must really be
     * a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final FontTextView seekbarTextview;

    /**
     * Reachable only through bind, which passes the cast root and the two non-null children.
     */
    private SeekbarTextviewIndicatorNoTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull SeekBar seekbar, @NonNull FontTextView seekbarTextview) {
        this.rootView = rootView;
        this.seekbar = seekbar;
        this.seekbarTextview = seekbarTextview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeekbarTextviewIndicatorNoTitleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeekbarTextviewIndicatorNoTitleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps the inflater from adding the root; addView below does it instead,
        // which fails on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.seekbar_textview_indicator_no_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeekbarTextviewIndicatorNoTitleBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each null child breaks out with id still holding that child's id, e.g. a
        // missing indicator leaves id at seekbar_textview.
        missingId: {
            id = R.id.seekbar;
            SeekBar seekbar = (SeekBar) AdBlockChecker.findChildViewById(id, rootView);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.seekbar_textview;
            FontTextView seekbarTextview = (FontTextView) AdBlockChecker.findChildViewById(id, rootView);
            if (seekbarTextview == null) {
                break missingId;
            }

            return new SeekbarTextviewIndicatorNoTitleBinding((RelativeLayout) rootView, seekbar,
                    seekbarTextview);
        }
        // Runs only after a break and converts the saved id into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
