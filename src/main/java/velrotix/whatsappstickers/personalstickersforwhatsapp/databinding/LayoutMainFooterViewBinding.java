/*
 * Binds layout_main_footer_view, a LinearLayout root holding the btSubmit and tvWant text views,
 * to typed fields. bind checks both children and throws if either is missing; the inflate
 * overloads inflate the layout and pass its root to bind.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutMainFooterViewBinding implements ViewBinding {

    @NonNull
    public final TextView btSubmit;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvWant;

    private LayoutMainFooterViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btSubmit, @NonNull TextView tvWant) {
        this.rootView = rootView;
        this.btSubmit = btSubmit;
        this.tvWant = tvWant;
    }

    @NonNull
    public static LayoutMainFooterViewBinding bind(@NonNull View view) {
        // btSubmit is checked before tvWant; id is moved to R.id.tvWant only after btSubmit was
        // found, so the message names whichever came back null first.
        int id = R.id.btSubmit;
        TextView btSubmit = (TextView) AdBlockChecker.findChildViewById(R.id.btSubmit, view);
        if (btSubmit != null) {
            id = R.id.tvWant;
            TextView tvWant = (TextView) AdBlockChecker.findChildViewById(R.id.tvWant, view);
            if (tvWant != null) {
                // The root is cast to LinearLayout only once both children exist.
                return new LayoutMainFooterViewBinding((LinearLayout) view, btSubmit, tvWant);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutMainFooterViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMainFooterViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root for bind.
        View root = layoutInflater.inflate(R.layout.layout_main_footer_view, viewGroup, false);
        if (attachToParent) {
            // attachToParent true requires a non-null viewGroup, or this throws.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
