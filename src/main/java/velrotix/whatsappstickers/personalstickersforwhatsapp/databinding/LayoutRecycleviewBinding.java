/*
 * Binds layout_recycleview, whose root is itself a RecyclerView. For that reason the binding's
 * content field and its root are the same object. bind only checks the view for null and casts it;
 * there are no child lookups that could fail.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutRecycleviewBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    private final RecyclerView rootView;

    private LayoutRecycleviewBinding(@NonNull RecyclerView recycleView, @NonNull RecyclerView recycleView2) {
        this.rootView = recycleView;
        this.rvContent = recycleView2;
    }

    @NonNull
    public static LayoutRecycleviewBinding bind(@NonNull View view) {
        if (view != null) {
            RecyclerView recycleView = (RecyclerView) view;
            // The same instance fills both constructor parameters, so anything done to rvContent
            // is done to the root returned by getRoot.
            return new LayoutRecycleviewBinding(recycleView, recycleView);
        }
        // Only a null view reaches here. A view of another type fails earlier, at the cast, with
        // ClassCastException.
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutRecycleviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutRecycleviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching, if asked for, happens by
        // hand on the next lines.
        View inflate = layoutInflater.inflate(R.layout.layout_recycleview, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, because addView is called
            // on it.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public RecyclerView getRoot() {
        return this.rootView;
    }
}
