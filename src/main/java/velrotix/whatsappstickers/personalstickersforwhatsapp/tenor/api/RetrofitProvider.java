/*
 * Builds, on first use, the Retrofit instance TenorClient keeps in a lazy delegate, combining
 * BASE_URL, Gson JSON conversion and the shared OkHttp client with its cache, timeouts and logging
 * interceptor.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

final class RetrofitProvider extends Lambda<Retrofit> implements Function0<Retrofit> {
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    public RetrofitProvider() {
        super(0);
    }

    @Override
    public final Retrofit invoke() {
        // Retrofit requires the base URL to end with "/".
        return new Retrofit.Builder().baseUrl(TenorClient.BASE_URL).addConverterFactory(GsonConverterFactory.create()).client(TenorClient.okHttpClient).build();
    }
}
