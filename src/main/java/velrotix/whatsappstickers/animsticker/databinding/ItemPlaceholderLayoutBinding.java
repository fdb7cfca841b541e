/*
 * View binding for the item_placeholder_layout layout, which exposes only its LinearLayout root
 * and no child views. inflate builds the tree and can add it to a parent, and bind wraps the root
 * after checking it for null.
 */
package velrotix.whatsappstickers.animsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.animsticker.R;

public final class ItemPlaceholderLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ItemPlaceholderLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemPlaceholderLayoutBinding bind(@NonNull View view) {
        // A null view fails here with the message "rootView"; a root that is not a LinearLayout
        // throws ClassCastException at the cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemPlaceholderLayoutBinding((LinearLayout) view);
    }

    @NonNull
    public static ItemPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent supply layout params without attaching; attachToParent
        // true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_placeholder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
