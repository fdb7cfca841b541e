/*
 * Retrofit callback for the categories request. It posts the returned tags, or an empty list on
 * failure, to the categories LiveData of the view model held in owner. Because owner is stored as
 * Object and cast to SearchViewModel on each answer, anything else fails with ClassCastException
 * at the first response. It also serves as a config supplier that returns the Firebase Performance
 * RemoteConfigManager singleton.
 */
package app.tenor;

import android.util.Log;

import com.google.firebase.perf.config.RemoteConfigManager;


import app.config.ConfigSupplier;

import kotlin.jvm.internal.Intrinsics;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.Categories;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.collections.EmptyList;

public final class CategoriesCallback implements Callback<Categories>, ConfigSupplier {
    public final Object owner;

    public CategoriesCallback(Object obj) {
        this.owner = obj;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<Categories> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "");
        Log.e("LogTag", "Network error: " + th.getMessage());
        ((SearchViewModel) this.owner).getCategoriesLiveData().postValue(EmptyList.INSTANCE);
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<Categories> call, Response<Categories> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            Categories categories = response.body();
            if (categories != null) {
                ((SearchViewModel) this.owner).getCategoriesLiveData().postValue(categories.getTags());
                return;
            }
            // A successful response with no body leaves the LiveData untouched.
            return;
        }
        ((SearchViewModel) this.owner).getCategoriesLiveData().postValue(EmptyList.INSTANCE);
        Log.e("LogTag", "Failed to retrieve search results.");
    }

    @Override
    public Object get() {
        RemoteConfigManager instance = RemoteConfigManager.getInstance();
        Intrinsics.checkNotNull(instance);
        return instance;
    }
}
