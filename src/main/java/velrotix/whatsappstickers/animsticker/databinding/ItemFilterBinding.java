/*
 * View binding for the item_filter layout: a FrameLayout root holding an AppCompatTextView with id
 * tv_name. bind looks that child up under the given view and stops with a NullPointerException
 * naming the resource if it is absent; inflate creates the tree, can add it to a parent, then
 * binds it.
 */
package velrotix.whatsappstickers.animsticker.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.animsticker.R;

public final class ItemFilterBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView tvName;

    private ItemFilterBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemFilterBinding bind(@NonNull View view) {

        // The child is found through AdBlockChecker.findChildViewById; a null result means the
        // view has no tv_name, and the message then carries the full resource name from
        // getResourceName.
        AppCompatTextView tvName = (AppCompatTextView) AdBlockChecker.findChildViewById(R.id.tv_name, view);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_name)));
        }

        // The root must be a FrameLayout; any other root type throws ClassCastException here.
        return new ItemFilterBinding((FrameLayout) view, tvName);
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps parent's layout params for the root; attaching, when asked,
        // happens afterwards, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
