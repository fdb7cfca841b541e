/*
 * View binding for the activity_main layout, whose root view is itself the RecyclerView exposed as
 * rvFunction. inflate builds the view tree and can add it to a parent, then bind wraps the root
 * without searching for any child.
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

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvFunction;

    /**
     * rootView and rvFunction receive the same object, because the layout's root is the list
     * itself.
     */
    private ActivityMainBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvFunction) {
        this.rootView = rootView;
        this.rvFunction = rvFunction;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // A null view fails here with the message "rootView"; a root that is not a RecyclerView
        // fails later at the cast with ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView rvFunction = (RecyclerView) view;

        return new ActivityMainBinding((RecyclerView) view, rvFunction);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets parent supply layout params for the root, and the returned root
        // stays the inflated view rather than the parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // attachToParent true needs a non-null parent; the one-argument inflate passes null and
        // false, so it never attaches.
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
