/*
 * Binds a PhotoModel to one gallery cell. It fills the duration or "GIF" text, a type text, a
 * label flag, a selected icon and a selection number, and reapplies them when the model or its
 * selectedState and orderState fields change. setM and onFieldChange record what changed as bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and recomputes only the values whose bits are set. invalidateAll sets the bit that every
 * input mask includes, so the first pass writes every view, including the fonts.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import app.ext.coroutines.FontStyle;
import app.model.MediaType2;
import app.model.PhotoModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.view.ResizableImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import stringhelpers.MessageFormatter;
import kotlin.text.StringsKt;
import textfont.TextFontHelper;
import parcel.StringConcat;

/**
 * 作用：相册项的视频时间、相册选择顺序
 */
public class ItemGalleryBindingImpl extends ItemGalleryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_photo gets binding slot 7 only so it can be reached as a field; no expression in
        // executeBindings ever writes to it.
        sViewsWithIds.put(R.id.iv_photo, 7);
    }
    /**
     * Views without an id in the layout, taken from binding slots 0, 3 and 5; slot 0 is the root.
     */
    private final ConstraintLayout mboundView0;
    private final TextView mboundView3;
    private final TextView mboundView5;
    // dirty flag
    private long mDirtyFlags = -1L;
    public ItemGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: index 0 is the model's selectedState and index 1 its
        // orderState, matching onFieldChange.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[6]
            , (ResizableImageView) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        this.ivGallerySelect.setTag(null);
        this.ivSelected.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDuration.setTag(null);
        this.tvSelected.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so a new cell is filled even before setM is called; with
        // no model, the texts are null and the flags false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing is enough, because 0x8 falls inside every mask
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setM((PhotoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable PhotoModel M) {
        this.mM = M;
        synchronized(this) {
            // Bit 0x4 recomputes the texts, visibility and registrations but, unlike 0x8, not the
            // fonts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls in executeBindings: 0 for
        // selectedState and 1 for orderState.
        switch (localFieldId) {
            case 0 :
                return onChangeMIsMultipleSelected((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeMSelectIndex((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMIsMultipleSelected(ObservableField<Boolean> MIsMultipleSelected, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports on set; returning true
        // makes the binding schedule a rebind, and other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMSelectIndex(ObservableField<Integer> MSelectIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes that arrive during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotoModel m = mM;
        boolean hasSelectIndex = true;
        Integer selectIndex = null;
        ObservableField selectIndexField = null;
        boolean labelVisible;
        boolean typeTextVisible;
        boolean multipleSelected;
        String selectIndexText;
        String typeText;
        String durationText;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // Only a model change or a full rebind reaches here. The ".gif" and ".webp" checks
                // are case-sensitive, so a path ending in ".GIF" gets a duration instead.
                if (m != null) {
                    // GIF files and animated WebP files show "GIF" instead of a duration
                    if (StringsKt.endsWith(m.path, ".gif", false) ? true
                            : StringsKt.endsWith(m.path, ".webp", false) ? m.isAnimImageChecked : false) {
                        durationText = "GIF";
                    } else {
                        // duration is in milliseconds, shown as mm:ss
                        long seconds = (long) Math.ceil(m.duration / 1000.0);
                        long secondsPerMinute = 60;
                        int secondPart = (int) (seconds % secondsPerMinute);
                        int minutePart = (int) (seconds / secondsPerMinute);
                        // Minutes under 10 go through MessageFormatter.withPrefix with "0"; larger
                        // minute counts are written as plain numbers with no upper limit.
                        String minuteText = StringConcat.concat(minutePart < 10 ? MessageFormatter.withPrefix(minutePart, "0") : "" + minutePart, ":");
                        durationText = secondPart < 10 ? minuteText + "0" + secondPart : minuteText + secondPart;
                    }
                    labelVisible = m.isLabelShown();
                    int ordinal = m.galleryType.ordinal();
                    // Only galleryType ordinal 2 gets a type text, read from a string resource;
                    // other types leave it null, which makes typeTextVisible false.
                    if (ordinal != 1 && ordinal == 2) {
                        typeText = StickerApplication.getAppContext().getString(2131952184);
                    } else {
                        typeText = null;
                    }
                } else {
                    labelVisible = false;
                    typeText = null;
                    durationText = null;
                }
                typeTextVisible = typeText != null;
            } else {
                labelVisible = false;
                typeTextVisible = false;
                typeText = null;
                durationText = null;
            }
            ObservableField multipleSelectedField;
            if (m != null) {
                multipleSelectedField = m.selectedState;
            } else {
                multipleSelectedField = null;
            }
            // Registers selectedState as local field 0, or drops the registration when it is null,
            // so later set calls on it arrive in onFieldChange.
            updateRegistration(0, multipleSelectedField);
            multipleSelected = ViewDataBinding.safeUnbox(multipleSelectedField != null ? (Boolean) multipleSelectedField.get() : null);
            // Bits 0x20 (selected) and 0x10 (not selected) go only into the local copy and pick
            // the selected-icon value below.
            if ((dirtyFlags & 0xdL) != 0) {
                if (multipleSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                // 0x80 marks a selected item whose order number must be checked before
                // ivGallerySelect and tvSelected may be made visible.
                dirtyFlags |= multipleSelected ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (m != null) {
                    selectIndexField = m.orderState;
                } else {
                    selectIndexField = null;
                }
                updateRegistration(1, selectIndexField);
                if (selectIndexField != null) {
                    selectIndex = (Integer) selectIndexField.get();
                }
                // A null order unboxes to 0, so tvSelected then gets the text "0".
                selectIndexText = String.valueOf(ViewDataBinding.safeUnbox(selectIndex));
            } else {
                selectIndexText = null;
                selectIndex = null;
            }
        } else {
            labelVisible = false;
            typeTextVisible = false;
            multipleSelected = false;
            selectIndex = null;
            typeText = null;
            durationText = null;
            selectIndexText = null;
        }
        // For a selected item, the icon flag is true unless galleryType is CAMERA.
        boolean selectedIconVisible = (0x20L & dirtyFlags) != 0 ? !(m != null && m.galleryType == MediaType2.CAMERA) : false;
        // Only a selected item reaches this check. It reads orderState again and registers it as
        // field 1 even when only the selection changed; a null order leaves hasSelectIndex false.
        if ((dirtyFlags & 0x80L) != 0) {
            if (m != null) {
                selectIndexField = m.orderState;
            }
            updateRegistration(1, selectIndexField);
            if ((selectIndexField != null ? (Integer) selectIndexField.get() : selectIndex) == null) {
                hasSelectIndex = false;
            }
        } else {
            hasSelectIndex = false;
        }
        long multipleSelectedFlags = dirtyFlags & 0xdL;
        // When no bit in 0xd is set, the icon is not rewritten below; an unselected item always
        // gets false.
        if (multipleSelectedFlags == 0 || !multipleSelected) {
            selectedIconVisible = false;
        }
        long allFlags = dirtyFlags & 0xfL;
        boolean selectionVisible;
        if (allFlags != 0) {
            // Example: selectedState true with orderState 3 gives true for ivGallerySelect and
            // tvSelected and the text "3"; selectedState true with a null order gives false.
            selectionVisible = multipleSelected ? hasSelectIndex : false;
        } else {
            selectionVisible = false;
        }
        if (allFlags != 0) {
            TextFontHelper.setVisible(this.ivGallerySelect, selectionVisible);
            TextFontHelper.setVisible(this.tvSelected, selectionVisible);
        }
        if (multipleSelectedFlags != 0) {
            TextFontHelper.setVisible(this.ivSelected, selectedIconVisible);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Fonts depend on no variable, so they are applied only on a full rebind.
            FontStyle regular = FontStyle.REGULAR;
            TextFontHelper.setFont(this.mboundView3, regular);
            TextFontHelper.setFont(this.tvDuration, regular);
            TextFontHelper.setFont(this.tvSelected, regular);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // mboundView3 gets the type text and a visibility flag that is true only when that
            // text exists; mboundView5 has only its visibility bound, to the model's isLabelShown
            // result.
            TextFontHelper.setVisible(this.mboundView3, typeTextVisible);
            TextViewBindingAdapter.setText(this.mboundView3, typeText);
            TextFontHelper.setVisible(this.mboundView5, labelVisible);
            TextViewBindingAdapter.setText(this.tvDuration, durationText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvSelected, selectIndexText);
        }
    }
}
