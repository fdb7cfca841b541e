/*
 * Concrete gallery binding: it gathers 11 views through mapBindings, passes them to the
 * superclass, and sets a bold font on tvMultiple during a binding pass. The model arrives through
 * setVariable or setM and is only stored in mM. Neither call changes mDirtyFlags or requests a
 * rebind, so executeBindings does work only after invalidateAll. invalidateAll sets bit 2, and
 * executeBindings takes and clears the flags under the object lock before checking that bit.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.BaseGalleryViewModel;
import textfont.TextFontHelper;
import app.ext.coroutines.FontStyle;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 2 (value 2L) is the only bit tested; only invalidateAll sets it.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is handled. Any other id returns false so the caller knows it was not
        // taken. A value for id 1 that is not a BaseGalleryViewModel fails the cast with
        // ClassCastException.
        if (1 != variableId) {
            return false;
        }
        setM((BaseGalleryViewModel) variable);
        return true;
    }

    @Override // velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentGalleryBinding
    public void setM(@Nullable BaseGalleryViewModel m) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mM = m;
    }

    static {
        // Slots 2 to 10 are found by view id. Slot 0 is the root, and slot 1, tvMultiple, is found
        // by its binding tag, which the constructor clears afterwards.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362863, 2);
        sViewsWithIds.put(2131362948, 3);
        sViewsWithIds.put(2131362376, 4);
        sViewsWithIds.put(2131362288, 5);
        sViewsWithIds.put(2131362634, 6);
        sViewsWithIds.put(2131362640, 7);
        sViewsWithIds.put(2131362377, 8);
        sViewsWithIds.put(2131362268, 9);
        sViewsWithIds.put(2131362484, 10);
    }

    public FragmentGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 11 is the size of the bindings array, covering slots 0 through 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private FragmentGalleryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot mapping: 5 ivAlbum, 9 ivChoose, 4 layoutAlbum, 8 layoutMultiple, 10
        // maxStickerCountTipBar, 6 rvAlbum, 7 rvGallery, 2 tvAccessToAllPhotos, 1 tvMultiple, 3
        // tvSelectMore.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[9], (LinearLayout) bindings[4], (LinearLayout) bindings[8], (TextView) bindings[10], (RecyclerView) bindings[6], (RecyclerView) bindings[7], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        // Every bit is set here, but invalidateAll below replaces this with 2 before any pass
        // runs.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.tvMultiple.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // For example, after this the flags are 2, so in executeBindings (2 & 2) != 0 and the
            // font is set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing together under the lock keeps an invalidateAll from another thread
        // from being lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // When the flags are 0, for example on a second pass with no invalidateAll in between,
        // this check fails and nothing is done.
        if ((dirtyFlags & 2) != 0) {
            TextFontHelper.setFont(this.tvMultiple, FontStyle.BOLD);
        }
    }
}
