/*
 * Binds the seekbar_textview_indicator_large_bar_no_title layout to a holder with its
 * RelativeLayout root, a SeekBar and a FontTextView indicator, and no title view. inflate builds
 * the view tree and hands its root to bind. bind checks both children by id and returns the
 * holder, or throws with the missing child's resource name.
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

public final class SeekbarTextviewIndicatorLargeBarNoTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final FontTextView seekbarTextview;

    /**
     * Private; bind is its only caller, and it calls it only when both children are non-null.
     */
    private SeekbarTextviewIndicatorLargeBarNoTitleBinding(@NonNull RelativeLayout rootView,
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
    public static SeekbarTextviewIndicatorLargeBarNoTitleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeekbarTextviewIndicatorLargeBarNoTitleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent, if given, only supplies layout params; the
        // explicit addView below attaches when asked, and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.seekbar_textview_indicator_large_bar_no_title,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeekbarTextviewIndicatorLargeBarNoTitleBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so the code after the block knows which child
        // failed; seekbar is checked before seekbar_textview, so if both are missing the seekbar
        // id is reported.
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

            return new SeekbarTextviewIndicatorLargeBarNoTitleBinding((RelativeLayout) rootView,
                    seekbar, seekbarTextview);
        }
        // Only reached by break; the numeric id becomes a readable resource name in the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
