/*
 * Concrete binding for item_autocomplete that copies the bound SearchItem's spannable string into
 * tvTag and applies the regular font. State flows through mDirtyFlags: setM sets bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings reads and clears the flags under the object's
 * lock, then updates only what the set bits require. The constructor calls invalidateAll, so the
 * first pass sets both the font and the text, even if no item was ever set.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.SearchItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import textfont.TextFontHelper;
import app.ext.coroutines.FontStyle;

public class ItemAutocompleteBindingImpl extends ItemAutocompleteBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives ivTag slot 2 in the array that mapBindings returns; the constructor reads slot 0
        // as the root and slot 1 as tvTag.
        sViewsWithIds.put(R.id.ivTag, 2);
    }

    @NonNull
    private final ConstraintLayout boundView0;

    /**
     * Starts with every bit set, but the constructor replaces it with 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemAutocompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: root, tvTag and ivTag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemAutocompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.boundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views, so they
        // do not stay on the views.
        this.boundView0.setTag(null);
        this.tvTag.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still triggers
            // the text update, because executeBindings tests the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the one setM reports through notifyPropertyChanged; any other id
        // returns false, which tells the caller the variable does not belong to this layout.
        if (1 == variableId) {
            setM((SearchItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable SearchItem searchItem) {
        this.mM = searchItem;
        synchronized (this) {
            // OR keeps any pending 0x2 from invalidateAll, so a setM right after construction
            // leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and every change notice
        // is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means flags set during this pass by another call
        // wait for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchItem searchItem = this.mM;
        SpannableString searchItemSpannableString = null;
        // A new item (0x1) or a full invalidate (0x2) refreshes the text; with a null item, the
        // text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (searchItem != null) {
                // read searchItem.getSearchItemString()
                searchItemSpannableString = searchItem.getSearchItemString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTag, searchItemSpannableString);
        }
        // The font is applied only on a full invalidate. For example, after construction and setM
        // the flags are 0x3, so text and font are both set; a later setM leaves 0x1, and only the
        // text changes.
        if ((dirtyFlags & 0x2L) != 0) {

            TextFontHelper.setFont(this.tvTag, FontStyle.REGULAR);
        }
    }
}
