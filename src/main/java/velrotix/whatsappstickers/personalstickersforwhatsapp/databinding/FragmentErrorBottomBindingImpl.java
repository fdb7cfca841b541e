/*
 * Concrete binding for the error bottom layout, with no variables or observable fields; its only
 * work is setting fonts on the four text views. mapBindings gathers 7 views into an array by slot:
 * the two image views are found by id through sViewsWithIds, and the rest are found by their
 * binding tags. The constructor passes these to the superclass in field order, marks the binding
 * dirty and requests a rebind. executeBindings then takes and clears the dirty flags under the
 * lock and, when bit 0x1 was set, applies the fonts through TextFontHelper.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import textfont.TextFontHelper;
import app.ext.coroutines.FontStyle;

public class FragmentErrorBottomBindingImpl extends FragmentErrorBottomBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view id to slot in the bindings array: slot 5 becomes ivClose and slot 6 becomes
     * ivError.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362270, 5);
        sViewsWithIds.put(2131362275, 6);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;
    public FragmentErrorBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentErrorBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 3 btnCancel, 4 btnRetry, 5 ivClose, 6 ivError, 1 tvErrorMessage, 2
        // tvMessageTip, and slot 0 is the root FrameLayout. A local field count of 0 means nothing
        // is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the binding tags that were used to find these views, so the tags do not stay on
        // the views.
        this.btnCancel.setTag(null);
        this.btnRetry.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvErrorMessage.setTag(null);
        this.tvMessageTip.setTag(null);
        // Stores this binding on the root, so a later bind on the same view can find the existing
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 stands for everything; no other bit is used in this class.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means an invalidateAll that runs during this pass
        // sets the bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the first pass the flags are 0, so later executeBindings calls set no fonts until
        // invalidateAll is called again.
        if ((dirtyFlags & 0x1L) != 0) {
                TextFontHelper.setFont(this.btnCancel, FontStyle.BOLD);
                TextFontHelper.setFont(this.btnRetry, FontStyle.BOLD);
                TextFontHelper.setFont(this.tvErrorMessage, FontStyle.BOLD);
                TextFontHelper.setFont(this.tvMessageTip, FontStyle.LIGHT);
        }
    }

}
