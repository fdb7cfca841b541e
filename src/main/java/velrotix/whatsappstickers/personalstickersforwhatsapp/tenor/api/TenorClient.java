/*
 * Singleton holding the Tenor networking setup. Its static block builds one OkHttp client with a
 * disk cache under the app's cache directory, 10 s connect and 15 s read timeouts, and the logging
 * interceptor. The API key and Retrofit instance are created lazily on first use. getTenorApi
 * builds a service proxy from that Retrofit.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.api;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class TenorClient {
    /** The service's address; the "tenor.base_url" setting points it elsewhere (a local server). */
    static final String BASE_URL = System.getProperty("tenor.base_url", "https://tenor.googleapis.com/v2/");
    private static final String CLIENT_KEY;
    private static final File cacheDir;
    static final OkHttpClient okHttpClient;
    public static final TenorClient INSTANCE = new TenorClient();
    private static final Lazy apiKeyDelegate = LazyKt.lazy(ApiKeyLookup.INSTANCE);
    private static final Lazy apiDelegate = LazyKt.lazy(RetrofitProvider.INSTANCE);
    /**
     * 10485760 bytes is 10 × 1024 × 1024, a 10 MiB cache limit.
     */
    private static final long cacheSize = 10485760;
    private static final Cache cache;

    static {
        CLIENT_KEY = "sticker_app";
        // This runs when TenorClient is first loaded, so the application context must already be
        // available.
        cacheDir = new File(StickerApplication.getAppContext().getCacheDir(), "http_cache");
        cache = new Cache(cacheDir, cacheSize);
        OkHttpClient.Builder builderCache = new OkHttpClient.Builder().cache(cache);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        okHttpClient = builderCache.connectTimeout(10L, timeUnit).readTimeout(15L, timeUnit).addInterceptor(TenorClientKt.getLoggerInterceptor()).build();
    }

    private TenorClient() {
    }

    private final Retrofit getApi() {
        Object value = apiDelegate.getValue();
        return (Retrofit) value;
    }

    /**
     * The lazy value is cached after its first read, so a null key read before the config loads
     * stays null.
     */
    public final String getAPI_KEY() {
        return (String) apiKeyDelegate.getValue();
    }

    public final String getCLIENT_KEY() {
        return CLIENT_KEY;
    }

    /**
     * Each call makes a new proxy through Retrofit.create, but all proxies share one Retrofit and
     * OkHttp client.
     */
    public final TenorApiService getTenorApi() {
        Object objCreate = getApi().create(TenorApiService.class);
        return (TenorApiService) objCreate;
    }
}
