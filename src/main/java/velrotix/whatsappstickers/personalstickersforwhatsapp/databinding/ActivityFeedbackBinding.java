/*
 * Holds typed references to the eighteen child views of the feedback screen's layout, plus its
 * root. An instance comes either from inflating that layout or from binding a root that is already
 * inflated. Both inflate overloads end in bind, which looks up each child by resource ID in a
 * fixed order, stops at the first one that is missing and throws with that ID's resource name.
 * Only when all eighteen are found does bind call the private constructor, so every public field
 * of a built object is non-null. The references are final and never change afterwards.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Implementing ViewBinding lets callers reach the root through getRoot; beyond the final view
 * references, the object keeps no state.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * Filled from bind's first lookup, and this view's ID is also the starting value of bind's id
     * tracker.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatEditText etInput;
    @NonNull
    public final FrameLayout fullScreenFragmentForPreview;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivBg;
    @NonNull
    public final AppCompatImageView ivChoosePhoto;
    @NonNull
    public final LinearLayout llAddFile;
    @NonNull
    public final LinearLayout llDescription;
    /**
     * bind casts the view found under this ID to Space, so a view of another class there throws
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final Space margin;
    @NonNull
    public final RecyclerView rvPhoto;
    @NonNull
    public final RecyclerView rvType;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvInputNumber;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final AppCompatTextView tvSubmit;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvVersion;
    /**
     * Private and reachable only through getRoot; it is the exact view passed to bind, narrowed to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the constructor only copies references and does no lookup of its own.
     */
    private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText etInput, @NonNull FrameLayout fullScreenFragmentForPreview, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivChoosePhoto, @NonNull LinearLayout llAddFile, @NonNull LinearLayout llDescription, @NonNull Space margin, @NonNull RecyclerView rvPhoto, @NonNull RecyclerView rvType, @NonNull NestedScrollView scrollView, @NonNull TextView tvDescription, @NonNull TextView tvInputNumber, @NonNull TextView tvQuestion, @NonNull AppCompatTextView tvSubmit, @NonNull TextView tvType, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.etInput = etInput;
        this.fullScreenFragmentForPreview = fullScreenFragmentForPreview;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivChoosePhoto = ivChoosePhoto;
        this.llAddFile = llAddFile;
        this.llDescription = llDescription;
        this.margin = margin;
        this.rvPhoto = rvPhoto;
        this.rvType = rvType;
        this.scrollView = scrollView;
        this.tvDescription = tvDescription;
        this.tvInputNumber = tvInputNumber;
        this.tvQuestion = tvQuestion;
        this.tvSubmit = tvSubmit;
        this.tvType = tvType;
        this.tvVersion = tvVersion;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the view to hand to an activity or container; inflate only adds it to a parent
        // when attachToParent is true.
        return this.rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and false, so the root is not
        // attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root,
        // which bind needs, rather than the parent; parent is still passed so the root's layout
        // params are resolved against it.
        View root = inflater.inflate(2131558437, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, which adds root as the last child of
            // parent.
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing view throws while root is already in parent.
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup returns null it still names the view that
        // failed; for example, if the input field is absent, the chain stops at the second check
        // with id holding that field's ID.
        int id = 2131362068;
        // A null result from AdBlockChecker.findChildViewById, searched under rootView, is treated
        // as a missing view; a non-null result is cast to the field's declared class.
        ConstraintLayout contentLayout = (ConstraintLayout) AdBlockChecker.findChildViewById(2131362068, rootView);
        if (contentLayout != null) {
            id = 2131362150;
            AppCompatEditText etInput = (AppCompatEditText) AdBlockChecker.findChildViewById(2131362150, rootView);
            if (etInput != null) {
                id = 2131362192;
                FrameLayout fullScreenFragmentForPreview = (FrameLayout) AdBlockChecker.findChildViewById(2131362192, rootView);
                if (fullScreenFragmentForPreview != null) {
                    id = 2131362291;
                    AppCompatImageView ivBack = (AppCompatImageView) AdBlockChecker.findChildViewById(2131362291, rootView);
                    if (ivBack != null) {
                        id = 2131362295;
                        AppCompatImageView ivBg = (AppCompatImageView) AdBlockChecker.findChildViewById(2131362295, rootView);
                        if (ivBg != null) {
                            id = 2131362300;
                            AppCompatImageView ivChoosePhoto = (AppCompatImageView) AdBlockChecker.findChildViewById(2131362300, rootView);
                            if (ivChoosePhoto != null) {
                                id = 2131362421;
                                LinearLayout llAddFile = (LinearLayout) AdBlockChecker.findChildViewById(2131362421, rootView);
                                if (llAddFile != null) {
                                    id = 2131362432;
                                    LinearLayout llDescription = (LinearLayout) AdBlockChecker.findChildViewById(2131362432, rootView);
                                    if (llDescription != null) {
                                        id = 2131362457;
                                        Space margin = (Space) AdBlockChecker.findChildViewById(2131362457, rootView);
                                        if (margin != null) {
                                            id = 2131362650;
                                            RecyclerView rvPhoto = (RecyclerView) AdBlockChecker.findChildViewById(2131362650, rootView);
                                            if (rvPhoto != null) {
                                                id = 2131362657;
                                                RecyclerView rvType = (RecyclerView) AdBlockChecker.findChildViewById(2131362657, rootView);
                                                if (rvType != null) {
                                                    id = 2131362667;
                                                    NestedScrollView scrollView = (NestedScrollView) AdBlockChecker.findChildViewById(2131362667, rootView);
                                                    if (scrollView != null) {
                                                        id = 2131362891;
                                                        TextView tvDescription = (TextView) AdBlockChecker.findChildViewById(2131362891, rootView);
                                                        if (tvDescription != null) {
                                                            id = 2131362902;
                                                            TextView tvInputNumber = (TextView) AdBlockChecker.findChildViewById(2131362902, rootView);
                                                            if (tvInputNumber != null) {
                                                                id = 2131362927;
                                                                TextView tvQuestion = (TextView) AdBlockChecker.findChildViewById(2131362927, rootView);
                                                                if (tvQuestion != null) {
                                                                    id = 2131362959;
                                                                    AppCompatTextView tvSubmit = (AppCompatTextView) AdBlockChecker.findChildViewById(2131362959, rootView);
                                                                    if (tvSubmit != null) {
                                                                        id = 2131362972;
                                                                        TextView tvType = (TextView) AdBlockChecker.findChildViewById(2131362972, rootView);
                                                                        if (tvType != null) {
                                                                            id = 2131362973;
                                                                            TextView tvVersion = (TextView) AdBlockChecker.findChildViewById(2131362973, rootView);
                                                                            if (tvVersion != null) {
                                                                                // Reached only if all eighteen checks passed;
                                                                                // rootView is cast to ConstraintLayout here, so a
                                                                                // root of another class fails with
                                                                                // ClassCastException instead.
                                                                                return new ActivityFeedbackBinding((ConstraintLayout) rootView, contentLayout, etInput, fullScreenFragmentForPreview, ivBack, ivBg, ivChoosePhoto, llAddFile, llDescription, margin, rvPhoto, rvType, scrollView, tvDescription, tvInputNumber, tvQuestion, tvSubmit, tvType, tvVersion);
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
        // Every failed check falls through to here; getResourceName turns the last assigned id
        // into its resource name for the message, and itself throws Resources.NotFoundException if
        // the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the resource name, so
        // callers who handle this case must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
