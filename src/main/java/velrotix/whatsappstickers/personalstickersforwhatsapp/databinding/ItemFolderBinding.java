/*
 * Abstract data-binding holder for the item_folder layout. It exposes a folder icon, a selection
 * ImageView and two TextViews for the count and the name, plus the bound PhotoFolder. Subclasses
 * implement setM to apply the folder to the views. Each static bind and inflate overload resolves
 * through ViewDataBinding with R.layout.item_folder, uses a null binding component unless one is
 * passed, and casts the result.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import app.repository.PhotoFolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public abstract class ItemFolderBinding extends ViewDataBinding {
    public final ImageFilterView icon;
    public final ImageView ivFolderSelected;
    /**
     * Holds the folder last given to setM; getM returns it and executeBindings reads it.
     */
    protected PhotoFolder mM;
    public final TextView tvFolderCount;
    public final TextView tvFolderName;

    /**
     * The last two parameters come in count-then-name order, so passing them the other way round
     * would swap the count and name views.
     */
    public ItemFolderBinding(Object bindingComponent, View view, int intValue, ImageFilterView imageFilterView, ImageView imageView, TextView textView, TextView nameTextView) {
        super(bindingComponent, view, intValue);
        this.icon = imageFilterView;
        this.ivFolderSelected = imageView;
        this.tvFolderCount = textView;
        this.tvFolderName = nameTextView;
    }

    public static ItemFolderBinding bind(View view) {
        // Touching DataBindingUtil makes sure the binding utilities are initialised.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ItemFolderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public abstract void setM(PhotoFolder photoFolder);

    public PhotoFolder getM() {
        return this.mM;
    }

    @Deprecated
    public static ItemFolderBinding bind(View view, Object obj) {
        return (ItemFolderBinding) ViewDataBinding.bind(obj, view, R.layout.item_folder);
    }

    @Deprecated
    public static ItemFolderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemFolderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_folder, viewGroup, z, obj);
    }

    /**
     * With no parent, the layout is inflated detached and gets no layout params from a container.
     */
    public static ItemFolderBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemFolderBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ItemFolderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_folder, null, false, obj);
    }
}
