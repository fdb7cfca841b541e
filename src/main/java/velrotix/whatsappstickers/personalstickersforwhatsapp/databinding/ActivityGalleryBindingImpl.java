/*
 * A concrete gallery binding that pushes view-model state into three views: the album button's
 * text, the complete icon's visibility and the multi-select label's font. Changes are tracked in
 * mDirtyFlags, where bit 1 is the album-name field, bit 2 the selected-count field, bit 4 a new
 * view model and bit 8 a full invalidation. setM and the two field callbacks only set bits.
 * executeBindings, run later by the data-binding framework, clears the flags under the lock and
 * updates only the views whose bits were set.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import textfont.TextFontHelper;
import app.ext.coroutines.FontStyle;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.BaseGalleryViewModel;

public class ActivityGalleryBindingImpl extends ActivityGalleryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps view IDs that have no binding expression to slots 4 through 16 of the array that
        // mapBindings fills; slots 0 to 3 hold the root and the three bound views.
        sparseIntArray.put(2131362387, 4);
        sparseIntArray.put(2131362831, 5);
        sparseIntArray.put(2131361962, 6);
        sparseIntArray.put(2131362267, 7);
        sparseIntArray.put(2131362863, 8);
        sparseIntArray.put(2131362948, 9);
        sparseIntArray.put(2131362562, 10);
        sparseIntArray.put(2131362640, 11);
        sparseIntArray.put(2131362377, 12);
        sparseIntArray.put(2131362268, 13);
        sparseIntArray.put(2131362638, 14);
        sparseIntArray.put(2131361897, 15);
        sparseIntArray.put(2131362189, 16);
    }

    public ActivityGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: the root, three bound views and thirteen ID-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, album name and selected count, which
        // executeBindings registers as ids 0 and 1.
        super(bindingComponent, root, 2, (LinearLayout) bindings[15], (TextView) bindings[1], (AppCompatImageView) bindings[6], (FrameLayout) bindings[16], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[2], (FrameLayout) bindings[4], (LinearLayout) bindings[12], (PageRefreshLayout) bindings[10], (RecyclerView) bindings[14], (RecyclerView) bindings[11], (ConstraintLayout) bindings[5], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[9]);
        this.mDirtyFlags = -1L;
        // Clears the tags that marked the bound views for mapBindings.
        this.btnAlbum.setTag(null);
        this.ivComplete.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.tvMultiple.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8, replacing the -1 written just before in the constructor; since
            // masks 13, 14 and 15 all include 8, the next executeBindings refreshes every view.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            if (j == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is the model; any other id returns false to signal it was not
        // handled.
        if (1 != variableId) {
            return false;
        }
        setM((BaseGalleryViewModel) variable);
        return true;
    }

    @Override // velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityGalleryBinding
    public void setM(@Nullable BaseGalleryViewModel mM) {
        this.mM = mM;
        synchronized (this) {
            // Bit 4 is in masks 13 and 14, so a new model re-reads both observables, while the
            // font step under bit 8 is skipped.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMAlbumName((ObservableField) object, fieldId);
            case 1:
                return onChangeMSelectCount((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMAlbumName(ObservableField<String> albumNameField, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableField.set reports;
        // other property ids are ignored and return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeMSelectCount(ObservableField<Integer> selectCountField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseGalleryViewModel viewModel = this.mM;
        String albumNameGet = null;
        boolean showMultipleView = false;
        // Worked case: after setM the flags are 4, so both inner masks match and both values are
        // re-read; after only an album-name change the flags are 1, so 13 matches and 14 does not,
        // and only the button text is updated.
        if ((15 & dirtyFlags) != 0) {
            if ((13 & dirtyFlags) != 0) {
                ObservableField<String> albumName = viewModel != null ? viewModel.statusText : null;
                // updateRegistration moves the listener for local field 0 to the current model's
                // field, or drops it when the model is null, so later set calls reach
                // onChangeMAlbumName.
                updateRegistration(0, albumName);
                if (albumName != null) {
                    albumNameGet = (String) albumName.get();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                ObservableField<Integer> selectCount = viewModel != null ? viewModel.selectedCount : null;
                updateRegistration(1, selectCount);
                Integer selectCountGet = selectCount != null ? (Integer) selectCount.get() : null;
                // safeUnbox turns a null count into 0, so the icon shows only from two selections
                // up: a count of 1 gives false and a count of 3 gives true.
                showMultipleView = ViewDataBinding.safeUnbox(selectCountGet) >= 2;
            }
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.btnAlbum, albumNameGet);
        }
        if ((14 & dirtyFlags) != 0) {
            TextFontHelper.setVisible(this.ivComplete, showMultipleView);
        }
        if ((dirtyFlags & 8) != 0) {
            // Bit 8 is set only by invalidateAll, so the font is applied on the first bind and on
            // later full invalidations.
            TextFontHelper.setFont(this.tvMultiple, FontStyle.BOLD);
        }
    }
}
