/*
 * Holds typed references to nine child views of the activity_load_anim layout, plus its
 * ConstraintLayout root. inflate inflates the layout and hands the root to bind, or a caller can
 * pass an already inflated root to bind. bind looks up each ID in a fixed order and throws at the
 * first one that comes back null. A binding that is returned therefore has every field non-null,
 * and the fields never change afterwards.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ActivityLoadAnimBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot. It is the same object that was passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout adLayout;
    public final LinearLayout clBottom;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivImage;
    public final AppCompatImageView ivSelected;
    public final SeekBar seekBar;
    public final ConstraintLayout toolbar;
    public final TextView tvMoveSelectScene;
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * The constructor itself checks nothing.
     */
    private ActivityLoadAnimBinding(ConstraintLayout rootView,
            LinearLayout adLayout,
            LinearLayout clBottom,
            AppCompatImageView ivBack,
            AppCompatImageView ivImage,
            AppCompatImageView ivSelected, SeekBar seekBar,
            ConstraintLayout toolbar,
            TextView tvMoveSelectScene,
            TextView tvTitle) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.clBottom = clBottom;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.ivSelected = ivSelected;
        this.seekBar = seekBar;
        this.toolbar = toolbar;
        this.tvMoveSelectScene = tvMoveSelectScene;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * view must be a ConstraintLayout whose tree supplies all nine IDs. The root cast happens only
     * in the final constructor call, so a root of another class throws ClassCastException even
     * after every lookup succeeds.
     */
    public static ActivityLoadAnimBinding bind(View view) {
        // i holds the ID being looked up. When a lookup yields null, the throw below therefore
        // reports that ID. Example: if adLayout and clBottom are found but iv_back is not, i
        // equals R.id.iv_back when control falls out of the nesting.
        int i = R.id.adLayout;
        LinearLayout adLayout = (LinearLayout) AdBlockChecker.findRequiredView(R.id.adLayout,
                view);
        if (adLayout != null) {
            i = R.id.clBottom;
            LinearLayout clBottom = (LinearLayout) AdBlockChecker.findRequiredView(R.id.clBottom,
                    view);
            if (clBottom != null) {
                i = R.id.iv_back;
                AppCompatImageView ivBack = (AppCompatImageView) AdBlockChecker.findRequiredView(
                        R.id.iv_back, view);
                if (ivBack != null) {
                    i = R.id.iv_image;
                    AppCompatImageView ivImage = (AppCompatImageView) AdBlockChecker.findRequiredView(
                            R.id.iv_image, view);
                    if (ivImage != null) {
                        i = R.id.iv_selected;
                        AppCompatImageView ivSelected = (AppCompatImageView) AdBlockChecker.findRequiredView(
                                R.id.iv_selected, view);
                        if (ivSelected != null) {
                            i = R.id.seekBar;
                            SeekBar seekBar = (SeekBar) AdBlockChecker.findRequiredView(R.id.seekBar,
                                    view);
                            if (seekBar != null) {
                                i = R.id.toolbar;
                                ConstraintLayout toolbar = (ConstraintLayout) AdBlockChecker.findRequiredView(R.id.toolbar, view);
                                if (toolbar != null) {
                                    i = R.id.tvMoveSelectScene;
                                    TextView tvMoveSelectScene = (TextView) AdBlockChecker.findRequiredView(R.id.tvMoveSelectScene,
                                            view);
                                    if (tvMoveSelectScene != null) {
                                        i = R.id.tv_title;
                                        TextView tvTitle = (TextView) AdBlockChecker.findRequiredView(R.id.tv_title,
                                                view);
                                        if (tvTitle != null) {
                                            return new ActivityLoadAnimBinding(
                                                    (ConstraintLayout) view, adLayout,
                                                    clBottom, ivBack, ivImage,
                                                    ivSelected, seekBar,
                                                    toolbar, tvMoveSelectScene, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the integer ID into
        // a name of the form package:id/iv_back, which is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityLoadAnimBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityLoadAnimBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the layout's own root comes
        // back rather than viewGroup. A non-null viewGroup still supplies layout params for that
        // root.
        View root = layoutInflater.inflate(R.layout.activity_load_anim, viewGroup,
                false);
        // When attachToParent is true, viewGroup must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so a missing ID throws with the root already added to
        // viewGroup.
        return bind(root);
    }
}
