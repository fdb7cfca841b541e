/*
 * Binds layout_snack_bar_synchronized_success: a RelativeLayout root holding one TextView under
 * the id tv_snack_bar. inflate builds the view tree and calls bind. bind finds the text view,
 * casts both views, and stops with a NullPointerException naming the id when the child is not
 * present, so no field of a finished binding is null.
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
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutSnackBarSynchronizedSuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvSnackBar;

    private LayoutSnackBarSynchronizedSuccessBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.tvSnackBar = textView;
    }

    @NonNull
    public static LayoutSnackBarSynchronizedSuccessBinding bind(@NonNull View view) {
        // A null result means tv_snack_bar is not in this tree. That case falls through to the
        // exception below.
        View findChildView = AdBlockChecker.findChildView(R.id.tv_snack_bar, view);
        if (findChildView != null) {
            // The cast of the root to RelativeLayout happens only here, after the child was found,
            // so a wrong root type surfaces as ClassCastException.
            return new LayoutSnackBarSynchronizedSuccessBinding((RelativeLayout) view, (TextView) findChildView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_snack_bar)));
    }

    @NonNull
    public static LayoutSnackBarSynchronizedSuccessBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutSnackBarSynchronizedSuccessBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout parameters only; the view is attached, if at all, by the
        // explicit addView that follows.
        View inflate = layoutInflater.inflate(R.layout.layout_snack_bar_synchronized_success, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, because addView is called
            // on it.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
