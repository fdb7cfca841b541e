/*
 * Abstract data-binding holder for the item_gallery layout. It exposes the photo view, two
 * AppCompatImageViews, a duration TextView and the tvSelected text view, together with the bound
 * PhotoModel. Applying the model is left to a subclass through setM. Each static bind or inflate
 * overload resolves through ViewDataBinding with R.layout.item_gallery, uses a null binding
 * component when none is passed, and casts the result.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import app.model.PhotoModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.view.ResizableImageView;

public abstract class ItemGalleryBinding extends ViewDataBinding {
    public final AppCompatImageView ivGallerySelect;
    public final ResizableImageView ivPhoto;
    public final AppCompatImageView ivSelected;
    /**
     * Holds the model last given to setM; getM returns it to callers.
     */
    protected PhotoModel mM;
    public final TextView tvDuration;
    public final AppCompatTextView tvSelected;

    /**
     * The two AppCompatImageView parameters are assigned by position, first to ivGallerySelect and
     * then to ivSelected, so callers must keep that order.
     */
    public ItemGalleryBinding(Object bindingComponent, View view, int intValue, AppCompatImageView appCompatImageView, ResizableImageView resizableImageView, AppCompatImageView selectedImageView, TextView textView, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, intValue);
        this.ivGallerySelect = appCompatImageView;
        this.ivPhoto = resizableImageView;
        this.ivSelected = selectedImageView;
        this.tvDuration = textView;
        this.tvSelected = appCompatTextView;
    }

    public static ItemGalleryBinding bind(View view) {
        // Touching DataBindingUtil makes sure the binding utilities are initialised.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ItemGalleryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public abstract void setM(PhotoModel photoModel);

    public PhotoModel getM() {
        return this.mM;
    }

    @Deprecated
    public static ItemGalleryBinding bind(View view, Object obj) {
        // obj is the binding component; the single-argument bind passes null here after touching
        // DataBindingUtil.
        return (ItemGalleryBinding) ViewDataBinding.bind(obj, view, R.layout.item_gallery);
    }

    @Deprecated
    public static ItemGalleryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemGalleryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_gallery, viewGroup, z, obj);
    }

    /**
     * Inflates without a parent through the deprecated overload, with a null component, so the
     * root is not attached anywhere.
     */
    public static ItemGalleryBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemGalleryBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ItemGalleryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_gallery, null, false, obj);
    }
}
