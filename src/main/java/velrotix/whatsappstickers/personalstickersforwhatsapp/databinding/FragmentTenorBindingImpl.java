/*
 * Supplies the concrete Tenor binding. It asks the data binding library to walk the inflated
 * layout into a twelve-slot array, and passes those slots to the abstract parent's view fields. It
 * keeps one dirty bit that decides when tvTreanding gets its bold font. Construction ends with
 * invalidateAll, which sets the bit and requests a rebind; executeBindings later clears the bit
 * under the object's lock and applies the font. No variables or observable fields take part, so
 * after construction only invalidateAll sets the bit.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.ext.coroutines.FontStyle;
import textfont.TextFontHelper;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.view.YxSearchView;

public class FragmentTenorBindingImpl extends FragmentTenorBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes 2 to 11. Slots 0 (conContent) and 1 (tvTreanding) are not
     * listed, and mapBindings fills them from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 set means the bold font on tvTreanding is still to be applied; read and written only
     * inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.search_tenor, 2);
        sparseIntArray.put(R.id.coor_categories, 3);
        sparseIntArray.put(R.id.appBarLayout, 4);
        sparseIntArray.put(R.id.rv_categories, 5);
        sparseIntArray.put(R.id.page_trending, 6);
        sparseIntArray.put(R.id.rv_trending, 7);
        sparseIntArray.put(R.id.page_search_result, 8);
        sparseIntArray.put(R.id.rv_search_result, 9);
        sparseIntArray.put(R.id.rv_autocomplete, 10);
        sparseIntArray.put(R.id.iv_tenor_logo, 11);
    }

    public FragmentTenorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing in one locked step means an invalidateAll racing with this pass
            // is either seen now or kept for the next pass, never dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            TextFontHelper.setFont(this.tvTreanding, FontStyle.BOLD);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private FragmentTenorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[4], (ConstraintLayout) bindings[0], (CoordinatorLayout) bindings[3], (FrameLayout) bindings[11], (PageRefreshLayout) bindings[8], (PageRefreshLayout) bindings[6], (RecyclerView) bindings[10], (RecyclerView) bindings[5], (RecyclerView) bindings[9], (RecyclerView) bindings[7], (YxSearchView) bindings[2], (TextView) bindings[1]);
        // Marks all bits dirty; invalidateAll below then narrows the value to the single bit 1.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these two views.
        this.conContent.setTag(null);
        this.tvTreanding.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
