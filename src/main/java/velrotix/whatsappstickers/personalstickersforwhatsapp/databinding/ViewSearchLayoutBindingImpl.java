/*
 * Concrete search-layout binding whose only binding work is giving the search text field the
 * regular font. A single dirty bit tracks whether that work is still pending. The constructor sets
 * the bit through invalidateAll, and executeBindings clears it and applies the font. There are no
 * variables or observed fields that could set it again.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ext.coroutines.FontStyle;
import textfont.TextFontHelper;

public class ViewSearchLayoutBindingImpl extends ViewSearchLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set. invalidateAll in the constructor narrows it to bit 1, the only
     * bit executeBindings reads.
     */
    private long mDirtyFlags = -1;

    public ViewSearchLayoutBindingImpl(DataBindingComponent bindingComponent, View[] viewArr) {
        this(bindingComponent, viewArr, ViewDataBinding.mapBindings(bindingComponent, viewArr, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the same lock that hasPendingBindings and invalidateAll
        // use. A concurrent invalidate therefore either lands before the snapshot or stays pending
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            TextFontHelper.setFont(this.etSearch, FontStyle.REGULAR);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Reports every variable id as handled, although no variable is stored.
        return true;
    }

    private ViewSearchLayoutBindingImpl(DataBindingComponent bindingComponent, View[] viewArr, Object[] objArr) {
        // Mapped view index 1 is the edit text, index 2 the clear icon and index 0 the search
        // icon.
        super(bindingComponent, viewArr[0], 0, (AppCompatEditText) objArr[1], (AppCompatImageView) objArr[2], (AppCompatImageView) objArr[0]);
        this.etSearch.setTag(null);
        this.ivClear.setTag(null);
        this.ivSearch.setTag(null);
        setRootTag(viewArr);
        invalidateAll();
    }
}
