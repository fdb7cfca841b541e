/*
 * Implements the item_tag binding. Its constructor maps the inflated tree into four slots (root
 * container, tvTag, ivPhoto, flLottie), then marks everything dirty so the first pass writes the
 * text. setM and invalidateAll record changes in mDirtyFlags under the instance lock and request a
 * rebind; executeBindings later reads and clears those flags and, when either flag bit is set,
 * writes the category name into tvTag. No observable fields are tracked, so a changed name inside
 * a CategoriesTag reaches the view only after setM or invalidateAll runs again.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemTagBindingImpl extends ItemTagBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views without binding expressions to slot indexes: ivPhoto to 2 and flLottie to
     * 3. Slots 0 and 1 hold the root and tvTag, which mapBindings locates another way.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means mM was replaced and bit 0x2 means a full invalidation; executeBindings tests
     * both with the mask 0x3.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPhoto, 2);
        sViewsWithIds.put(R.id.flLottie, 3);
    }

    public ItemTagBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 container, 1 tvTag, 2 ivPhoto, 3 flLottie, matching the casts in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        // Clears the tags on the root and tvTag once mapBindings has used them to locate those
        // views.
        this.container.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2 and requests a rebind, so the first executeBindings writes tvTag
        // even before setM is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x2 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled, routed to setM with a cast; any other id leaves state
        // unchanged and returns false, and a value of the wrong class throws ClassCastException.
        if (1 == variableId) {
            setM((velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.CategoriesTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.CategoriesTag Category) {
        this.mM = Category;
        synchronized(this) {
            // ORed in so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1, the same id setVariable accepts, before scheduling
        // the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No local field is observed, so no id is expected here; returning false means no
            // rebind is triggered.
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step; a setM during the rest of this
            // method sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mM is read once, outside the lock, and that one value is used for the whole pass.
        velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.CategoriesTag category = this.mM;
        java.lang.String tvTagJavaLangStringCategoryName = null;
        java.lang.String tvTagJavaLangStringCategoryNameJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // String.valueOf on a null reference returns the text "null". Example:
                    // setM(null) sets bit 0x1, 0x1 & 0x3 is nonzero, category is null, the name
                    // stays null, and tvTag is given "null"; a tag whose getName returns null
                    // shows the same.
                    if (category != null) {
                        // read mM.getName()
                        tvTagJavaLangStringCategoryName = category.getName();
                    }
                    // read String.valueOf(mM.getName())
                    tvTagJavaLangStringCategoryNameJavaLangObjectNull = java.lang.String.valueOf(tvTagJavaLangStringCategoryName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Same mask as the block above, so the text is written exactly when a value was
            // computed.
            TextViewBindingAdapter.setText(this.tvTag, tvTagJavaLangStringCategoryNameJavaLangObjectNull);
        }
    }
}
