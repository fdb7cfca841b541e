/*
 * Binds layout_snack_bar_sticker_too_more: a RelativeLayout root holding one TextView, looked up
 * under the id tv_snack_bar. Both inflate overloads build the tree and call bind. bind stops with
 * a NullPointerException naming that id if the child is missing, so a returned binding always has
 * both fields set.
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

public final class LayoutSnackBarStickerTooMoreBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvSnackBar;

    private LayoutSnackBarStickerTooMoreBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.tvSnackBar = textView;
    }

    @NonNull
    public static LayoutSnackBarStickerTooMoreBinding bind(@NonNull View view) {
        // The child is looked up by the shared id tv_snack_bar. Any layout that uses that id for a
        // view castable to TextView would bind the same way.
        View findChildView = AdBlockChecker.findChildView(R.id.tv_snack_bar, view);
        if (findChildView != null) {
            // The root is cast after the lookup succeeds. A non-RelativeLayout root throws
            // ClassCastException rather than the missing-view error.
            return new LayoutSnackBarStickerTooMoreBinding((RelativeLayout) view, (TextView) findChildView);
        }
        // Reached only when the lookup returned null. The message ends with the full resource name
        // of tv_snack_bar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_snack_bar)));
    }

    @NonNull
    public static LayoutSnackBarStickerTooMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutSnackBarStickerTooMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root parent-derived layout
        // parameters.
        View inflate = layoutInflater.inflate(R.layout.layout_snack_bar_sticker_too_more, viewGroup, false);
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
