/*
 * Binds the seekbar_textview_indicator_title_left layout to a holder with its RelativeLayout root,
 * a SeekBar, a FontTextView indicator and a FontTextView title. inflate builds the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up the three children by
 * id in a fixed order and builds the holder, or throws with the resource name of the first child
 * it did not find.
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

public final class SeekbarTextviewIndicatorTitleLeftBinding implements ViewBinding {
    /**
     * The cast root from bind, exposed by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final FontTextView seekbarTextview;

    /**
     * Typed as FontTextView here, unlike the cutout layout's plain TextView for the same id, so
     * bind's cast requires that type in this layout.
     */
    @NonNull
    public final FontTextView tvSeekbarTitle;

    /**
     * Private, so every instance has all three children resolved by bind.
     */
    private SeekbarTextviewIndicatorTitleLeftBinding(@NonNull RelativeLayout rootView,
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
    public static SeekbarTextviewIndicatorTitleLeftBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached inflate: null parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeekbarTextviewIndicatorTitleLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added through addView only when attachToParent is
        // true; that path calls addView on parent, so it needs a non-null parent.
        View root = inflater.inflate(R.layout.seekbar_textview_indicator_title_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeekbarTextviewIndicatorTitleLeftBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the child being looked up; a null result breaks out with id on that child, and
        // later lookups are skipped, e.g. a missing seekbar_textview means tv_seekbar_title is
        // never searched.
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

            return new SeekbarTextviewIndicatorTitleLeftBinding((RelativeLayout) rootView, seekbar,
                    seekbarTextview, tvSeekbarTitle);
        }
        // Only reached by break; turns the saved id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
