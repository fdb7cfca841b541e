/*
 * Declares the data-binding holder for the item_tag layout: four typed child views plus one
 * variable, mM, holding the CategoriesTag the row displays. The static inflate and bind methods
 * delegate to ViewDataBinding, which builds the concrete subclass and fills these fields; setM is
 * left abstract so that subclass can record the change and schedule a rebind. The overloads
 * without a component argument first call DataBindingUtil.getDefaultComponent and then pass a null
 * component to their deprecated counterparts.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.CategoriesTag;

public abstract class ItemTagBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CardView flLottie;
    @NonNull
    public final ImageFilterView ivPhoto;
    @NonNull
    public final TextView tvTag;
    /**
     * Last value passed to setM; read by getM and by the subclass when it updates the views. Null
     * until setM is called.
     */
    protected CategoriesTag mM;

    /**
     * The subclass passes 0 for _localFieldCount, in line with its onFieldChange, which handles no
     * field id.
     */
    public ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, CardView flLottie, ImageFilterView ivPhoto, TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.flLottie = flLottie;
        this.ivPhoto = ivPhoto;
        this.tvTag = tvTag;
    }

    public abstract void setM(@Nullable CategoriesTag m);

    @Nullable
    public CategoriesTag getM() {
        return mM;
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        // touching the mapper loads its class before inflating
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the row is inflated detached; inflateInternal selects
        // the binding class for R.layout.item_tag.
        return ViewDataBinding.<ItemTagBinding>inflateInternal(inflater, R.layout.item_tag, null, false, component);
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot) {
        // touching the mapper loads its class before inflating
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<ItemTagBinding>inflateInternal(inflater, R.layout.item_tag, root, attachToRoot, component);
    }

    public static ItemTagBinding bind(@NonNull View view) {
        // touching the mapper loads its class before binding
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemTagBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses ViewDataBinding's static bind with the layout id; the cast depends on that id
        // resolving to an ItemTagBinding subclass.
        return (ItemTagBinding)bind(component, view, R.layout.item_tag);
    }
}
