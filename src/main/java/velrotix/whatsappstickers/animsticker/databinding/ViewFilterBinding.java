/*
 * View binding for the view_filter layout, whose root view is itself the RecyclerView exposed as
 * rvFilter. inflate builds the tree and can add it to a parent, then bind wraps the root without
 * searching for any child.
 */
package velrotix.whatsappstickers.animsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.animsticker.R;

public final class ViewFilterBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvFilter;

    /**
     * rootView and rvFilter receive the same object, because the layout's root is the list itself.
     */
    private ViewFilterBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvFilter) {
        this.rootView = rootView;
        this.rvFilter = rvFilter;
    }

    @NonNull
    public static ViewFilterBinding bind(@NonNull View view) {
        // A null view fails here with the message "rootView"; a root that is not a RecyclerView
        // throws ClassCastException at the cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView rvFilter = (RecyclerView) view;

        return new ViewFilterBinding((RecyclerView) view, rvFilter);
    }

    @NonNull
    public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent supply layout params without attaching; attachToParent
        // true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
}
