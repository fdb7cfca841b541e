/*
 * Declares the typed view fields for the Tenor screen layout on top of the data binding runtime,
 * plus the static entry points that produce an instance. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with the activity_tenor layout, and every bind overload into
 * ViewDataBinding.bind. The runtime picks the concrete binding class for that layout and returns
 * it, so this abstract class itself only stores the views its constructor receives. The overloads
 * taking a binding component are deprecated, and the others pass null for it.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.view.YxSearchView;

public abstract class ActivityTenorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLayout;
  @NonNull
  public final View adPlaceHolder;
  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final TextView btnAlbum;
  @NonNull
  public final AppCompatImageView btnBack;
  @NonNull
  public final ConstraintLayout conContent;
  @NonNull
  public final CoordinatorLayout coorCategories;
  @NonNull
  public final FrameLayout fullScreenFragment;
  @NonNull
  public final FrameLayout ivTenorLogo;
  @NonNull
  public final LinearLayout llAlbum;
  @NonNull
  public final PageRefreshLayout pageSearchResult;
  @NonNull
  public final PageRefreshLayout pageTrending;
  @NonNull
  public final RecyclerView rvAutocomplete;
  @NonNull
  public final RecyclerView rvCategories;
  @NonNull
  public final RecyclerView rvSearchResult;
  @NonNull
  public final RecyclerView rvTrending;
  @NonNull
  public final YxSearchView searchTenor;
  @NonNull
  public final LinearLayout toolBar;
  @NonNull
  public final TextView tvTreanding;

  /**
   * Called by the concrete subclass with the views already resolved from the layout; the
   * component, root and _localFieldCount are forwarded unchanged to ViewDataBinding.
   */
  public ActivityTenorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout, View adPlaceHolder, AppBarLayout appBarLayout, TextView btnAlbum,
      AppCompatImageView btnBack, ConstraintLayout conContent, CoordinatorLayout coorCategories,
      FrameLayout fullScreenFragment, FrameLayout ivTenorLogo, LinearLayout llAlbum,
      PageRefreshLayout pageSearchResult, PageRefreshLayout pageTrending,
      RecyclerView rvAutocomplete, RecyclerView rvCategories, RecyclerView rvSearchResult,
      RecyclerView rvTrending, YxSearchView searchTenor, LinearLayout toolBar,
      TextView tvTreanding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.adPlaceHolder = adPlaceHolder;
    this.appBarLayout = appBarLayout;
    this.btnAlbum = btnAlbum;
    this.btnBack = btnBack;
    this.conContent = conContent;
    this.coorCategories = coorCategories;
    this.fullScreenFragment = fullScreenFragment;
    this.ivTenorLogo = ivTenorLogo;
    this.llAlbum = llAlbum;
    this.pageSearchResult = pageSearchResult;
    this.pageTrending = pageTrending;
    this.rvAutocomplete = rvAutocomplete;
    this.rvCategories = rvCategories;
    this.rvSearchResult = rvSearchResult;
    this.rvTrending = rvTrending;
    this.searchTenor = searchTenor;
    this.toolBar = toolBar;
    this.tvTreanding = tvTreanding;
  }

  /**
   * Same as the four-argument form with a null binding component.
   */
  @NonNull
  public static ActivityTenorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityTenorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates activity_tenor, creates the binding class registered for that layout
    // and returns it typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tenor, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with neither a parent nor a component.
   */
  @NonNull
  public static ActivityTenorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityTenorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned tree is never added to any
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tenor, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from activity_tenor, using no component.
   */
  public static ActivityTenorBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityTenorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having come from activity_tenor, since the runtime chooses the
    // binding by that layout id.
    return (ActivityTenorBinding) ViewDataBinding.bind(component, view, R.layout.activity_tenor);
  }
}
