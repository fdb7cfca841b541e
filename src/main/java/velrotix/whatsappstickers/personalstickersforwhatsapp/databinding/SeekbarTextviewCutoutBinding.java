/*
 * Wraps the seekbar_textview_cutout layout in a holder with typed references to its
 * ConstraintLayout root, a SeekBar, a FontTextView and a title TextView, so callers look each view
 * up only once. Both inflate overloads end in bind. bind resolves each child by id and either
 * builds the holder or throws an exception that names the first id it could not find.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.FontTextView;

public final class SeekbarTextviewCutoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final FontTextView seekbarTextview;

    @NonNull
    public final TextView tvSeekbarTitle;

    /**
     * Private, so instances come only from bind, and only after all three children were found
     * non-null.
     */
    private SeekbarTextviewCutoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull SeekBar seekbar, @NonNull FontTextView seekbarTextview,
            @NonNull TextView tvSeekbarTitle) {
        this.rootView = rootView;
        this.seekbar = seekbar;
        this.seekbarTextview = seekbarTextview;
        this.tvSeekbarTitle = tvSeekbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeekbarTextviewCutoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and the inflater gives it no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeekbarTextviewCutoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout params, but leaves attaching to
        // the addView call below; attachToParent true needs a non-null parent, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.seekbar_textview_cutout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeekbarTextviewCutoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id first, so breaking out of this labeled block leaves id
        // on the missing child; lookups run seekbar, seekbar_textview, tv_seekbar_title, so when
        // two are absent only the earlier one is reported.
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
            TextView tvSeekbarTitle = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (tvSeekbarTitle == null) {
                break missingId;
            }

            return new SeekbarTextviewCutoutBinding((ConstraintLayout) rootView, seekbar,
                    seekbarTextview, tvSeekbarTitle);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message, for example the tv_seekbar_title name when the title view
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
