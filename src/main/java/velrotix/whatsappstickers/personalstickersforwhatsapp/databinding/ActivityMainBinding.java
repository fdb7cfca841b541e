/*
 * Binds the activity_main layout to twenty-two typed child-view fields and its ConstraintLayout
 * root. bind checks the IDs one after another, from adLayout down to tv_title, nesting each check
 * inside the previous one. It builds the binding only when all twenty-two lookups are non-null;
 * the first null ends the chain with a NullPointerException naming that ID. Both inflate overloads
 * inflate R.layout.activity_main and pass the root to bind, so they fail in the same way. Every
 * field is final, so the references stay fixed for the binding's lifetime.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Reached only through getRoot. getRoot narrows the ViewBinding return type to
     * ConstraintLayout, so callers need no cast.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout adLayout;
    public final AppCompatImageView btnAdd;
    public final RelativeLayout btnHome;
    /**
     * Typed as LottieAnimationView rather than an image view. bind's cast therefore requires the
     * btnPro element in the layout to be that class or a subclass; the same holds for lavImage.
     */
    public final LottieAnimationView btnPro;
    public final RelativeLayout btnSticker;
    /**
     * fullScreenFragment and fullScreenFragment1 have distinct IDs and are looked up separately. A
     * missing second one is reported as fullScreenFragment1 even when the first is present.
     */
    public final FrameLayout fullScreenFragment;
    public final FrameLayout fullScreenFragment1;
    public final AppCompatImageView ivDown;
    public final AppCompatImageView ivGuide;
    public final AppCompatImageView ivMainHome;
    public final AppCompatImageView ivMainSticker;
    public final AppCompatImageView ivPro;
    public final AppCompatImageView ivSetting;
    public final AppCompatImageView ivStoreNew;
    public final LottieAnimationView lavImage;
    public final FrameLayout layoutMiddle;
    /**
     * Typed as plain View, so any view class with the space_status_bar ID satisfies it.
     */
    public final View spaceStatusBar;
    public final ConstraintLayout toolbar;
    public final TextView tvAddGuide;
    public final TextView tvHome;
    public final TextView tvSticker;
    public final TextView tvTitle;

    /**
     * Parameters follow the field order, and bind must pass arguments in that same order. Eight
     * parameters are AppCompatImageView, so a swap among them would compile but wire the wrong
     * view to a field.
     */
    private ActivityMainBinding(ConstraintLayout rootView,
            LinearLayout adLayout,
            AppCompatImageView btnAdd,
            RelativeLayout btnHome,
            LottieAnimationView btnPro,
            RelativeLayout btnSticker,
            FrameLayout fullScreenFragment,
            FrameLayout fullScreenFragment1,
            AppCompatImageView ivDown,
            AppCompatImageView ivGuide,
            AppCompatImageView ivMainHome,
            AppCompatImageView ivMainSticker,
            AppCompatImageView ivPro,
            AppCompatImageView ivSetting,
            AppCompatImageView ivStoreNew,
            LottieAnimationView lavImage,
            FrameLayout layoutMiddle,
            View spaceStatusBar,
            ConstraintLayout toolbar,
            TextView tvAddGuide, TextView tvHome,
            TextView tvSticker, TextView tvTitle) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.btnAdd = btnAdd;
        this.btnHome = btnHome;
        this.btnPro = btnPro;
        this.btnSticker = btnSticker;
        this.fullScreenFragment = fullScreenFragment;
        this.fullScreenFragment1 = fullScreenFragment1;
        this.ivDown = ivDown;
        this.ivGuide = ivGuide;
        this.ivMainHome = ivMainHome;
        this.ivMainSticker = ivMainSticker;
        this.ivPro = ivPro;
        this.ivSetting = ivSetting;
        this.ivStoreNew = ivStoreNew;
        this.lavImage = lavImage;
        this.layoutMiddle = layoutMiddle;
        this.spaceStatusBar = spaceStatusBar;
        this.toolbar = toolbar;
        this.tvAddGuide = tvAddGuide;
        this.tvHome = tvHome;
        this.tvSticker = tvSticker;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup is cast before its null check. A view with the right ID but the wrong class
     * throws ClassCastException at that cast, not the NullPointerException below. The root itself
     * is cast only in the final constructor call.
     */
    public static ActivityMainBinding bind(View view) {
        // i is reassigned just before each lookup, so at the throw it holds the ID of the first
        // lookup that returned null. Example: if every lookup up to lavImage succeeds and
        // layout_middle returns null, i is R.id.layout_middle and the message names layout_middle.
        int i = R.id.adLayout;
        LinearLayout adLayout = (LinearLayout) AdBlockChecker.findRequiredView(R.id.adLayout,
                view);
        if (adLayout != null) {
            i = R.id.btnAdd;
            AppCompatImageView btnAdd = (AppCompatImageView) AdBlockChecker.findRequiredView(
                    R.id.btnAdd, view);
            if (btnAdd != null) {
                i = R.id.btnHome;
                RelativeLayout btnHome = (RelativeLayout) AdBlockChecker.findRequiredView(
                        R.id.btnHome, view);
                if (btnHome != null) {
                    i = R.id.btnPro;
                    // Cast to the Lottie type, so this lookup fails with ClassCastException if
                    // btnPro is an ordinary image view in the layout.
                    LottieAnimationView btnPro = (LottieAnimationView) AdBlockChecker.findRequiredView(R.id.btnPro, view);
                    if (btnPro != null) {
                        i = R.id.btnSticker;
                        RelativeLayout btnSticker = (RelativeLayout) AdBlockChecker.findRequiredView(
                                R.id.btnSticker, view);
                        if (btnSticker != null) {
                            i = R.id.fullScreenFragment;
                            FrameLayout fullScreenFragment = (FrameLayout) AdBlockChecker.findRequiredView(
                                    R.id.fullScreenFragment, view);
                            if (fullScreenFragment != null) {
                                i = R.id.fullScreenFragment1;
                                FrameLayout fullScreenFragment1 = (FrameLayout) AdBlockChecker.findRequiredView(
                                        R.id.fullScreenFragment1, view);
                                if (fullScreenFragment1 != null) {
                                    // The resource ID is iv_down while the field is ivDown. A
                                    // failure message shows the resource name, so search the
                                    // layout for iv_down, not ivDown; iv_guide, iv_pro, iv_setting
                                    // and iv_store_new work the same way.
                                    i = R.id.iv_down;
                                    AppCompatImageView ivDown = (AppCompatImageView) AdBlockChecker.findRequiredView(R.id.iv_down, view);
                                    if (ivDown != null) {
                                        i = R.id.iv_guide;
                                        AppCompatImageView ivGuide = (AppCompatImageView) AdBlockChecker.findRequiredView(R.id.iv_guide, view);
                                        if (ivGuide != null) {
                                            i = R.id.ivMainHome;
                                            AppCompatImageView ivMainHome = (AppCompatImageView) AdBlockChecker.findRequiredView(R.id.ivMainHome, view);
                                            if (ivMainHome != null) {
                                                i = R.id.ivMainSticker;
                                                AppCompatImageView ivMainSticker = (AppCompatImageView) AdBlockChecker.findRequiredView(R.id.ivMainSticker, view);
                                                if (ivMainSticker != null) {
                                                    i = R.id.iv_pro;
                                                    AppCompatImageView ivPro = (AppCompatImageView) AdBlockChecker.findRequiredView(R.id.iv_pro, view);
                                                    if (ivPro != null) {
                                                        i = R.id.iv_setting;
                                                        AppCompatImageView ivSetting = (AppCompatImageView) AdBlockChecker.findRequiredView(R.id.iv_setting, view);
                                                        if (ivSetting != null) {
                                                            i = R.id.iv_store_new;
                                                            AppCompatImageView ivStoreNew = (AppCompatImageView) AdBlockChecker.findRequiredView(R.id.iv_store_new, view);
                                                            if (ivStoreNew != null) {
                                                                i = R.id.lavImage;
                                                                // Second Lottie-typed lookup; the same class
                                                                // requirement applies as for btnPro.
                                                                LottieAnimationView lavImage = (LottieAnimationView) AdBlockChecker.findRequiredView(R.id.lavImage, view);
                                                                if (lavImage != null) {
                                                                    i = R.id.layout_middle;
                                                                    FrameLayout layoutMiddle = (FrameLayout) AdBlockChecker.findRequiredView(R.id.layout_middle, view);
                                                                    if (layoutMiddle != null) {
                                                                        i = R.id.space_status_bar;
                                                                        // No cast here, because spaceStatusBar is declared
                                                                        // as View. Only a null result stops the chain.
                                                                        View spaceStatusBar = AdBlockChecker.findRequiredView(R.id.space_status_bar, view);
                                                                        if (spaceStatusBar != null) {
                                                                            i = R.id.toolbar;
                                                                            // Bound to R.id.toolbar and cast to
                                                                            // ConstraintLayout, so the element with that ID must
                                                                            // be a ConstraintLayout in this layout.
                                                                            ConstraintLayout toolbar = (ConstraintLayout) AdBlockChecker.findRequiredView(R.id.toolbar, view);
                                                                            if (toolbar != null) {
                                                                                i = R.id.tvAddGuide;
                                                                                TextView tvAddGuide = (TextView) AdBlockChecker.findRequiredView(R.id.tvAddGuide, view);
                                                                                if (tvAddGuide != null) {
                                                                                    i = R.id.tvHome;
                                                                                    TextView tvHome = (TextView) AdBlockChecker.findRequiredView(R.id.tvHome, view);
                                                                                    if (tvHome != null) {
                                                                                        i = R.id.tvSticker;
                                                                                        TextView tvSticker = (TextView) AdBlockChecker.findRequiredView(R.id.tvSticker, view);
                                                                                        if (tvSticker != null) {
                                                                                            i = R.id.tv_title;
                                                                                            TextView tvTitle = (TextView) AdBlockChecker.findRequiredView(R.id.tv_title, view);
                                                                                            // This is the last check. Reaching the body means
                                                                                            // all twenty-two lookups returned non-null, which
                                                                                            // lets callers use every field without null checks.
                                                                                            if (tvTitle != null) {
                                                                                                //noinspection ConstantConditions
                                                                                                return new ActivityMainBinding(
                                                                                                        (ConstraintLayout) view, adLayout,
                                                                                                        btnAdd, btnHome, btnPro,
                                                                                                        btnSticker, fullScreenFragment, fullScreenFragment1,
                                                                                                        ivDown, ivGuide,
                                                                                                        ivMainHome, ivMainSticker,
                                                                                                        ivPro, ivSetting,
                                                                                                        ivStoreNew, lavImage,
                                                                                                        layoutMiddle, spaceStatusBar, toolbar,
                                                                                                        tvAddGuide, tvHome, tvSticker, tvTitle);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling through the nested ifs. getResourceName maps i to a name such as
        // package:id/layout_middle for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Equivalent to inflate(layoutInflater, null, false). The root stays detached and gets no
     * parent layout params.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here and attaching is decided below. This way root is
        // always the layout's own top view, which is what bind expects.
        View root = layoutInflater.inflate(R.layout.activity_main, viewGroup,
                false);
        // When attachToParent is true, viewGroup must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Binding happens after attaching, so a bind failure can leave root already added to
        // viewGroup.
        return bind(root);
    }
}
