/*
 * Declares the abstract data-binding type for the fragment_tenor layout, exposing twelve typed
 * view fields that its constructor sets once. The static bind and inflate methods never construct
 * an instance themselves. They hand R.layout.fragment_tenor to the data binding library, which
 * creates the concrete subclass and fills its views, and they cast the result. Overloads without a
 * component parameter pass a null component, and every overload that takes one is marked
 * deprecated.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.view.YxSearchView;

public abstract class FragmentTenorBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;

    public final ConstraintLayout conContent;

    public final CoordinatorLayout coorCategories;

    public final FrameLayout ivTenorLogo;

    public final PageRefreshLayout pageSearchResult;

    public final PageRefreshLayout pageTrending;

    public final RecyclerView rvAutocomplete;

    public final RecyclerView rvCategories;

    public final RecyclerView rvSearchResult;

    public final RecyclerView rvTrending;

    public final YxSearchView searchTenor;

    public final TextView tvTreanding;

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable local fields it
     * must track; the concrete subclass passes 0.
     */
    public FragmentTenorBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, ConstraintLayout conContent, CoordinatorLayout coorCategories, FrameLayout ivTenorLogo, PageRefreshLayout pageSearchResult, PageRefreshLayout pageTrending, RecyclerView rvAutocomplete, RecyclerView rvCategories, RecyclerView rvSearchResult, RecyclerView rvTrending, YxSearchView searchTenor, TextView tvTreanding) {
        super(bindingComponent, view, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.conContent = conContent;
        this.coorCategories = coorCategories;
        this.ivTenorLogo = ivTenorLogo;
        this.pageSearchResult = pageSearchResult;
        this.pageTrending = pageTrending;
        this.rvAutocomplete = rvAutocomplete;
        this.rvCategories = rvCategories;
        this.rvSearchResult = rvSearchResult;
        this.rvTrending = rvTrending;
        this.searchTenor = searchTenor;
        this.tvTreanding = tvTreanding;
    }

    public static FragmentTenorBinding bind(View view) {
        // Touches DataBindingUtil only so that it gets initialized.
        DataBindingUtil.getDefaultComponent();
        // The second argument is the binding component, passed as null rather than the value
        // fetched above.
        return bind(view, null);
    }

    public static FragmentTenorBinding inflate(LayoutInflater layoutInflater) {
        // Same touch as in bind(View), so every public entry point touches DataBindingUtil
        // before delegating.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentTenorBinding bind(View view, Object bindingComponent) {
        // The cast holds only when the library maps this layout to a FragmentTenorBinding
        // subclass, so view is expected to be the root of an inflated fragment_tenor layout.
        return (FragmentTenorBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_tenor);
    }

    public static FragmentTenorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static FragmentTenorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Unlike the ViewBinding classes in this package, attaching is left to the library call,
        // which receives attachToParent directly.
        return (FragmentTenorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_tenor, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static FragmentTenorBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the binding wraps a detached layout
        // root.
        return (FragmentTenorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_tenor, null, false, bindingComponent);
    }
}
