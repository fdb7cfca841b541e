/*
 * Drives a sticker search screen. Typing fetches autocomplete suggestions through TenorApi into
 * SearchViewModel LiveData, and a category grid is filled from the same view model. Submitting a
 * query hands it to two ImageListFragment pages in a ViewPager2, regular at index 0 and animated
 * at index 1. Submitted queries are saved as one ",,,,"-joined preference string under
 * "recentSearch" and mirrored in recentTags for the recent-tag list. The visibility of tvCancel is
 * the search-mode flag that setSearchMode, onClick and the text watcher all read. vb is assigned
 * in onCreate, and every init method and handler reads it, so none of them may run before that
 * assignment.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import base.BaseActivity;

import app.util.ActivityUtils;

import zaltavik.ui.NetworkUtilsKt;
import zaltavik.ui.PreferenceUtils;
import zaltavik.ui.FragmentNavigator;
import zaltavik.ui.ViewUtils;

import toast.ToastUtils;
import app.image.DisplayUtils;
import app.image.Logger;
import parcel.StringConcat;
import app.analytics.Analytics;
import app.tenor.AutocompleteCallback;
import app.tenor.CategoriesCallback;
import app.tenor.ErrorOrAdapterSetupHandler;
import app.tenor.SearchViewModel;
import backup.BackupCallback;
import backup.BackupManager;
import app.drive.BackupLiveDataStore;
import app.drive.SingleEventLiveData;
import app.cutout.ErrorBottomSheet;
import app.ai.loading.StickerSearchEditorActionListener;
import app.ai.loading.StickerSearchFocusListener;
import app.ai.loading.ResourceIdLambdaOne;
import app.ai.loading.ResourceIdLambdaTwo;
import app.ai.loading.ResourceIdLambdaThree;
import app.ai.loading.ResourceIdLambdaFour;
import app.ai.loading.StickerSearchPagerAdapter;
import app.fragment.DeleteStickerPackFragment;
import app.fragment.ImageListFragment;
import app.recycler.RecyclerSetup;
import app.recycler.RecyclerAdapter;
import setup.BindingSetupHelper;
import app.listener.ItemActionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityStickerSearchBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.api.TenorApi;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.AutocompleteResponse;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.SearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the BackupCallback registered with BackupManager in initData and unregistered in
 * onDestroy.
 */
public final class StickerSearchActivity extends BaseActivity implements View.OnClickListener, BackupCallback {
    /**
     * View binding inflated in onCreate; it stays null until then.
     */
    public ActivityStickerSearchBinding vb;
    /**
     * Resolves SearchViewModel lazily on the first getSearchViewModel call, using this activity's
     * ViewModelStore, its default factory and its default creation extras through the three
     * provider lambdas.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    /**
     * Both adapters are created in initData, so the handlers that run before that null-check them.
     */
    public RecyclerAdapter autocompleteAdapter;
    public RecyclerAdapter recentAdapter;
    public static final int ZERO_INDEX = 0;

    public final SearchViewModel getSearchViewModel() {
        return (SearchViewModel) this.viewModelLazy.getValue();
    }

    /**
     * In-memory copy of the stored recent searches, newest first. It is the list given to
     * recentAdapter, so later changes mutate it in place and call notifyDataSetChanged rather than
     * calling setItems again.
     */
    public final ArrayList recentTags = new ArrayList();
    /**
     * Holds the two result pages in pager order. It is filled in initListeners and iterated by
     * submitSearch.
     */
    public final ArrayList pageFragments = new ArrayList();

    public final void hideAutocomplete() {
        View rvAutocomplete = this.vb.rvAutocomplete;
        Intrinsics.checkNotNullExpressionValue(rvAutocomplete, "rvAutocomplete");
        // Throughout this class a visibility of 8 is View.GONE and 0 is View.VISIBLE.
        if (rvAutocomplete.getVisibility() != 8) {
            rvAutocomplete.setVisibility(8);
        }
    }

    /**
     * Requests focus on the search field, then hides the keyboard for its window with flag 2
     * (HIDE_NOT_ALWAYS).
     */
    public final void hideKeyboard() {
        EditText editText = this.vb.searchText;
        editText.requestFocus();
        Object systemService = getSystemService("input_method");
        ((InputMethodManager) systemService).hideSoftInputFromWindow(editText.getApplicationWindowToken(), 2);
    }

