/*
 * Declares the data-binding type for a layout with cancel and retry text buttons, a close image
 * and an error image, and two message texts, and leaves all rebinding logic to a subclass. Every
 * static inflate and bind overload ends in a ViewDataBinding helper called with the same layout
 * resource id, 2131558497. The overloads without a binding component fill in
 * DataBindingUtil.getDefaultComponent(). The concrete class of the returned object is chosen by
 * the data-binding machinery from that layout id, so callers rely only on this abstract type.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentErrorBottomBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnRetry;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final TextView tvErrorMessage;

    @NonNull
    public final TextView tvMessageTip;

    /**
     * Called by subclasses. _bindingComponent, _root and _localFieldCount go straight to
     * ViewDataBinding, and the six views are stored as given, with no null checks here.
     */
    public FragmentErrorBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnCancel, TextView btnRetry, AppCompatImageView ivClose, ImageView ivError,
            TextView tvErrorMessage, TextView tvMessageTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnRetry = btnRetry;
        this.ivClose = ivClose;
        this.ivError = ivError;
        this.tvErrorMessage = tvErrorMessage;
        this.tvMessageTip = tvMessageTip;
    }

    @NonNull
    public static FragmentErrorBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is null unless one was registered through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentErrorBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null root with attachToRoot false leaves the inflated view detached from any parent.
        return inflateInternal(inflater, 2131558497, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentErrorBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentErrorBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, 2131558497, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentErrorBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentErrorBottomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the helper returning the binding for layout 2131558497; a view from a
        // different layout does not produce this type.
        return (FragmentErrorBottomBinding) bind(bindingComponent, view, 2131558497);
    }
}
