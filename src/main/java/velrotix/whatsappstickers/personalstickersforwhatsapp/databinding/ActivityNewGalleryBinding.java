/*
 * Binds the activity_new_gallery layout to seventeen typed child views plus a ConstraintLayout
 * root. bind resolves them in declaration order, from adLayout to vTenor, with each lookup nested
 * inside the success of the one before. It returns a binding only when no lookup came back null;
 * otherwise it throws, naming the first missing ID. Both inflate overloads inflate the layout and
 * then go through bind, so they share its failure rules. The fields are public final and never
 * reassigned.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ActivityNewGalleryBinding implements ViewBinding {
    /**
     * Private; getRoot returns it already typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout adLayout;
    public final AppCompatImageView btnBack;
    /**
     * The field type is ConstraintLayout, so bind's cast needs the flFolderList element to be one.
     * Any other class throws ClassCastException at that lookup.
     */
    public final ConstraintLayout flFolderList;
    public final FrameLayout fragmentContainer;
    public final FrameLayout fullScreenFragment;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivComplete;
    /**
     * Only the RecyclerView reference is held. Nothing in this class sets an adapter or layout
     * manager on it.
     */
    public final RecyclerView rvFolderList;
    public final FrameLayout tabGallery;
    public final FrameLayout tabTenor;
    /**
     * Spelled toolBar and bound to R.id.toolBar, which is a separate constant from the
     * R.id.toolbar used by the other bindings.
     */
    public final ConstraintLayout toolBar;
    public final TextView tvGallery;
    public final TextView tvSelectAlbum;
    public final TextView tvTenor;
    /**
     * vAlbumBg, vGallery and vTenor are plain View fields, so their lookups in bind need no cast.
     */
    public final View vAlbumBg;
    public final View vGallery;
    public final View vTenor;

    /**
     * Private, and called only from bind after all seventeen null checks. It copies each argument
     * into the matching field unchecked, so argument order must match exactly.
     */
    private ActivityNewGalleryBinding(ConstraintLayout rootView,
            LinearLayout adLayout,
            AppCompatImageView btnBack,
            ConstraintLayout flFolderList,
            FrameLayout fragmentContainer,
            FrameLayout fullScreenFragment,
            AppCompatImageView ivClose,
            AppCompatImageView ivComplete,
            RecyclerView rvFolderList,
            FrameLayout tabGallery,
            FrameLayout tabTenor,
            ConstraintLayout toolBar,
            TextView tvGallery,
            TextView tvSelectAlbum,
            TextView tvTenor, View vAlbumBg, View vGallery,
            View vTenor) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.btnBack = btnBack;
        this.flFolderList = flFolderList;
        this.fragmentContainer = fragmentContainer;
        this.fullScreenFragment = fullScreenFragment;
        this.ivClose = ivClose;
        this.ivComplete = ivComplete;
        this.rvFolderList = rvFolderList;
        this.tabGallery = tabGallery;
        this.tabTenor = tabTenor;
        this.toolBar = toolBar;
        this.tvGallery = tvGallery;
        this.tvSelectAlbum = tvSelectAlbum;
        this.tvTenor = tvTenor;
        this.vAlbumBg = vAlbumBg;
        this.vGallery = vGallery;
        this.vTenor = vTenor;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The root must be a ConstraintLayout, since it is cast in the final constructor call. With
     * any other root, all lookups can succeed and the method still throws ClassCastException.
     */
    public static ActivityNewGalleryBinding bind(View view) {
        // i tracks the ID of the lookup in progress. Example: if tabGallery is found but tabTenor
        // comes back null, i is R.id.tabTenor when the method falls through to the throw.
        int i = R.id.adLayout;
        LinearLayout adLayout = (LinearLayout) AdBlockChecker.findRequiredView(R.id.adLayout,
                view);
        if (adLayout != null) {
            i = R.id.btnBack;
            AppCompatImageView btnBack = (AppCompatImageView) AdBlockChecker.findRequiredView(
                    R.id.btnBack, view);
            if (btnBack != null) {
                i = R.id.flFolderList;
                ConstraintLayout flFolderList = (ConstraintLayout) AdBlockChecker.findRequiredView(R.id.flFolderList, view);
                if (flFolderList != null) {
                    i = R.id.fragmentContainer;
                    FrameLayout fragmentContainer = (FrameLayout) AdBlockChecker.findRequiredView(
                            R.id.fragmentContainer, view);
                    if (fragmentContainer != null) {
                        i = R.id.fullScreenFragment;
                        FrameLayout fullScreenFragment = (FrameLayout) AdBlockChecker.findRequiredView(
                                R.id.fullScreenFragment, view);
                        if (fullScreenFragment != null) {
                            i = R.id.ivClose;
                            AppCompatImageView ivClose = (AppCompatImageView) AdBlockChecker.findRequiredView(R.id.ivClose, view);
                            if (ivClose != null) {
                                i = R.id.ivComplete;
                                AppCompatImageView ivComplete = (AppCompatImageView) AdBlockChecker.findRequiredView(R.id.ivComplete, view);
                                if (ivComplete != null) {
                                    i = R.id.rvFolderList;
                                    // The cast requires the rvFolderList element to be a
                                    // RecyclerView or a subclass of it.
                                    RecyclerView rvFolderList = (RecyclerView) AdBlockChecker.findRequiredView(R.id.rvFolderList, view);
                                    if (rvFolderList != null) {
                                        i = R.id.tabGallery;
                                        FrameLayout tabGallery = (FrameLayout) AdBlockChecker.findRequiredView(R.id.tabGallery, view);
                                        if (tabGallery != null) {
                                            i = R.id.tabTenor;
                                            FrameLayout tabTenor = (FrameLayout) AdBlockChecker.findRequiredView(R.id.tabTenor, view);
                                            if (tabTenor != null) {
                                                i = R.id.toolBar;
                                                ConstraintLayout toolBar = (ConstraintLayout) AdBlockChecker.findRequiredView(R.id.toolBar, view);
                                                if (toolBar != null) {
                                                    i = R.id.tvGallery;
                                                    TextView tvGallery = (TextView) AdBlockChecker.findRequiredView(R.id.tvGallery, view);
                                                    if (tvGallery != null) {
                                                        i = R.id.tvSelectAlbum;
                                                        TextView tvSelectAlbum = (TextView) AdBlockChecker.findRequiredView(
                                                                R.id.tvSelectAlbum, view);
                                                        if (tvSelectAlbum != null) {
                                                            i = R.id.tvTenor;
                                                            TextView tvTenor = (TextView) AdBlockChecker.findRequiredView(R.id.tvTenor, view);
                                                            if (tvTenor != null) {
                                                                i = R.id.vAlbumBg;
                                                                // No cast is needed for the three View-typed lookups
                                                                // from here on; only a null result can stop them.
                                                                View vAlbumBg = AdBlockChecker.findRequiredView(R.id.vAlbumBg,
                                                                        view);
                                                                if (vAlbumBg != null) {
                                                                    i = R.id.vGallery;
                                                                    View vGallery = AdBlockChecker.findRequiredView(
                                                                            R.id.vGallery, view);
                                                                    if (vGallery != null) {
                                                                        i = R.id.vTenor;
                                                                        View vTenor = AdBlockChecker.findRequiredView(
                                                                                R.id.vTenor, view);
                                                                        // Every lookup succeeded, and only now is a binding
                                                                        // created, so a partly filled instance never exists.
                                                                        if (vTenor != null) {
                                                                            //noinspection ConstantConditions
                                                                            return new ActivityNewGalleryBinding(
                                                                                    (ConstraintLayout) view, adLayout,
                                                                                    btnBack, flFolderList, fragmentContainer,
                                                                                    fullScreenFragment, ivClose,
                                                                                    ivComplete, rvFolderList, tabGallery,
                                                                                    tabTenor, toolBar, tvGallery, tvSelectAlbum, tvTenor, vAlbumBg,
                                                                                    vGallery, vTenor);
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
        // Reached on any null lookup. The message names the resource held in i; in the example
        // above it ends in id/tabTenor.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With no parent, the root is neither attached nor given parent layout params.
     */
    public static ActivityNewGalleryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityNewGalleryBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater give the root the parent's
        // layout params without adding it.
        View root = layoutInflater.inflate(R.layout.activity_new_gallery,
                viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after the root is attached, so a missing ID throws with the root already added
        // to viewGroup.
        return bind(root);
    }
}