    /**
     * Switches the search bar between two modes. With z true it enters search mode: the cancel
     * text and left search icon show, the back arrow hides and the right icon becomes a cross.
     * With z false it returns to idle: the back arrow shows and the right icon becomes a
     * microphone. Leaving search mode also empties and unfocuses the field and hides the
     * suggestions and the keyboard.
     */
    public final void setSearchMode(boolean z) {
        View tvCancel = this.vb.tvCancel;
        Intrinsics.checkNotNullExpressionValue(tvCancel, "tvCancel");
        // Does nothing when tvCancel's visibility already matches z, so the cleanup for leaving
        // search mode runs only on an actual switch.
        if ((tvCancel.getVisibility() == 0) == z) {
            return;
        }
        View tvCancel2 = this.vb.tvCancel;
        Intrinsics.checkNotNullExpressionValue(tvCancel2, "tvCancel");
        // Past the early return, a hidden tvCancel means z is true, so the hint is turned on only
        // when entering search mode.
        if (tvCancel2.getVisibility() != 0) {
            setHintVisible(true);
        }
        Context context = appContext;
        int dpToPx = DisplayUtils.dpToPx(context, 16.0f);
        int dpToPx2 = DisplayUtils.dpToPx(context, 50.0f);
        // Left padding is 50dp in search mode, leaving room for the left icon shown then, and 16dp
        // otherwise. Right padding stays 50dp for the right icon.
        this.vb.searchText.setPadding(z ? dpToPx2 : dpToPx, 0, dpToPx2, 0);
        View ivBack = this.vb.ivBack;
        Intrinsics.checkNotNullExpressionValue(ivBack, "ivBack");
        ivBack.setVisibility(true ^ z ? 0 : 8);
        View tvCancel3 = this.vb.tvCancel;
        Intrinsics.checkNotNullExpressionValue(tvCancel3, "tvCancel");
        tvCancel3.setVisibility(z ? 0 : 8);
        View ivSearchLeft = this.vb.ivSearchLeft;
        Intrinsics.checkNotNullExpressionValue(ivSearchLeft, "ivSearchLeft");
        ivSearchLeft.setVisibility(z ? 0 : 8);
        this.vb.ivSearchRight.setImageResource(z ? R.drawable.ic_cross_black_24dp : R.drawable.ic_mic);
        if (z) {
            return;
        }
        // setText("") fires the text watcher while tvCancel is already gone. The watcher turns the
        // hint back on and clears the suggestion items before the explicit hide below.
        this.vb.searchText.setText("");
        this.vb.searchText.clearFocus();
        this.vb.searchText.setFocusable(false);
        hideAutocomplete();
        hideKeyboard();
    }

    /**
     * The recent list, its heading and the clear-all icon always appear or disappear together.
     */
    public final void setRecentVisible(boolean z) {
        ViewUtils.setVisibleOrGone(this.vb.rvRecentTags, z);
        ViewUtils.setVisibleOrGone(this.vb.tvRecent, z);
        ViewUtils.setVisibleOrGone(this.vb.ivClear, z);
    }

    public final void setHintVisible(boolean z) {
        EditText editText;
        String string;
        if (z) {
            editText = this.vb.searchText;
            string = getString(R.string.animated_hint);
        } else {
            editText = this.vb.searchText;
            string = "";
        }
        editText.setHint(string);
    }


    /**
     * Shows either the result pager (z true) or the main content, never both. It always syncs
     * search mode first, even when the results visibility does not change.
     */
    public final void setResultsVisible(boolean z) {
        setSearchMode(z);
        View layoutSearchResults = this.vb.layoutSearchResults;
        Intrinsics.checkNotNullExpressionValue(layoutSearchResults, "layoutSearchResults");
        if ((layoutSearchResults.getVisibility() == 0) == z) {
            return;
        }
        // Glide image requests are paused while the results are hidden and resumed when they are
        // shown again.
        if (!z) {
            Glide.with(this).pauseRequests();
        } else {
            Glide.with(this).resumeRequests();
        }
        View layoutSearchResults2 = this.vb.layoutSearchResults;
        Intrinsics.checkNotNullExpressionValue(layoutSearchResults2, "layoutSearchResults");
        layoutSearchResults2.setVisibility(z ? 0 : 8);
        View layoutContent = this.vb.layoutContent;
        Intrinsics.checkNotNullExpressionValue(layoutContent, "layoutContent");
        layoutContent.setVisibility(!z ? 0 : 8);
    }

