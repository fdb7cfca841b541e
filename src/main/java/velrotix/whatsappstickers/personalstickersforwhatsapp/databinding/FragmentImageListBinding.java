/*
 * Keeps typed references to the fragment_image_list root, a list view and a nested binding for an
 * included empty-state view. inflate builds the layout and calls bind, which checks both ids in
 * order and throws a NullPointerException naming whichever is missing first.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class FragmentImageListBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Wraps the view found under error_no_data. Its own children are resolved by
     * LayoutEmptyNoDataBinding.bind, not by this class.
     */
    public final LayoutEmptyNoDataBinding errorNoData;
    public final RecyclerView rvImage;

    private FragmentImageListBinding(FrameLayout rootView, LayoutEmptyNoDataBinding errorNoData, RecyclerView rvImage) {
        this.rootView = rootView;
        this.errorNoData = errorNoData;
        this.rvImage = rvImage;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentImageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentImageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_image_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentImageListBinding bind(View view) {
        int id = R.id.error_no_data;
        View errorNoData = AdBlockChecker.findChildViewById(R.id.error_no_data, view);
        if (errorNoData != null) {
            LayoutEmptyNoDataBinding bindError = LayoutEmptyNoDataBinding.bind(errorNoData);
            // id2 is copied into id only when rv_image is missing. The exception then names
            // rv_image in that case, and error_no_data when the first lookup fails.
            int id2 = R.id.rv_image;
            RecyclerView rvImage = (RecyclerView) AdBlockChecker.findChildViewById(R.id.rv_image, view);
            if (rvImage != null) {
                return new FragmentImageListBinding((FrameLayout) view, bindError, rvImage);
            }
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
