/*
 * Loads image pages from TenorApi and publishes each result through LiveData that the screen
 * observes. Featured and search requests page with a next token kept here: a fresh load clears it,
 * a load-more sends the last token, and each answer stores the token for the next page. Every
 * answer, success or failure, is wrapped in a RequestDate. It holds the kept images, their count,
 * the load-more flag, any error and how many results the duration filter skipped. Downloads run in
 * viewModelScope, whose children clearPreviousRequests cancels.
 */
package app.tenor;

import android.accounts.NetworkErrorException;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import zaltavik.ui.NetworkUtilsKt;

import app.backup.BaseLoadingDialog;

import app.ads.CoroutineLauncher;

import app.ext.coroutines.LaunchBlockCoroutine;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.RequestDate;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.api.TenorApi;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.AutocompleteResponse;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.CategoriesTag;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.Result;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.SearchResponse;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.TenorApiResponse;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchViewModel extends BaseLoadingDialog {
    /**
     * Each LiveData sits behind a Kotlin lazy and is built by its factory on first read. The
     * getters and the request callbacks all go through the same Lazy, so they share one instance.
     */
    private final Lazy categoriesLiveData;
    private final Lazy featuredLiveData;
    private final Lazy searchLiveData;
    private final Lazy autocompleteLiveData;
    /**
     * Within this class only onRequestDone changes it, and only by clearing it.
     */
    public boolean loading;
    /** The connection was lost while a page showed its network error: reload it once it is back. */
    public boolean loadingMore;
    /**
     * The last query that passed the check in search. searchDefault reuses it when bit 1 of the
     * mask is set, so a reload or load-more repeats the current search.
     */
    public String query;
    /**
     * Tokens for the next featured and search pages. An empty token asks for the first page. Each
     * answer overwrites its token with the server's next value, which may be null.
     */
    public String nextFeaturedToken;
    public String nextSearchToken;
    public final String searchTag;

    public SearchViewModel() {
        this.query = "";
        this.nextFeaturedToken = "";
        this.nextSearchToken = "";
        this.categoriesLiveData = LazyKt.lazy(CategoriesLiveDataFactory.INSTANCE);
        this.featuredLiveData = LazyKt.lazy(FeaturedLiveDataFactory.INSTANCE);
        this.searchLiveData = LazyKt.lazy(SearchLiveDataFactory.INSTANCE);
        this.autocompleteLiveData = LazyKt.lazy(AutocompleteLiveDataFactory.INSTANCE);
        this.searchTag = "SearchViewModel";
    }

    public final MutableLiveData<List<CategoriesTag>> getCategoriesLiveData() {
        return (MutableLiveData) this.categoriesLiveData.getValue();
    }

    public final MutableLiveData<RequestDate> getFeaturedLiveData() {
        return (MutableLiveData) this.featuredLiveData.getValue();
    }

    public final MutableLiveData<RequestDate> getSearchLiveData() {
        return (MutableLiveData) this.searchLiveData.getValue();
    }

    public final MutableLiveData<AutocompleteResponse> getAutocompleteLiveData() {
        return (MutableLiveData) this.autocompleteLiveData.getValue();
    }

    /**
     * Requests one page of featured images. A loadMore of true continues from nextFeaturedToken,
     * and false starts over from an empty token. The flag is carried in the posted RequestDate.
     */
    public final void loadFeatured(final boolean loadMore) {
        if (!loadMore) {
            this.nextFeaturedToken = "";
        }
        TenorApi.INSTANCE.featured(this.nextFeaturedToken, new Callback<TenorApiResponse>() {
            @Override // retrofit2.Callback
            public void onFailure(Call<TenorApiResponse> call, Throwable th) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "");
                // Connectivity is checked when the failure arrives. With no connection, the
                // original throwable is replaced by a NetworkErrorException, so observers can tell
                // a lost connection from other failures.
                Throwable error = !NetworkUtilsKt.isNetworkConnected(StickerApplication.getAppContext())
                        ? new NetworkErrorException("") : th;
                ((MutableLiveData) SearchViewModel.this.featuredLiveData.getValue()).postValue(new RequestDate(EmptyList.INSTANCE, 0, loadMore, error, 0));
                Log.e("LogTag", "Network error: " + th.getMessage());
            }

            @Override // retrofit2.Callback
            public void onResponse(Call<TenorApiResponse> call, Response<TenorApiResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    TenorApiResponse body = response.body();
                    if (body != null) {
                        boolean z2 = loadMore;
                        // The token is stored before filtering, so the next load-more continues
                        // after this page even if every result was skipped.
                        SearchViewModel.this.nextFeaturedToken = body.getNext();
                        ArrayList arrayList = new ArrayList();
                        int skipped = 0;
                        for (Result result : body.getResults()) {
                            MergeImage mergeImage = result.getMedia_formats().getMergeImage();
                            // Results with no MergeImage are dropped without being counted as
                            // skipped.
                            if (mergeImage != null) {
                                // Only durations above 0.5 are kept, and the rest count as
                                // skipped. For example, durations 0, 0.3 and 2.0 keep one image
                                // and report skipped = 2.
                                if (mergeImage.getDuration() > 0.5d) {
                                    arrayList.add(mergeImage);
                                } else {
                                    skipped++;
                                }
                            }
                        }
                        ((MutableLiveData) SearchViewModel.this.featuredLiveData.getValue()).postValue(new RequestDate(arrayList, arrayList.size(), z2, null, skipped));
                        return;
                    }
                    // A successful answer with no body posts nothing and leaves the token as it
                    // was.
                    return;
                }
                ((MutableLiveData) SearchViewModel.this.featuredLiveData.getValue()).postValue(new RequestDate(EmptyList.INSTANCE, 0, loadMore, null, 0));
                Log.e("LogTag", "Failed to retrieve search results.");
            }
        });
    }

    // Fills in the default query (bit 1) and animated flag (bit 4) selected by mask.
    public static void searchDefault(SearchViewModel viewModel, String query, boolean loadMore, boolean animated, int mask) {
        // For example, mask 5 (1 | 4) searches viewModel.query with animated forced to true, and
        // mask 0 uses the arguments as given. loadMore is never filled in.
        if ((mask & 1) != 0) {
            query = viewModel.query;
        }

        if ((mask & 4) != 0) {
            animated = true;
        }

        viewModel.search(query, loadMore, animated);
    }

    /**
     * Checks the query, then requests one page of search results. The animated flag goes both to
     * the API request and to the duration filter applied to the answer.
     */
    public final void search(final String query, final boolean loadMore, final boolean animated) {
        // A null or empty query posts an error page at once and sends no request. The stored query
        // is left unchanged.
        if (query == null || query.length() == 0) {
            getSearchLiveData().postValue(new RequestDate(EmptyList.INSTANCE, 0, loadMore, new IllegalArgumentException("you must input query"), 0));
            return;
        }
        // A new search resets the token so the first page is fetched. A load-more with no token
        // posts nothing at all.
        if (!loadMore) {
            this.nextSearchToken = "";
        } else if (this.nextSearchToken == null || this.nextSearchToken.isEmpty()) {
            // The last answer had no next page.
            return;
        }
        // Only a query that passed the check above is stored, and it is stored before the answer
        // arrives.
        this.query = query;
        String str = this.searchTag;
        Log.i(str, "search:重新搜索 query = " + query);
        TenorApi.INSTANCE.search(query, this.nextSearchToken, animated, new Callback<SearchResponse>() {
            @Override // retrofit2.Callback
            public void onFailure(Call<SearchResponse> call, Throwable th) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "");
                Throwable error = !NetworkUtilsKt.isNetworkConnected(StickerApplication.getAppContext())
                        ? new NetworkErrorException("") : th;
                SearchViewModel.this.getSearchLiveData().postValue(new RequestDate(EmptyList.INSTANCE, 0, loadMore, error, 0));
                Log.e("LogTag", "Network error: " + th.getMessage());
            }

            @Override // retrofit2.Callback
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    SearchResponse searchResponse = (SearchResponse) response.body();
                    if (searchResponse != null) {
                        boolean z3 = loadMore;
                        boolean z4 = animated;
                        // As in loadFeatured, the token is saved before filtering, so paging
                        // advances past pages whose results were all skipped.
                        SearchViewModel.this.nextSearchToken = searchResponse.getNext();
                        List<Result> list = searchResponse.getResults();
                        List arrayList = new ArrayList();
                        int skipped = 0;
                        for (Result result : list) {
                            MergeImage mergeImage = result.getMedia_formats().getMergeImage();
                            if (mergeImage != null) {
                                // Animated searches keep durations above 0.5, and others keep only
                                // a duration of exactly 0.0. For example, durations 0, 0.3 and 2.0
                                // give one image with skipped = 2 either way: 2.0 when animated, 0
                                // when not.
                                if (z4) {
                                    if (mergeImage.getDuration() > 0.5D) {
                                        arrayList.add(mergeImage);
                                        continue;
                                    }
                                } else if (mergeImage.getDuration() == 0.0) {
                                    arrayList.add(mergeImage);
                                    continue;
                                }
                                // Reached only when a MergeImage failed its filter, because kept
                                // images continue the loop first.
                                skipped++;
                            }
                        }
                        SearchViewModel.this.getSearchLiveData().postValue(new RequestDate(arrayList, arrayList.size(), z3, null, skipped));
                        return;
                    }
                    return;
                }
                // An HTTP error posts an empty page with no error object, so observers see it as a
                // page with no results.
                SearchViewModel.this.getSearchLiveData().postValue(new RequestDate(EmptyList.INSTANCE, 0, loadMore, null, 0));
                Log.e("LogTag", "Failed to retrieve search results.");
            }
        });
    }

    /**
     * The query is also given to the callback, which tags the response with it. There is no
     * empty-query check here.
     */
    public final void getAutocomplete(String query) {
        TenorApi.INSTANCE.autocomplete(query, new AutocompleteCallback(query, this));
    }

    /** The page request has answered, so scrolling may ask for the next one. */
    public final void onRequestDone() {
        this.loading = false;
    }

    /** A new search drops the downloads still running for the last one, and their loading. */
    public final void clearPreviousRequests(android.app.Activity activity) {
        // Cancels the children of the scope's job, not the job itself, so viewModelScope stays
        // usable for the next downloadThenGoNext.
        kotlinx.coroutines.JobKt.cancelChildren(ViewModelKt.getViewModelScope(this).getCoroutineContext(), null);
        dismissLoading();
    }

    public final void downloadThenGoNext(MergeImage mergeImage, final Function1<? super String, Unit> onSuccess, final Function1<? super Throwable, Unit> onFailure) {
        Intrinsics.checkNotNullParameter(mergeImage, "mergeImage");
        // Runs the download in viewModelScope, so clearPreviousRequests or clearing the ViewModel
        // cancels it. onSuccess receives the output file path, and onFailure receives the
        // throwable.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new LaunchBlockCoroutine((scope, continuation) -> SearchImageDownloadKt.searchImageDownload(mergeImage, onSuccess, onFailure, (kotlin.coroutines.Continuation) continuation), null), 3);
    }
}
