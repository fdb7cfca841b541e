/*
 * Binds layout_snack_bar_add_success: a RelativeLayout root holding one TextView under the id
 * tv_snack_bar. inflate builds the tree and passes it to bind. bind looks up that single child and
 * stops with a NullPointerException if it is absent, so the text field of a finished binding is
 * never null.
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

public final class LayoutSnackBarAddSuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvSnackBar;

    private LayoutSnackBarAddSuccessBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.tvSnackBar = textView;
    }

    @NonNull
    public static LayoutSnackBarAddSuccessBinding bind(@NonNull View view) {
        // A null result from the lookup helper is treated as the child being absent from this view
        // tree.
        View findChildView = AdBlockChecker.findChildView(R.id.tv_snack_bar, view);
        if (findChildView != null) {
            // The root is cast only after the child is found, so a root that is not a
            // RelativeLayout fails here with ClassCastException.
            return new LayoutSnackBarAddSuccessBinding((RelativeLayout) view, (TextView) findChildView);
        }
        // The message carries the full resource name of tv_snack_bar, which makes a mismatched
        // layout easy to spot.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_snack_bar)));
    }

    @NonNull
    public static LayoutSnackBarAddSuccessBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutSnackBarAddSuccessBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching is done by hand so both cases run
        // through bind.
        View inflate = layoutInflater.inflate(R.layout.layout_snack_bar_add_success, viewGroup, false);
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
