/*
 * Declares the data-binding type for a gallery layout with album and gallery lists, album and
 * multi-select controls, and several tip and action texts, plus one layout variable, mM, of type
 * BaseGalleryViewModel. Subclasses implement setM, and getM returns whatever was last stored in
 * mM, which is null until something is set. Each static inflate and bind overload ends in a
 * ViewDataBinding helper called with layout resource id 2131558498. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.BaseGalleryViewModel;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivAlbum;

    @NonNull
    public final AppCompatImageView ivChoose;

    @NonNull
    public final LinearLayout layoutAlbum;

    @NonNull
    public final LinearLayout layoutMultiple;

    @NonNull
    public final TextView maxStickerCountTipBar;

    @NonNull
    public final RecyclerView rvAlbum;

    @NonNull
    public final RecyclerView rvGallery;

    /**
     * Protected so the subclass's setM can write it; getM reads it directly without any copy.
     */
    protected BaseGalleryViewModel mM;

    @NonNull
    public final TextView tvAccessToAllPhotos;

    @NonNull
    public final TextView tvMultiple;

    @NonNull
    public final TextView tvSelectMore;

    /**
     * The views are stored as passed. The argument order here must match the subclass's super
     * call, which passes views by bindings slot, so reordering one side mislabels fields.
     */
    public FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivAlbum, AppCompatImageView ivChoose, LinearLayout layoutAlbum,
            LinearLayout layoutMultiple, TextView maxStickerCountTipBar, RecyclerView rvAlbum,
            RecyclerView rvGallery, TextView tvAccessToAllPhotos, TextView tvMultiple,
            TextView tvSelectMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAlbum = ivAlbum;
        this.ivChoose = ivChoose;
        this.layoutAlbum = layoutAlbum;
        this.layoutMultiple = layoutMultiple;
        this.maxStickerCountTipBar = maxStickerCountTipBar;
        this.rvAlbum = rvAlbum;
        this.rvGallery = rvGallery;
        this.tvAccessToAllPhotos = tvAccessToAllPhotos;
        this.tvMultiple = tvMultiple;
        this.tvSelectMore = tvSelectMore;
    }

    @Nullable
    public BaseGalleryViewModel getM() {
        return this.mM;
    }

    /**
     * Abstract, so the subclass decides whether storing a model also schedules a rebind.
     */
    public abstract void setM(@Nullable BaseGalleryViewModel m);

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null root with attachToRoot false leaves the view detached.
        return inflateInternal(inflater, 2131558498, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If attachToRoot is true, the inflater adds the view to root as part of inflation.
        return inflateInternal(inflater, 2131558498, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the helper returning the binding registered for layout 2131558498.
        return (FragmentGalleryBinding) bind(bindingComponent, view, 2131558498);
    }
}
