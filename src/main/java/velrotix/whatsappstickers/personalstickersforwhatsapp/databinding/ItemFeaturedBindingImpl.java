/*
 * Concrete binding for item_featured that turns a MergeImage into an aspect ratio and an image
 * load on ivPhoto. setM stores the model, sets dirty bit 1 and schedules a rebind. executeBindings
 * later takes and clears the dirty bits under the lock and, when bit 1 or bit 2 is set, pushes the
 * values to the view. The constructor maps the three views, clears their tags and calls
 * invalidateAll, so the first pass runs even before any model is set.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import textfont.TextFontHelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage;
import velrotix.whatsappstickers.personalstickersforwhatsapp.view.ResizableImageView;

public class ItemFeaturedBindingImpl extends ItemFeaturedBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation; the mask 3 tests for either.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MergeImage mergeImage = this.mM;
        float f = 0.0f;
        String str = null;
        // A null model skips this block but still passes the next check, so the view is given
        // ratio 0 and a null URL.
        if ((j & 3) != 0 && mergeImage != null) {
            str = mergeImage.getUrl();
            f = mergeImage.getViewAspectRatio();
        }
        if ((j & 3) != 0) {
            this.ivPhoto.setViewAspectRatio(f);
            TextFontHelper.loadImage(this.ivPhoto, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing can drop a pending bit 1, but the mask 3 in
            // executeBindings still matches and the model is read fresh from mM.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false because the super constructor is given 0 observed fields, so no field
        // change needs handling.
        return false;
    }

    @Override // velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemFeaturedBinding
    public void setM(MergeImage mergeImage) {
        this.mM = mergeImage;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Variable id 1 is the only one this layout accepts; any other id returns false, which
        // tells the caller the variable was not used.
        if (1 != i) {
            return false;
        }
        setM((MergeImage) obj);
        return true;
    }

    public ItemFeaturedBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 3 is the size of the mapped view array: index 0 is the root, 1 is ivPhoto and 2 is
        // flLottie, which is found through sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemFeaturedBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (CardView) objArr[2], (ResizableImageView) objArr[1]);
        // -1 sets every bit; invalidateAll below narrows the flags to 2 before the first rebind.
        this.mDirtyFlags = -1L;
        this.ivPhoto.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // flLottie is located by its id and stored at index 2 of the array that mapBindings fills.
        sparseIntArray.put(R.id.fl_lottie, 2);
    }
}
