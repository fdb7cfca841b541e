/*
 * View binding for the item_function layout: a FrameLayout root holding an AppCompatButton with id
 * btn_enter. bind looks that button up under the given view and throws a NullPointerException
 * naming the resource if it is absent; inflate builds the tree, can add it to a parent, then binds
 * it.
 */
package velrotix.whatsappstickers.animsticker.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.animsticker.R;

public final class ItemFunctionBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatButton btnEnter;

    private ItemFunctionBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnEnter) {
        this.rootView = rootView;
        this.btnEnter = btnEnter;
    }

    @NonNull
    public static ItemFunctionBinding bind(@NonNull View view) {

        // The button is found through AdBlockChecker.findChildViewById; null means the view has no
        // btn_enter, and the message carries the full resource name from getResourceName.
        AppCompatButton btnEnter = (AppCompatButton) AdBlockChecker.findChildViewById(R.id.btn_enter, view);
        if (btnEnter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_enter)));
        }

        // The root must be a FrameLayout; any other root type throws ClassCastException here.
        return new ItemFunctionBinding((FrameLayout) view, btnEnter);
    }

    @NonNull
    public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still applies parent's layout params to the root; the optional
        // addView follows, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_function, parent, false);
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
