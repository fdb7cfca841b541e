/*
 * Implements the binding for item_text_diversity_bg. It maps the layout's four views, keeps the
 * TextItemBean m, and loads the bean's background image into ivBg. Changes are recorded in
 * mDirtyFlags, which only setM (bit 0x1) and invalidateAll (bit 0x2) set, and each of them
 * requests a rebind. executeBindings reads and clears the flags under the object's lock. If either
 * bit was set, it resolves bgUrl and passes it to TextFontHelper.loadImage.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import zaltavik.ui.AppConstants;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import app.drawing.TextItemBean;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.RoundImageView;
import kotlin.text.StringsKt;
import textfont.TextFontHelper;
import parcel.StringConcat;

public class ItemTextDiversityBgBindingImpl extends ItemTextDiversityBgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pro, 2);
        sViewsWithIds.put(R.id.square_progress_bar, 3);
    }

    public ItemTextDiversityBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTextDiversityBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RoundImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.squareprogressbar.SquareProgressView) bindings[3]
            );
        // The tags on the two mapped views are cleared after mapping. setRootTag then marks the
        // root so the binding can later be found from it. invalidateAll sets bit 0x2 so that the
        // first pass loads the image.
        this.container.setTag(null);
        this.ivBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so any earlier bits are replaced by the
                // full-refresh bit. 0x2 lies inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, the same id that setM passes to notifyPropertyChanged. Any other
        // id leaves the binding unchanged and returns false, so the caller knows the variable was
        // not handled.
        if (1 == variableId) {
            setM((TextItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable TextItemBean Model) {
        this.mM = Model;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit. For example, flags of 0x2 become 0x3, and both
            // values pass the 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setM that arrives during this pass sets a
        // new bit and requests another rebind, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextItemBean model = mM;
        java.lang.String modelBgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // When m is null, modelBgUrl stays null, and that null is still passed to
                // loadImage below.
                if (model != null) {
                    modelBgUrl = model.bgUrl;
                    boolean modelBgUrlHttpFalseJavaLangStringFalse = false;
                    // The test is case-sensitive. A bgUrl starting with "http", which includes
                    // "https", is used unchanged. A value such as "bg/1.png", or one starting with
                    // "HTTP", is joined to AppConstants.photoEditorBaseUrl.
                    modelBgUrlHttpFalseJavaLangStringFalse = StringsKt.startsWith(modelBgUrl, "http", false);
                    boolean modelBgUrlHttpFalseJavaLangStringFalseRoidBooleanNotTrueModelBgUrlHttpFalseJavaLangStringFalseRoidBooleanFalse = false;
                    modelBgUrlHttpFalseJavaLangStringFalseRoidBooleanNotTrueModelBgUrlHttpFalseJavaLangStringFalseRoidBooleanFalse = !modelBgUrlHttpFalseJavaLangStringFalse;

                    // Paths that are not already http URLs get the base URL in front
                    modelBgUrl = ((modelBgUrlHttpFalseJavaLangStringFalseRoidBooleanNotTrueModelBgUrlHttpFalseJavaLangStringFalseRoidBooleanFalse) ? (StringConcat.concat(AppConstants.photoEditorBaseUrl, model.bgUrl)) : model.bgUrl);
                }
        }
        // This uses the same 0x3 test, so the image is reloaded after every setM or invalidateAll,
        // even when the bean's bgUrl did not change.
        if ((dirtyFlags & 0x3L) != 0) {
            TextFontHelper.loadImage(this.ivBg, modelBgUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
