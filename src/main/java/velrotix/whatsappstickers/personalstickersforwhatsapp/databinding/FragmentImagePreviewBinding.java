/*
 * Keeps a typed reference to the one RecyclerView in the fragment_image_preview layout, beside its
 * root. inflate builds the layout and calls bind, which needs that single child and throws a
 * NullPointerException naming photo_recyclerview when it is absent.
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

public final class FragmentImagePreviewBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RecyclerView photoRecyclerview;

    private FragmentImagePreviewBinding(FrameLayout rootView, RecyclerView photoRecyclerview) {
        this.rootView = rootView;
        this.photoRecyclerview = photoRecyclerview;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentImagePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params. Attaching stays false here and is done by
        // addView below, so attachToParent true with a null parent throws.
        View view = inflater.inflate(R.layout.fragment_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentImagePreviewBinding bind(View view) {
        RecyclerView photoRecyclerview = (RecyclerView) AdBlockChecker.findChildViewById(R.id.photo_recyclerview, view);
        if (photoRecyclerview != null) {
            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new FragmentImagePreviewBinding((FrameLayout) view, photoRecyclerview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.photo_recyclerview)));
    }
}
