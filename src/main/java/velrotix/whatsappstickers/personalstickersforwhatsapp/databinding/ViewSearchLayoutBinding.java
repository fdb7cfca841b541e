/*
 * Declares the binding for the search layout resource and exposes its text field and two image
 * views as public fields. Every static bind and inflate method ends in ViewDataBinding with
 * R.layout.view_search_layout and casts the result to this type. The overloads without a component
 * argument pass null as the component.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public abstract class ViewSearchLayoutBinding extends ViewDataBinding {
    public final AppCompatEditText etSearch;
    public final AppCompatImageView ivClear;
    public final AppCompatImageView ivSearch;

    /**
     * The two image views arrive in clear-then-search order. The subclass constructor picks them
     * from its mapped view array in that order, so any reordering here must be matched there.
     */
    public ViewSearchLayoutBinding(Object obj, View view, int i, AppCompatEditText appCompatEditText, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        super(obj, view, i);
        this.etSearch = appCompatEditText;
        this.ivClear = appCompatImageView;
        this.ivSearch = appCompatImageView2;
    }

    @Deprecated
    public static ViewSearchLayoutBinding bind(View view, Object obj) {
        return (ViewSearchLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.view_search_layout);
    }

    public static ViewSearchLayoutBinding bind(View view) {
        // The default component returned here is discarded, and null is passed on instead.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewSearchLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ViewSearchLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_search_layout, viewGroup, z, obj);
    }

    public static ViewSearchLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static ViewSearchLayoutBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // With a null second argument, this call resolves to the deprecated Object overload, so
        // the layout is inflated with no parent and is not attached.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ViewSearchLayoutBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ViewSearchLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_search_layout, null, false, obj);
    }
}
