/*
 * Abstract data-binding class for the item_autocomplete layout, holding the tag icon and tag text
 * views and the SearchItem variable mM. How setM refreshes the views is left to a subclass such as
 * ItemAutocompleteBindingImpl. The static inflate and bind methods go through ViewDataBinding,
 * which produces that subclass for R.layout.item_autocomplete. The overloads without a component
 * argument call the deprecated ones that take it, passing null.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.SearchItem;

public abstract class ItemAutocompleteBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final TextView tvTag;

    /**
     * The bound SearchItem, kept protected so the subclass's setM can store it and getM can read
     * it; it is null until setM is called.
     */
    protected SearchItem mM;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the layout tracks;
     * ItemAutocompleteBindingImpl passes 0.
     */
    public ItemAutocompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ImageView ivTag, @NonNull TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTag = ivTag;
        this.tvTag = tvTag;
    }

    /**
     * Implementations store the item and schedule a rebind so that the tag text follows it.
     */
    public abstract void setM(@Nullable SearchItem searchItem);

    @Nullable
    public SearchItem getM() {
        return mM;
    }

    @NonNull
    public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // loads the data binding mapper before inflating
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component.
        return inflate(inflater, parent, attachToParent, null);
    }

    public static ItemAutocompleteBinding inflate(LayoutInflater inflater) {
        // loads the data binding mapper before inflating
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ItemAutocompleteBinding bind(View root) {
        // loads the data binding mapper before binding
        DataBindingUtil.getDefaultComponent();
        return bind(root, null);
    }

    @Deprecated
    public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_autocomplete and returns the binding created for
        // it; attachToParent has the same meaning as in LayoutInflater.
        return ViewDataBinding.<ItemAutocompleteBinding>inflateInternal(inflater, R.layout.item_autocomplete, parent,
                attachToParent, component);
    }

    @Deprecated
    public static ItemAutocompleteBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemAutocompleteBinding>inflateInternal(inflater, R.layout.item_autocomplete, null,
                false, component);
    }

    @Deprecated
    public static ItemAutocompleteBinding bind(View root, Object component) {
        // The cast is needed because ViewDataBinding.bind returns the base binding type for the
        // layout id.
        return (ItemAutocompleteBinding) ViewDataBinding.bind(component, root, R.layout.item_autocomplete);
    }
}
