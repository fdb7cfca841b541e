/*
 * Declares the data-binding contract for the gallery screen: typed fields for sixteen views, plus
 * a BaseGalleryViewModel variable kept in mM and read back with getM. The class is abstract and
 * leaves setM to the concrete binding, which stores the model and schedules a rebind. Every static
 * inflate and bind overload passes the same layout resource to ViewDataBinding, which builds the
 * generated instance, and the result is cast to this type.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.BaseGalleryViewModel;

public abstract class ActivityGalleryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final TextView btnAlbum;
    @NonNull
    public final AppCompatImageView btnBack;
    @NonNull
    public final FrameLayout fullScreenFragment;
    @NonNull
    public final AppCompatImageView ivArrow;
    @NonNull
    public final AppCompatImageView ivChoose;
    @NonNull
    public final AppCompatImageView ivComplete;
    @NonNull
    public final FrameLayout layoutMiddle;
    @NonNull
    public final LinearLayout layoutMultiple;
    @NonNull
    public final PageRefreshLayout pageGallery;
    @NonNull
    public final RecyclerView rvFolderList;
    @NonNull
    public final RecyclerView rvGallery;
    @NonNull
    public final ConstraintLayout toolBar;
    @NonNull
    public final TextView tvAccessToAllPhotos;
    @NonNull
    public final TextView tvMultiple;
    @NonNull
    public final TextView tvSelectMore;
    /**
     * Bound view model; protected so the subclass's setM can assign it, and null until setM is
     * called.
     */
    protected BaseGalleryViewModel mM;

    /**
     * The concrete subclass stores the model, marks it dirty and requests a rebind; a null model
     * leaves both observable lookups null on the next bind.
     */
    public abstract void setM(@Nullable BaseGalleryViewModel baseGalleryViewModel);

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
     * already looked up, so this constructor only stores them.
     */
    public ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLayout, TextView btnAlbum, AppCompatImageView btnBack, FrameLayout fullScreenFragment, AppCompatImageView ivArrow, AppCompatImageView ivChoose, AppCompatImageView ivComplete, FrameLayout layoutMiddle, LinearLayout layoutMultiple, PageRefreshLayout pageGallery, RecyclerView rvFolderList, RecyclerView rvGallery, ConstraintLayout toolBar, TextView tvAccessToAllPhotos, TextView tvMultiple, TextView tvSelectMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.btnAlbum = btnAlbum;
        this.btnBack = btnBack;
        this.fullScreenFragment = fullScreenFragment;
        this.ivArrow = ivArrow;
        this.ivChoose = ivChoose;
        this.ivComplete = ivComplete;
        this.layoutMiddle = layoutMiddle;
        this.layoutMultiple = layoutMultiple;
        this.pageGallery = pageGallery;
        this.rvFolderList = rvFolderList;
        this.rvGallery = rvGallery;
        this.toolBar = toolBar;
        this.tvAccessToAllPhotos = tvAccessToAllPhotos;
        this.tvMultiple = tvMultiple;
        this.tvSelectMore = tvSelectMore;
    }

    @Nullable
    public BaseGalleryViewModel getM() {
        return this.mM;
    }

    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument form with a null component, so the default
        // binding component is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates the generated binding registered for it;
        // the cast relies on that class extending this one.
        return (ActivityGalleryBinding) ViewDataBinding.inflateInternal(inflater, 2131558438, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityGalleryBinding) ViewDataBinding.inflateInternal(inflater, 2131558438, null, false, component);
    }

    public static ActivityGalleryBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityGalleryBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID here must match the one used by the inflate overloads, so views from this
        // layout are bound to the same generated class.
        return (ActivityGalleryBinding) ViewDataBinding.bind(component, view, 2131558438);
    }
}
