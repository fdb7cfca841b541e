/*
 * Wraps a layout whose root is a single AppCompatTextView, so the root and the one text field are
 * the same object and no child lookup takes place.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FbItemRcvReasonTypeBinding implements ViewBinding {
    private final AppCompatTextView rootView;
    public final AppCompatTextView tvType;

    private FbItemRcvReasonTypeBinding(AppCompatTextView rootView, AppCompatTextView tvType) {
        this.rootView = rootView;
        this.tvType = tvType;
    }

    public static FbItemRcvReasonTypeBinding bind(View view) {
        // No child lookup can fail here, and casting null succeeds, so without this check a null
        // view would give a binding whose fields are both null.
        if ((view == null)) {
            throw new NullPointerException("rootView");
        } else {
            // The one view fills both roles, so getRoot and tvType return the same text view.
            return new FbItemRcvReasonTypeBinding((AppCompatTextView) view, (AppCompatTextView) view);
        }
    }

    public static FbItemRcvReasonTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FbItemRcvReasonTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558491, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }
}
