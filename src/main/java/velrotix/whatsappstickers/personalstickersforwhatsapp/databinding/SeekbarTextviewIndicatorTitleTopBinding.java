/*
 * Binds the seekbar_textview_indicator_title_top layout to a holder with typed fields for its
 * RelativeLayout root, SeekBar, FontTextView indicator and FontTextView title. Both inflate
 * methods create the view and end in bind, which is also usable on an existing root. bind resolves
 * seekbar, seekbar_textview and tv_seekbar_title in that order and throws on the first one that is
 * absent.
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

public final class SeekbarTextviewIndicatorTitleTopBinding implements ViewBinding {
    /**
     * bind casts its argument to RelativeLayout to fill this field, so a root of another type
     * fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final FontTextView seekbarTextview;

    @NonNull
    public final FontTextView tvSeekbarTitle;

    /**
     * Only bind creates instances, after all three lookups returned non-null views.
     */
    private SeekbarTextviewIndicatorTitleTopBinding(@NonNull RelativeLayout rootView,
            @NonNull SeekBar seekbar, @NonNull FontTextView seekbarTextview,
            @NonNull FontTextView tvSeekbarTitle) {
        this.rootView = rootView;
        this.seekbar = seekbar;
        this.seekbarTextview = seekbarTextview;
        this.tvSeekbarTitle = tvSeekbarTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeekbarTextviewIndicatorTitleTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeekbarTextviewIndicatorTitleTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed for layout params, but attach is false here; the conditional addView
        // does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.seekbar_textview_indicator_title_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeekbarTextviewIndicatorTitleTopBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a null lookup breaks out with id left on that child's id, so the first
        // missing child in lookup order is the one reported.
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

            id = R.id.tv_seekbar_title;
            FontTextView tvSeekbarTitle = (FontTextView) AdBlockChecker.findChildViewById(id, rootView);
            if (tvSeekbarTitle == null) {
                break missingId;
            }

            return new SeekbarTextviewIndicatorTitleTopBinding((RelativeLayout) rootView, seekbar,
                    seekbarTextview, tvSeekbarTitle);
        }
        // Reached only after a break; the exception text carries the resource name of the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
