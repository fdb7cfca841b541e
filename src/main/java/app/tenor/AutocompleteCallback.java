/*
 * Retrofit callback for an autocomplete request that turns each outcome into a post on the view
 * model's autocomplete LiveData. A successful body is tagged with the query it answers before it
 * is posted, so observers can match results to the text that produced them. Failures post an empty
 * response instead.
 */
package app.tenor;

import app.render.LogUtils;
import app.image.Logger;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.AutocompleteResponse;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.collections.EmptyList;

public final class AutocompleteCallback implements Callback<AutocompleteResponse> {
    public final String query;
    public final SearchViewModel viewModel;

    public AutocompleteCallback(String str, SearchViewModel searchViewModel) {
        this.query = str;
        this.viewModel = searchViewModel;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<AutocompleteResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "");
        // A network failure posts an empty key with a null list, while an HTTP error posts an
        // empty list. Observers can tell the two apart by the list.
        this.viewModel.getAutocompleteLiveData().postValue(new AutocompleteResponse("", null));
        LogUtils.logError("LogTag", "Network error: " + th.getMessage());
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<AutocompleteResponse> call, Response<AutocompleteResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            AutocompleteResponse body = response.body();
            if (body != null) {
                String str = this.query;
                SearchViewModel searchViewModel = this.viewModel;
                // The query captured when the callback was made is used, not the view model's
                // current one. A slow answer still carries the text it was asked for.
                body.setKey(str);
                searchViewModel.getAutocompleteLiveData().postValue(body);
                return;
            }
            // A successful response with no body posts nothing, so observers get no new value.
            return;
        }
        this.viewModel.getAutocompleteLiveData().postValue(new AutocompleteResponse("", EmptyList.INSTANCE));
        LogUtils.logError("LogTag", "Failed to retrieve search results.");
    }
}
