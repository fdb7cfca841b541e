/*
 * Concrete binding for item_folder that derives three values from a PhotoFolder: the cover image
 * path, the photo count text and the display name. A folder is treated as the portraits folder
 * when its name matches R.string.portraits, or the literal "portraits" when there is no app
 * context. For that folder, startIndex is moved to 3 so the first three photos are left out of the
 * count and out of the cover choice. setM stores the folder and marks dirty bit 1. executeBindings
 * clears the flags under the lock and, when bit 1 or bit 2 is set, loads the icon through
 * TextFontHelper and sets both texts.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import app.model.PhotoModel;

import app.repository.PhotoFolder;

import kotlin.text.StringsKt;

import textfont.TextFontHelper;

import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.collection.ListUtils;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import java.util.List;

public class ItemFolderBindingImpl extends ItemFolderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        String str2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PhotoFolder photoFolder = this.mM;
        String str3 = null;
        if ((j & 3) != 0) {
            int size;
            if (photoFolder != null) {
                String countCheckName;
                // Without an application context the comparison falls back to the literal name, so
                // the skip rule still applies.
                if (StickerApplication.getAppContext() == null) {
                    countCheckName = "portraits";
                } else {
                    countCheckName = StickerApplication.getAppContext().getString(R.string.portraits);
                    Intrinsics.checkNotNull(countCheckName);
                }
                // Because the test is >= 3, a portraits folder holding exactly three photos also
                // gets startIndex 3 here.
                if (Intrinsics.areEqual(photoFolder.name, countCheckName) && photoFolder.photos.size() >= 3) {
                    photoFolder.startIndex = 3;
                }
                // startIndex is only ever raised to 3, never reset. For example, a portraits
                // folder of 10 photos gives 10 - 3 = 7, one of exactly 3 gives 0, and any other
                // folder subtracts whatever startIndex it already holds.
                size = photoFolder.photos.size() - photoFolder.startIndex;
                Context appContext = StickerApplication.getAppContext();
                String sampleCheckName = "portraits";
                String offsetCheckName;
                if (appContext == null) {
                    offsetCheckName = "portraits";
                } else {
                    offsetCheckName = StickerApplication.getAppContext().getString(R.string.portraits);
                    Intrinsics.checkNotNull(offsetCheckName);
                }
                String folderName = photoFolder.name;
                List<PhotoModel> photos = photoFolder.photos;
                // This check uses > 3, so a folder of exactly three photos keeps the startIndex
                // set by the earlier check; the cover choice below handles that size separately.
                if (Intrinsics.areEqual(folderName, offsetCheckName) && photos.size() > 3) {
                    photoFolder.startIndex = 3;
                }
                if (StickerApplication.getAppContext() != null) {
                    sampleCheckName = StickerApplication.getAppContext().getString(R.string.portraits);
                    Intrinsics.checkNotNull(sampleCheckName);
                }
                // A portraits folder with exactly three photos shows the bundled sample as its cover.
                str3 = Intrinsics.areEqual(folderName, sampleCheckName) && photos.size() == 3
                        ? "file:///android_asset/sample/1.webp"
                        : photos.get(photoFolder.startIndex).path;
                // The name is split on "/" with no limit, and the element that
                // ListUtils.getFromEnd returns for 1 becomes the name text.
                String[] strArr = {"/"};
                str2 = (String) ListUtils.getFromEnd(StringsKt.split(photoFolder.name, strArr, false, 0), 1);
            } else {
                // With a null folder, the icon load receives null, the count shows "0" and the
                // name is set to null.
                str2 = null;
                size = 0;
                str3 = null;
            }
            // Turns the count into text, for example 7 into "7".
            str = String.valueOf(size);
        } else {
            str = null;
            str2 = null;
        }
        if ((j & 3) != 0) {
            TextFontHelper.loadImage(this.icon, str3);
            TextViewBindingAdapter.setText(this.tvFolderCount, str);
            TextViewBindingAdapter.setText(this.tvFolderName, str2);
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
            // Bit 2 marks a full invalidation and bit 1 a new folder; executeBindings tests both
            // with the mask 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override // velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemFolderBinding
    public void setM(PhotoFolder photoFolder) {
        this.mM = photoFolder;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (1 != i) {
            return false;
        }
        setM((PhotoFolder) obj);
        return true;
    }

    public ItemFolderBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 5 view slots: 0 is the root, 1 the icon, 2 tvFolderName, 3 tvFolderCount and 4
        // ivFolderSelected, which is found by its id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ItemFolderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ImageFilterView) objArr[1], (ImageView) objArr[4], (TextView) objArr[3], (TextView) objArr[2]);
        // All bits stay set until invalidateAll below replaces them with 2.
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.tvFolderCount.setTag(null);
        this.tvFolderName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // ivFolderSelected is located by its id and placed in slot 4.
        sparseIntArray.put(R.id.iv_folder_selected, 4);
    }
}
