/*
 * Wraps the layout_menu_item view, whose root is a FrameLayout with no child views bound, so the
 * binding holds only that root. Both inflate overloads end in bind, and bind can also be called
 * directly on a view that already exists.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutMenuItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutMenuItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutMenuItemBinding bind(@NonNull View view) {
        // A null view fails here with the message "rootView". A view that is not a FrameLayout
        // fails the cast with ClassCastException instead.
        if (view != null) {
            return new LayoutMenuItemBinding((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutMenuItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMenuItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is left to the next step.
        View inflate = layoutInflater.inflate(R.layout.layout_menu_item, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, because addView is called
            // on it.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
