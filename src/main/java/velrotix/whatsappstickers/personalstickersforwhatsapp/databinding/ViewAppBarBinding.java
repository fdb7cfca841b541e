/*
 * Binds the view_app_bar layout to a holder with its ConstraintLayout root and six children: an
 * AnimCircleView, back and selected AppCompatImageViews, a RelativeLayout toolbar, and create and
 * title TextViews. inflate creates the layout and passes its root to bind. bind finds the six
 * children by id in declaration order and builds the holder only when all six are present;
 * otherwise it throws, naming the first missing id.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.AnimCircleView;

public final class ViewAppBarBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts its argument to ConstraintLayout, so another root type fails
     * with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AnimCircleView circleView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSelected;

    /**
     * Looked up by id as its own child, separate from the ConstraintLayout root.
     */
    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvCreate;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, taking the six children in the order bind looks them up.
     */
    private ViewAppBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull AnimCircleView circleView, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivSelected, @NonNull RelativeLayout toolbar,
            @NonNull TextView tvCreate, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.circleView = circleView;
        this.ivBack = ivBack;
        this.ivSelected = ivSelected;
        this.toolbar = toolbar;
        this.tvCreate = tvCreate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached form: null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false; the conditional addView attaches it, and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_app_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAppBarBinding bind(@NonNull View rootView) {
        int id;
        // Order is circle_view, ivBack, ivSelected, toolbar, tvCreate, tvTitle; for example, a
        // missing toolbar leaves id at toolbar and skips the tvCreate and tvTitle lookups.
        missingId: {
            id = R.id.circle_view;
            AnimCircleView circleView = (AnimCircleView) AdBlockChecker.findChildViewById(id, rootView);
            if (circleView == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            AppCompatImageView ivSelected = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = (RelativeLayout) AdBlockChecker.findChildViewById(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCreate;
            TextView tvCreate = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (tvCreate == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six children are non-null; the root cast happens here, after
            // the child checks.
            return new ViewAppBarBinding((ConstraintLayout) rootView, circleView, ivBack, ivSelected,
                    toolbar, tvCreate, tvTitle);
        }
        // Only after a break; getResourceName converts the saved id into the name shown in the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
