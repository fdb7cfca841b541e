/*
 * Binds the views of the fragment_text_shadow resource. inflate builds the tree and passes its
 * root to bind. bind finds ten children by id (four image icons, four SeekBarWithTextView
 * controls, a ConstraintLayout and a RecyclerView) and hands them with the root to the private
 * constructor. Unlike the other bindings here, the root is a NestedScrollView, and getRoot returns
 * it with that type. A binding exists only when every lookup succeeded; otherwise bind throws
 * naming the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.SeekBarWithTextView;

public final class FragmentTextShadowBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView, so bind's final cast requires the layout's root to be that class.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView iconShadowDegree;

    @NonNull
    public final AppCompatImageView iconShadowX;

    @NonNull
    public final AppCompatImageView iconShadowY;

    @NonNull
    public final AppCompatImageView iconTransparent;

    /**
     * A ConstraintLayout found by id under the root; it is a separate view from rootView, which is
     * a NestedScrollView.
     */
    @NonNull
    public final ConstraintLayout seekBarLayout;

    /**
     * The four SeekBarWithTextView fields are custom widgets, so the casts in bind need these ids
     * to name views of that class or a subclass.
     */
    @NonNull
    public final SeekBarWithTextView seekBarShadowAlpha;

    @NonNull
    public final SeekBarWithTextView seekBarTextShadowDegree;

    @NonNull
    public final SeekBarWithTextView seekBarTextShadowX;

    @NonNull
    public final SeekBarWithTextView seekBarTextShadowY;

    @NonNull
    public final RecyclerView textColorRecyclerView;

    /**
     * Private so instances come only from bind, after all ten lookups returned views.
     */
    private FragmentTextShadowBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatImageView iconShadowDegree,
            @NonNull AppCompatImageView iconShadowX, @NonNull AppCompatImageView iconShadowY,
            @NonNull AppCompatImageView iconTransparent, @NonNull ConstraintLayout seekBarLayout,
            @NonNull SeekBarWithTextView seekBarShadowAlpha,
            @NonNull SeekBarWithTextView seekBarTextShadowDegree,
            @NonNull SeekBarWithTextView seekBarTextShadowX,
            @NonNull SeekBarWithTextView seekBarTextShadowY,
            @NonNull RecyclerView textColorRecyclerView) {
        this.rootView = rootView;
        this.iconShadowDegree = iconShadowDegree;
        this.iconShadowX = iconShadowX;
        this.iconShadowY = iconShadowY;
        this.iconTransparent = iconTransparent;
        this.seekBarLayout = seekBarLayout;
        this.seekBarShadowAlpha = seekBarShadowAlpha;
        this.seekBarTextShadowDegree = seekBarTextShadowDegree;
        this.seekBarTextShadowX = seekBarTextShadowX;
        this.seekBarTextShadowY = seekBarTextShadowY;
        this.textColorRecyclerView = textColorRecyclerView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTextShadowBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes have no parent to produce layout
        // parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTextShadowBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root instead of parent, while
        // parent still supplies layout parameters; the addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_text_shadow, parent, false);
        // Requires a non-null parent when true, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTextShadowBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Ids are tried in field order and the first null stops the block. If seekBar_shadow_alpha
        // and text_color_recyclerView are both absent, only seekBar_shadow_alpha is reported.
        missingId: {
            id = R.id.icon_shadow_degree;
            // The cast precedes the null test, so a view under this id with another class throws
            // ClassCastException instead of the missing-view error.
            AppCompatImageView iconShadowDegree = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (iconShadowDegree == null) {
                break missingId;
            }

            id = R.id.icon_shadow_x;
            AppCompatImageView iconShadowX = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (iconShadowX == null) {
                break missingId;
            }

            id = R.id.icon_shadow_y;
            AppCompatImageView iconShadowY = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (iconShadowY == null) {
                break missingId;
            }

            id = R.id.icon_transparent;
            AppCompatImageView iconTransparent = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (iconTransparent == null) {
                break missingId;
            }

            id = R.id.seek_bar_layout;
            ConstraintLayout seekBarLayout = (ConstraintLayout) AdBlockChecker.findChildViewById(id, rootView);
            if (seekBarLayout == null) {
                break missingId;
            }

            id = R.id.seekBar_shadow_alpha;
            SeekBarWithTextView seekBarShadowAlpha = (SeekBarWithTextView) AdBlockChecker.findChildViewById(id, rootView);
            if (seekBarShadowAlpha == null) {
                break missingId;
            }

            id = R.id.seekBar_text_shadow_degree;
            SeekBarWithTextView seekBarTextShadowDegree = (SeekBarWithTextView) AdBlockChecker.findChildViewById(id, rootView);
            if (seekBarTextShadowDegree == null) {
                break missingId;
            }

            id = R.id.seekBar_text_shadow_x;
            SeekBarWithTextView seekBarTextShadowX = (SeekBarWithTextView) AdBlockChecker.findChildViewById(id, rootView);
            if (seekBarTextShadowX == null) {
                break missingId;
            }

            id = R.id.seekBar_text_shadow_y;
            SeekBarWithTextView seekBarTextShadowY = (SeekBarWithTextView) AdBlockChecker.findChildViewById(id, rootView);
            if (seekBarTextShadowY == null) {
                break missingId;
            }

            id = R.id.text_color_recyclerView;
            RecyclerView textColorRecyclerView = (RecyclerView) AdBlockChecker.findChildViewById(id, rootView);
            if (textColorRecyclerView == null) {
                break missingId;
            }

            // The root cast runs only after all ten children were found, so a root of another
            // class fails here with ClassCastException.
            return new FragmentTextShadowBinding((NestedScrollView) rootView, iconShadowDegree,
                    iconShadowX, iconShadowY, iconTransparent, seekBarLayout, seekBarShadowAlpha,
                    seekBarTextShadowDegree, seekBarTextShadowX, seekBarTextShadowY,
                    textColorRecyclerView);
        }
        // Only reachable through a break, so id is the one whose lookup returned null;
        // getResourceName turns it into the package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
