/*
 * Concrete binding for the Tenor layout: it resolves the layout's views into the parent class's
 * fields and gives the trending label a bold font. Views are located once in the constructor
 * through the slot table and mapBindings. After that, a single dirty bit drives the work:
 * invalidateAll sets it, hasPendingBindings checks it and executeBindings consumes it. No
 * variables or observable fields are bound, so that bit is the only trigger for the font change.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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

public class ActivityTenorBindingImpl extends ActivityTenorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1, the root
     * ConstraintLayout and the trending TextView, have no entry here; mapBindings finds those two
     * by their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.ll_album, 4);
        sViewsWithIds.put(R.id.btnAlbum, 5);
        sViewsWithIds.put(R.id.searchTenor, 6);
        sViewsWithIds.put(R.id.coorCategories, 7);
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.rvCategories, 9);
        sViewsWithIds.put(R.id.pageTrending, 10);
        sViewsWithIds.put(R.id.rvTrending, 11);
        sViewsWithIds.put(R.id.pageSearchResult, 12);
        sViewsWithIds.put(R.id.rvSearchResult, 13);
        sViewsWithIds.put(R.id.rvAutocomplete, 14);
        sViewsWithIds.put(R.id.ivTenorLogo, 15);
        sViewsWithIds.put(R.id.ad_place_holder, 16);
        sViewsWithIds.put(R.id.ad_layout, 17);
        sViewsWithIds.put(R.id.full_screen_fragment, 18);
    }

    public ActivityTenorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: one more than the highest index used, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityTenorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the parent's field type in constructor order; for example slot 0,
        // the root, becomes conContent and slot 1 becomes tvTreanding.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[17]
            , (View) bindings[16]
            , (AppBarLayout) bindings[8]
            , (TextView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (CoordinatorLayout) bindings[7]
            , (FrameLayout) bindings[18]
            , (FrameLayout) bindings[15]
            , (LinearLayout) bindings[4]
            , (PageRefreshLayout) bindings[12]
            , (PageRefreshLayout) bindings[10]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[11]
            , (YxSearchView) bindings[6]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags that were used to locate these two views, now that the bindings array
        // has been built.
        this.conContent.setTag(null);
        this.tvTreanding.setTag(null);
        // Stores this binding on the root view so the runtime can find it again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies the font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock that executeBindings uses to read and clear the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means some binding has not been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset inside the lock, then acted on outside it. An
        // invalidation arriving during the font work therefore sets the bit again and leads to
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag used; when it is set, the trending label gets the bold style.
        if ((dirtyFlags & 0x1L) != 0) {
                TextFontHelper.setFont(this.tvTreanding, FontStyle.BOLD);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
