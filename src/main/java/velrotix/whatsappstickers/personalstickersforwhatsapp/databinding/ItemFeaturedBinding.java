/*
 * Abstract data-binding holder for the item_featured layout. It keeps public references to a
 * CardView and a ResizableImageView, plus the bound MergeImage variable. Applying that variable to
 * the views is left to a subclass through setM. Each static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.item_featured, passes a null binding
 * component when none is given, and casts the result to this type.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage;
import velrotix.whatsappstickers.personalstickersforwhatsapp.view.ResizableImageView;

public abstract class ItemFeaturedBinding extends ViewDataBinding {
    public final CardView flLottie;
    public final ResizableImageView ivPhoto;
    /**
     * Holds the value last handed to setM; getM reads it back, and the subclass reads it when it
     * applies bindings.
     */
    protected MergeImage mM;

    /**
     * intValue goes to ViewDataBinding as its count of observed local fields; the two views come
     * from a layout the caller has already mapped.
     */
    public ItemFeaturedBinding(Object bindingComponent, View view, int intValue, CardView cardView, ResizableImageView resizableImageView) {
        super(bindingComponent, view, intValue);
        this.flLottie = cardView;
        this.ivPhoto = resizableImageView;
    }

    public static ItemFeaturedBinding bind(View view) {
        // Touching DataBindingUtil makes sure the binding utilities are initialised.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * When z is true the inflated layout is attached to viewGroup, with the same meaning as the
     * attach flag of LayoutInflater.inflate.
     */
    public static ItemFeaturedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public abstract void setM(MergeImage mergeImage);

    public MergeImage getM() {
        return this.mM;
    }

    @Deprecated
    public static ItemFeaturedBinding bind(View view, Object obj) {
        return (ItemFeaturedBinding) ViewDataBinding.bind(obj, view, R.layout.item_featured);
    }

    @Deprecated
    public static ItemFeaturedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemFeaturedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_featured, viewGroup, z, obj);
    }

    public static ItemFeaturedBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemFeaturedBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ItemFeaturedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_featured, null, false, obj);
    }
}