    /**
     * Index 1 highlights the animated tab; any other value, including 0, highlights the regular
     * tab.
     */
    public final void selectTab(int i) {
        if (i != 1) {
            this.vb.tvRegular.setBackgroundResource(R.drawable.bg_tab_selected);
            this.vb.tvAnim.setBackground(null);
            this.vb.tvRegular.setTextColor(-1);
            this.vb.tvAnim.setTextColor(Color.parseColor("#76797B"));
            return;
        }
        this.vb.tvAnim.setBackgroundResource(R.drawable.bg_tab_selected);
        this.vb.tvRegular.setBackground(null);
        this.vb.tvAnim.setTextColor(-1);
        this.vb.tvRegular.setTextColor(Color.parseColor("#76797B"));
    }

    /**
     * Returns the field to editing: it re-enables touch focus, which the setFocusable(false) calls
     * elsewhere clear, shows the keyboard and swaps the results for the main content. It does not
     * change search mode.
     */
    public final void showFeedbackFocus() {
        this.vb.searchText.setFocusableInTouchMode(true);
        this.vb.searchText.requestFocus();
        EditText searchText = this.vb.searchText;
        Object systemService = getSystemService("input_method");
        ((InputMethodManager) systemService).showSoftInput(searchText, 0);
        View layoutSearchResults = this.vb.layoutSearchResults;
        Intrinsics.checkNotNullExpressionValue(layoutSearchResults, "layoutSearchResults");
        layoutSearchResults.setVisibility(8);
        View layoutContent = this.vb.layoutContent;
        Intrinsics.checkNotNullExpressionValue(layoutContent, "layoutContent");
        layoutContent.setVisibility(0);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    /**
     * Registers this activity as the backup callback, starts a category request, reloads recent
     * searches from preferences and builds both tag lists. recentTags is cleared first so that
     * running this again does not duplicate entries.
     */
    @Override
    public final void initData() {
        BackupManager.getInstance().callbackHolder.callback = this;
        SearchViewModel searchViewModel = getSearchViewModel();
        // The category result comes back later through CategoriesCallback, not here.
        TenorApi.INSTANCE.categories(new CategoriesCallback(searchViewModel));
        this.recentTags.clear();
        getSearchViewModel();
        String str = (String) PreferenceUtils.getPreference("", "recentSearch");
        ArrayList list;
        if (TextUtils.isEmpty(str)) {
            list = new ArrayList();
        } else {
            // Splitting with limit 0 keeps every piece, and empty pieces are dropped. A stored
            // "cat,,,,,,,,dog" therefore yields [cat, dog].
            Iterable split = kotlin.text.StringsKt.split(str, new String[]{",,,,"}, false, 0);
            list = new ArrayList();
            for (Object o11 : split) {
                if (((String) o11).length() > 0) {
                    list.add(o11);
                }
            }
        }
        this.recentTags.addAll(list);
        RecyclerView rvRecentTags = this.vb.rvRecentTags;
        Intrinsics.checkNotNullExpressionValue(rvRecentTags, "rvRecentTags");
        RecyclerSetup.setupLinear(rvRecentTags, 0, 14);
        // Registers the String row layout in the adapter's multi-type or single-type binding map,
        // as BindingSetupHelper decides, and binds the rows with SearchTagBindLambda.
        final class RecentTagsSetup extends Lambda implements Function2 {
            public RecentTagsSetup() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                RecyclerAdapter recyclerAdapter = (RecyclerAdapter) obj;
                if (BindingSetupHelper.isInterfaceType(recyclerAdapter, "$this$setup", (RecyclerView) obj2, "it", String.class)) {
                    recyclerAdapter.getMultiTypeBindings().put(Reflection.getOrCreateKotlinClass(String.class), new ResourceIdLambdaOne(2));
                } else {
                    recyclerAdapter.getSingleTypeBindings().put(Reflection.getOrCreateKotlinClass(String.class), new ResourceIdLambdaTwo(2));
                }
                recyclerAdapter.onBind = new SearchTagBindLambda(recyclerAdapter, StickerSearchActivity.this);
                return Unit.INSTANCE;
            }
        }
        this.recentAdapter = RecyclerSetup.setupAdapter(rvRecentTags, new RecentTagsSetup());
        this.recentAdapter.setItems(this.recentTags);
        // The recent section is shown only when at least one tag was loaded.
        setRecentVisible(!this.recentTags.isEmpty());
        RecyclerView rvAutocomplete = this.vb.rvAutocomplete;
        Intrinsics.checkNotNullExpressionValue(rvAutocomplete, "rvAutocomplete");
        RecyclerSetup.setupLinear(rvAutocomplete, 1, 14);
        // Same pattern for SearchItem suggestion rows, which AutocompleteBindLambda binds.
        final class AutocompleteSetup extends Lambda implements Function2 {
            public AutocompleteSetup() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                RecyclerAdapter recyclerAdapter = (RecyclerAdapter) obj;
                if (BindingSetupHelper.isInterfaceType(recyclerAdapter, "$this$setup", (RecyclerView) obj2, "it", SearchItem.class)) {
                    recyclerAdapter.getMultiTypeBindings().put(Reflection.getOrCreateKotlinClass(SearchItem.class), new ResourceIdLambdaThree(2));
                } else {
                    recyclerAdapter.getSingleTypeBindings().put(Reflection.getOrCreateKotlinClass(SearchItem.class), new ResourceIdLambdaFour(2));
                }
                recyclerAdapter.onBind = new AutocompleteBindLambda(StickerSearchActivity.this);
                return Unit.INSTANCE;
            }
        }
        this.autocompleteAdapter = RecyclerSetup.setupAdapter(rvAutocomplete, new AutocompleteSetup());
    }

    /**
     * Creates the two result pages, regular (animated false) first and animated (animated true)
     * second. Their positions in the list match the tab indexes that selectTab and the pager use.
     */
    @Override
    public final void initListeners() {
        ArrayList arrayList = this.pageFragments;
        // Clearing first keeps exactly two pages if this runs again.
        arrayList.clear();
        // A limit of 2 keeps both pages alive while the other one is shown.
        this.vb.viewPager.setOffscreenPageLimit(2);
        Fragment regularFragment = new ImageListFragment();
        Bundle regularArgs = new Bundle();
        regularArgs.putBoolean("animated", false);
        regularFragment.setArguments(regularArgs);
        arrayList.add(regularFragment);
        Fragment animatedFragment = new ImageListFragment();
        Bundle animatedArgs = new Bundle();
        animatedArgs.putBoolean("animated", true);
        animatedFragment.setArguments(animatedArgs);
        arrayList.add(animatedFragment);
        selectTab(0);
        this.vb.viewPager.setAdapter(new StickerSearchPagerAdapter(this));

    }

    /**
     * Wires the click handler, the keyboard action and the text watcher. It also adds LiveData
     * observers for suggestions, categories and backup restore, plus the pager and focus
     * listeners.
     */
    @Override
    public final void initViews() {

        // Every listed view, the search field included, sends its taps to onClick.
        ViewUtils.setClickListenerAll(this, this.vb.ivBack, this.vb.tvCancel, this.vb.ivSearchRight, this.vb.tvAnim, this.vb.tvRegular, this.vb.ivClear, this.vb.searchText);
        this.vb.searchText.setOnEditorActionListener(new StickerSearchEditorActionListener(this));
        this.vb.searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A length of 200 or more only shows a warning; the text itself is not cut here.
                if (StickerSearchActivity.this.vb.searchText.getText().length() >= 200) {
                    ToastUtils.show(R.string.max_chars_warning);
                }
                CharSequence text = StickerSearchActivity.this.vb.searchText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                // afterTextChanged runs after onTextChanged. For empty text it hides the
                // suggestion list that the blank branch has just made visible. Whitespace-only
                // text leaves the list visible but empty.
                if (text.length() == 0) {
                    StickerSearchActivity.this.hideAutocomplete();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Blank input (null, empty or only whitespace) clears the suggestions without a
                // network call. The hint shows only when search mode is off.
                if (charSequence == null || charSequence.length() == 0 || kotlin.text.StringsKt.trim((CharSequence) charSequence).length() == 0) {
                    View tvCancel = StickerSearchActivity.this.vb.tvCancel;
                    Intrinsics.checkNotNullExpressionValue(tvCancel, "tvCancel");
                    StickerSearchActivity.this.setHintVisible(!(tvCancel.getVisibility() == 0));
                    View rvAutocomplete = StickerSearchActivity.this.vb.rvAutocomplete;
                    Intrinsics.checkNotNullExpressionValue(rvAutocomplete, "rvAutocomplete");
                    if (rvAutocomplete.getVisibility() != 0) {
                        rvAutocomplete.setVisibility(0);
                    }
                    RecyclerAdapter recyclerAdapter2 = StickerSearchActivity.this.autocompleteAdapter;
                    if (recyclerAdapter2 != null) {
                        List<Object> items = (List<Object>) recyclerAdapter2.getItems();
                        if (items != null) {
                            items.clear();
                        }
                    }
                    RecyclerAdapter recyclerAdapter3 = StickerSearchActivity.this.autocompleteAdapter;
                    if (recyclerAdapter3 != null) {
                        recyclerAdapter3.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                View rvAutocomplete2 = StickerSearchActivity.this.vb.rvAutocomplete;
                Intrinsics.checkNotNullExpressionValue(rvAutocomplete2, "rvAutocomplete");
                if (rvAutocomplete2.getVisibility() != 0) {
                    rvAutocomplete2.setVisibility(0);
                }
                SearchViewModel searchViewModel = StickerSearchActivity.this.getSearchViewModel();
                // The query is trimmed before the request, so "  cat " is sent as "cat". Any
                // non-blank input also turns search mode on below.
                String string = kotlin.text.StringsKt.trim((CharSequence) charSequence.toString()).toString();
                Intrinsics.checkNotNullParameter(string, "query");
                TenorApi.INSTANCE.autocomplete(string, new AutocompleteCallback(string, searchViewModel));
                StickerSearchActivity.this.setSearchMode(true);
            }
        });
        SearchViewModel searchViewModel = getSearchViewModel();
        final StickerSearchActivity stickerSearchActivity = StickerSearchActivity.this;
        LiveData autocompleteLiveData = searchViewModel.getAutocompleteLiveData();
        // Shows only the suggestions that contain the typed query.
        final class AutocompleteResultObserver extends Lambda implements Function1 {
            public AutocompleteResultObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                AutocompleteResponse response = (AutocompleteResponse) obj;
                String key = response.getKey();
                List<String> results = response.getResults();
                ArrayList list = null;
                ArrayList matches;
                // Filtering is case-sensitive. For key "cat" and results ["cat meme", "Cat",
                // "funny cat"], only "cat meme" and "funny cat" remain, each wrapped as
                // SearchItem(key, result). Null results give the adapter a null item list.
                if (results != null) {
                    matches = new ArrayList();
                    for (String result : results) {
                        if (kotlin.text.StringsKt.contains(result, key, false)) {
                            matches.add(result);
                        }
                    }
                } else {
                    matches = null;
                }
                RecyclerAdapter recyclerAdapter = StickerSearchActivity.this.autocompleteAdapter;
                if (recyclerAdapter != null) {
                    if (matches != null) {
                        list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(matches, 10));
                        for (Object match : matches) {
                            list.add(new SearchItem(key, (String) match));
                        }
                    }
                    recyclerAdapter.setItems(list);
                }
                return Unit.INSTANCE;
            }
        }
        final Function1 function1 = new AutocompleteResultObserver();
        autocompleteLiveData.observe(stickerSearchActivity, new LiveDataObserverWrapper(function1));

        SearchViewModel searchViewModel2 = StickerSearchActivity.this.getSearchViewModel();
        final StickerSearchActivity stickerSearchActivity2 = StickerSearchActivity.this;
        LiveData categoriesLiveData = searchViewModel2.getCategoriesLiveData();
        // Fills the recommendation grid with at most 16 categories.
        final class RecommendResultObserver extends Lambda implements Function1 {
            public RecommendResultObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                List list = (List) obj;
                // An empty emission leaves the grid untouched, so onBackupRestored still
                // finds it empty and can request again.
                if (!list.isEmpty()) {
                    StickerSearchActivity activity = StickerSearchActivity.this;
                    RecyclerView rvRecommend = activity.vb.rvRecommend;
                    Intrinsics.checkNotNullExpressionValue(rvRecommend, "rvRecommend");
                    RecyclerSetup.setupGrid(rvRecommend, 2, 1, 12);
                    rvRecommend.setHasFixedSize(true);
                    // Each non-empty emission sets up the grid again with a fresh adapter. A list
                    // of 30 categories shows the first 16, and a list of 5 shows all 5.
                    RecyclerSetup.setupAdapter(rvRecommend, new ErrorOrAdapterSetupHandler(activity, 1)).setItems(list.subList(0, Math.min(16, list.size())));
                }
                return Unit.INSTANCE;
            }
        }
        final Function1 function12 = new RecommendResultObserver();
        categoriesLiveData.observe(stickerSearchActivity2, new LiveDataObserverWrapper(function12));

        // Swiping keeps the tab highlight in step with the pager.
        StickerSearchActivity.this.vb.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                StickerSearchActivity.this.selectTab(i);
            }
        });
        StickerSearchActivity.this.vb.searchText.setOnFocusChangeListener(new StickerSearchFocusListener(StickerSearchActivity.this));
        SingleEventLiveData singleEventLiveData = BackupLiveDataStore.restoreInProgress;
        final class FinishOnRestoreObserver extends Lambda implements Function1 {
            public FinishOnRestoreObserver() {
                super(1);
            }

            /**
             * Any emission, true or false, closes the screen; the value is only unboxed.
             */
            @Override
            public final Object invoke(Object obj) {
                ((Boolean) obj).booleanValue();
                StickerSearchActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        final Function1 innerobserver = new FinishOnRestoreObserver();
        singleEventLiveData.observe(this, new LiveDataObserverWrapper(innerobserver));
    }

    /**
     * Back first dismisses an open ErrorBottomSheet, then leaves the result view for the main
     * content, and only otherwise falls through to the default back handling.
     */
    @Override
    public final void onBackPressed() {
        if (ActivityUtils.hasFragment(this, ErrorBottomSheet.class)) {
            FragmentNavigator.detachFragment(this, ErrorBottomSheet.class);
            return;
        }
        View layoutSearchResults = this.vb.layoutSearchResults;
        Intrinsics.checkNotNullExpressionValue(layoutSearchResults, "layoutSearchResults");
        if (layoutSearchResults.getVisibility() == 0) {
            // setResultsVisible(false) also leaves search mode, so the field is emptied as the
            // results close.
            setResultsVisible(false);
            this.vb.searchText.clearFocus();
            this.vb.searchText.setFocusable(false);
            hideKeyboard();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Handles taps by comparing the tapped view with each bound view in turn.
     */
    @Override
    public void onClick(View view) {
        if (Intrinsics.areEqual(view, this.vb.ivBack)) {
            finish();
            return;
        }
        if (Intrinsics.areEqual(view, this.vb.tvCancel)) {
            setResultsVisible(false);
        } else if (Intrinsics.areEqual(view, this.vb.ivSearchRight)) {
            View tvCancel = this.vb.tvCancel;
            Intrinsics.checkNotNullExpressionValue(tvCancel, "tvCancel");
            // The right icon is the cross in search mode and the microphone otherwise, so its
            // action depends on tvCancel's visibility.
            if (tvCancel.getVisibility() == 0) {
                View layoutSearchResults = this.vb.layoutSearchResults;
                Intrinsics.checkNotNullExpressionValue(layoutSearchResults, "layoutSearchResults");
                // With results open, the cross returns to editing: the results close, search mode
                // ends and showFeedbackFocus reopens the keyboard. With results closed, it only
                // empties the field and hides the hint.
                if (layoutSearchResults.getVisibility() == 0) {
                    setResultsVisible(false);
                    showFeedbackFocus();
                } else {
                    this.vb.searchText.setText("");
                    setHintVisible(false);
                }
            } else {
                CharSequence text = this.vb.searchText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                // Outside search mode the icon submits the trimmed text, if there is any.
                if (text.length() > 0) {
                    submitSearch(this, kotlin.text.StringsKt.trim((CharSequence) this.vb.searchText.getText().toString()).toString());
                }
            }
        } else if (Intrinsics.areEqual(view, this.vb.tvAnim)) {
            Analytics.logEvent(this, EventName.Store_Search, "Search_Animated");
            // Tab taps move the pager with smooth scrolling and also set the highlight directly.
            this.vb.viewPager.setCurrentItem(1, true);
            selectTab(1);
        } else if (Intrinsics.areEqual(view, this.vb.tvRegular)) {
            Analytics.logEvent(this, EventName.Store_Search, "Search_Regular");
            this.vb.viewPager.setCurrentItem(0, true);
            selectTab(0);
        } else if (Intrinsics.areEqual(view, this.vb.ivClear)) {
            Analytics.logEvent(this, EventName.Store_Search, "Recent_All");
            // The dialog is opened with TYPE 2 in its arguments, and only action 2 from it clears
            // the history.
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 2);
            FragmentNavigator.showStickerFragment(this, bundle, new ItemActionListener() {
                @Override
                public void onAction(int i) {
                    if (i == 2) {
                        StickerSearchActivity stickerSearchActivity = StickerSearchActivity.this;
                        FragmentNavigator.detachFragment(stickerSearchActivity, DeleteStickerPackFragment.class);
                        StickerSearchActivity stickerSearchActivity2 = StickerSearchActivity.this;
                        int index = StickerSearchActivity.ZERO_INDEX;
                        stickerSearchActivity2.getSearchViewModel();
                        // Writes "" under "recentSearch", so the next initData loads an empty
                        // list.
                        PreferenceUtils.putPreference("", "recentSearch");
                        StickerSearchActivity.this.recentTags.clear();
                        RecyclerAdapter recyclerAdapter3 = StickerSearchActivity.this.recentAdapter;
                        if (recyclerAdapter3 != null) {
                            recyclerAdapter3.notifyDataSetChanged();
                        }
                        StickerSearchActivity.this.setRecentVisible(false);
                    }
                }
            });
        } else if (Intrinsics.areEqual(view, this.vb.searchText)) {
            showFeedbackFocus();
        }
    }

    /**
     * Inflates the binding and sets the content view before the base class's onCreate runs, so vb
     * is ready by then.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        ActivityStickerSearchBinding inflate = ActivityStickerSearchBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.vb = inflate;
        setContentView(inflate.getRoot());
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        int parseColor = Color.parseColor("#F8F8F8");
        // 1024 is FLAG_FULLSCREEN and 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so the status bar
        // shows on a light background with dark icons.
        window.clearFlags(1024);
        window.setStatusBarColor(parseColor);
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        decorView.setSystemUiVisibility(8192);
        super.onCreate(bundle);
        // A non-null bundle means the activity is being recreated from saved state, and that
        // instance finishes itself instead of restoring.
        if (bundle != null) {
            finish();
        }
    }

    /**
     * Pauses image loading, drops the backup callback and removes this activity's observers from
     * the view model and from the restore LiveData.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A failure from Glide is only logged, so the cleanup lines after it still run.
        try {
            Glide.with(this).pauseRequests();
        } catch (Exception e) {
            Logger.log(tagName, StringConcat.concat("Error pausing Glide requests: ", e.getMessage()));
        }
        BackupManager.getInstance().callbackHolder.callback = null;
        getSearchViewModel().getSearchLiveData().removeObservers(this);
        getSearchViewModel().getAutocompleteLiveData().removeObservers(this);
        BackupLiveDataStore.restoreInProgress.removeObservers(this);
    }

    @Override
    public final void onBackupRestored() {
        // Reloads categories unless the recommendation list already has items.
        if (this.vb.rvRecommend.getAdapter() != null) {
            RecyclerView.Adapter adapter = this.vb.rvRecommend.getAdapter();
            if (adapter == null || adapter.getItemCount() != 0) {
                return;
            }
        }
        // Reached when no adapter exists yet, which holds until a non-empty category list arrives,
        // or when the existing adapter is empty.
        SearchViewModel searchViewModel = getSearchViewModel();
        TenorApi.INSTANCE.categories(new CategoriesCallback(searchViewModel));
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // A touch outside the right search icon hides the keyboard and clears focus.
        if (motionEvent != null && motionEvent.getAction() == 0) {
            // Bounds come from the icon's position in the window. An icon at (900, 60) with size
            // 48x48 gives the rect 900..948 by 60..108. A down event at (920, 80) then passes
            // through untouched, and the focused field keeps its focus for the icon's click.
            int[] iArr = new int[2];
            this.vb.ivSearchRight.getLocationInWindow(iArr);
            int i = iArr[0];
            int i2 = iArr[1];
            int width = this.vb.ivSearchRight.getWidth() + i;
            int i3 = iArr[1];
            Rect rect = new Rect(i, i2, width, this.vb.ivSearchRight.getHeight() + i3);
            if (rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                return super.dispatchTouchEvent(motionEvent);
            }
            // Only an ACTION_DOWN (action 0) outside the icon drops focus, and the event is still
            // dispatched normally afterwards.
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                currentFocus.clearFocus();
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Launches this screen from the given Context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, StickerSearchActivity.class));
    }

    /**
     * Runs a search and records it. It checks connectivity, then emptiness, and replaces newlines.
     * It then switches the UI to the regular results page, passes the query to both pages and
     * updates the stored and shown recent list.
     */
    public static void submitSearch(StickerSearchActivity stickerSearchActivity, String str) {
        if (!NetworkUtilsKt.isNetworkConnected(stickerSearchActivity)) {
            ToastUtils.show(R.string.no_internet_animated);
            return;
        }
        if (TextUtils.isEmpty(str)) {
            ToastUtils.show(R.string.invalid_search);
            return;
        }
        Intrinsics.checkNotNull(str);
        // Newlines become spaces, so "funny\ncat" is searched and stored as "funny cat".
        String replace2 = kotlin.text.StringsKt.replace(str, "\n", " ", false);
        stickerSearchActivity.hideAutocomplete();
        stickerSearchActivity.vb.viewPager.setCurrentItem(0, false);
        stickerSearchActivity.selectTab(0);
        stickerSearchActivity.setResultsVisible(true);

        // The field is made non-focusable once the results show; showFeedbackFocus re-enables it.
        stickerSearchActivity.vb.searchText.clearFocus();
        stickerSearchActivity.vb.searchText.setFocusable(false);
        stickerSearchActivity.hideKeyboard();
        Iterable iterable = stickerSearchActivity.pageFragments;
        for (Object next : iterable) {
            ImageListFragment imageListFragment = (ImageListFragment) next;
            // A page that is not both in layout and added keeps the query in searchText with
            // needSearch set. If its adapter already exists, it searches at once and clears the
            // flag. A page that is in layout and added searches directly.
            if (!imageListFragment.isInLayout() || !imageListFragment.isAdded()) {
                Logger.log("ImageListFragment", "setSearchText: " + replace2 + "    isAnim: " + imageListFragment.animated);
                imageListFragment.searchText = replace2;
                imageListFragment.needSearch = true;
                if (imageListFragment.adapter != null) {
                    imageListFragment.search(replace2, false);
                    imageListFragment.needSearch = false;
                }
            } else {
                imageListFragment.search(replace2, false);
            }
        }

        stickerSearchActivity.getSearchViewModel();
        // Recent searches are kept as one string joined with ",,,,", newest first.
        saveRecent:
        {
            if (replace2.length() == 0) {
                replace2 = null;
            } else {
                // An empty stored history simply stores the query alone.
                String obj = (String) PreferenceUtils.getPreference("", "recentSearch");
                if (TextUtils.isEmpty(obj)) {
                    PreferenceUtils.putPreference(replace2, "recentSearch");
                } else {
                    List split = kotlin.text.StringsKt.split(obj, new String[]{",,,,"}, false, 0);
                    // Ten or more entries, or a stored entry equal to the query, take the rebuild
                    // path. Otherwise the query is placed ahead of the old value with the
                    // separator.
                    if (split.size() >= 10 || split.contains(replace2)) {
                        // Trace for stored "cat,,,,dog,,,,fox" and query "dog". At i=0 there is no
                        // match and at i=1 there is one. The rest, [cat, fox], is joined again
                        // behind the query, and "dog,,,,cat,,,,fox" is stored.
                        int size = split.size();
                        int i = 0;
                        while (true) {
                            if (i >= size) {
                                replace2 = obj;
                                break;
                            }
                            String next2 = (String) split.get(i);
                            if (!Intrinsics.areEqual(next2, replace2)) {
                                // At index 9 of a full list, the tenth entry is cut and the query
                                // is placed in front. Entries a0..a9 with query "new" become
                                // "new,,,,a0,,,,...,,,,a8", which the end of the loop copies into
                                // replace2 for storing.
                                if (i == 9) {
                                    String concat = StringConcat.concat(",,,,", next2);
                                    if (kotlin.text.StringsKt.contains(obj, concat, false)) {
                                        obj = StringConcat.concat(replace2, ",,,,", kotlin.text.StringsKt.replace(obj, concat, "", false));
                                    } else {
                                        obj = replace2;
                                    }
                                }
                                i++;
                                continue;
                            }
                            // A query already at the front leaves the history unchanged. The
                            // stored string is reused and nothing is written, but the recent list
                            // is still rebuilt below.
                            if (i == 0) {
                                replace2 = obj;
                                break saveRecent;
                            }
                            String concat2 = StringConcat.concat(",,,,", next2);
                            if (kotlin.text.StringsKt.contains(obj, concat2, false)) {
                                ArrayList rest = new ArrayList(split);
                                rest.remove(i);
                                replace2 = StringConcat.concat(replace2, ",,,,", TextUtils.join(",,,,", rest));
                            }
                            break;
                        }
                        PreferenceUtils.putPreference(replace2, "recentSearch");
                    } else {
                        // With fewer than ten entries and a new query, the query is prepended:
                        // "dog" before "cat,,,,fox" gives "dog,,,,cat,,,,fox".
                        replace2 = replace2 + ",,,," + obj;
                        PreferenceUtils.putPreference(replace2, "recentSearch");
                    }
                }
            }
        }
        // replace2 now holds the whole history string. It is split, empty pieces are dropped, and
        // the result is copied into recentTags before the recent section is shown.
        if (replace2 != null) {
            Iterable iterable3 = kotlin.text.StringsKt.split(replace2, new String[]{",,,,"}, false, 0);
            ArrayList arrayList = new ArrayList();
            for (Object next3 : iterable3) {
                if (((String) next3).length() > 0) {
                    arrayList.add(next3);
                }
            }
            stickerSearchActivity.setRecentVisible(true);
            ArrayList arrayList2 = stickerSearchActivity.recentTags;
            arrayList2.clear();
            arrayList2.addAll(arrayList);
            RecyclerAdapter recyclerAdapter2 = stickerSearchActivity.recentAdapter;
            if (recyclerAdapter2 != null) {
                recyclerAdapter2.notifyDataSetChanged();
            }
        }
    }
}
