/*
 * Builds Retrofit clients and runs the app's downloads, status queries and error reports. There
 * are two download paths. download queues a request, lets SaveDownloadCoroutine write the body,
 * and tracks keys in pendingUrls. downloadFile blocks the calling thread and guards each URL with
 * inFlightUrls. queryZaltaVikPackStatus answers from local timing when the current task is
 * selected and otherwise starts QueryAiStatusCoroutine. sendException starts
 * SendExceptionCoroutine. Each client built here uses 30-second connect, read and write timeouts.
 */
package app.api;

import app.ads.CoroutineLauncher;

import storage.FileStreamWriter;

import zaltavik.ui.ZaltaVikManager;
import zaltavik.ui.AppConstants;
import zaltavik.ui.AppUtils;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;

import android.text.TextUtils;

import app.bean.AiTaskBean;
import app.bean.GlobalState;
import app.settings.AppPrefs;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class RetrofitUtil {
    /**
     * Shared IO-dispatcher scope on which download's save step runs.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    /**
     * Keys of downloads queued by download whose network callback has not yet run.
     */
    public static final LinkedHashSet<String> pendingUrls = new LinkedHashSet<>();
    /**
     * Per-URL flag for downloadFile: TRUE while a download runs, FALSE afterwards; every access is
     * synchronized on the map itself.
     */
    public static final LinkedHashMap<String, Boolean> inFlightUrls;

    static {
        LazyKt.lazy(DefaultApiFactory.INSTANCE);
        inFlightUrls = new LinkedHashMap<>();
    }

    /**
     * Queues a download and reports the saved path, or null, through callback. The key is marked
     * pending first, and both network callbacks remove it. A successful body is written by
     * SaveDownloadCoroutine, which then invokes callback itself. If building the client throws,
     * null is reported at once and the key stays in pendingUrls.
     */
    public static void download(final String key, String url, final String path, final Function1<? super String, Unit> callback) {
        Retrofit base;
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(path, "path");
        if (!isPending(key)) {
            // A null key is stored as an empty string.
            pendingUrls.add(key == null ? "" : key);
        }
        try {
            base = buildBaseRetrofit(2, key);
            base.create(ApiService.class).downloadFile(url).enqueue(new Callback<ResponseBody>() {
                @Override
                public final void onFailure(Call<ResponseBody> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    String str = key;
                    if (RetrofitUtil.isPending(str)) {
                        LinkedHashSet linkedHashSet = RetrofitUtil.pendingUrls;
                        TypeIntrinsics.asMutableCollection(linkedHashSet);
                        linkedHashSet.remove(str);
                    }
                    callback.invoke(null);
                }

                @Override
                public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    ResponseBody body = response.body();
                    final String str = path;
                    final Function1<? super String, Unit> function1 = callback;
                    // Unsuccessful replies and empty bodies report null here; only a body that
                    // will be saved defers the callback to the coroutine.
                    if (!response.isSuccessful() || body == null) {
                        function1.invoke(null);
                    } else {
                        CoroutineLauncher.launch(RetrofitUtil.scope, Dispatchers.getIO(), new SaveDownloadCoroutine(str, body, function1, null), 2);
                    }
                    // The key is removed right after the save is launched, so isPending turns
                    // false while the file may still be being written.
                    String str2 = key;
                    if (RetrofitUtil.isPending(str2)) {
                        LinkedHashSet linkedHashSet = RetrofitUtil.pendingUrls;
                        TypeIntrinsics.asMutableCollection(linkedHashSet);
                        linkedHashSet.remove(str2);
                    }
                }
            });
        } catch (Exception unused) {
            callback.invoke(null);
        }
    }

    /**
     * Downloads url to path on the calling thread and returns whether the file ended up there. An
     * empty url, or one that another call is already fetching, returns false without a request.
     */
    public static boolean downloadFile(String url, String path, ProgressListener progressListener) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(path, "path");
        if (url.length() == 0) {
            return false;
        }
        // The check and the set happen under one lock, so two threads asking for the same URL
        // cannot both start it.
        synchronized (inFlightUrls) {
            if (Intrinsics.areEqual(inFlightUrls.get(url), Boolean.TRUE)) {
                return false;
            }
            inFlightUrls.put(url, Boolean.TRUE);
        }
        try {
            Response<ResponseBody> execute = buildRetrofit(AppConstants.stickerBaseUrl, url, progressListener).create(ApiService.class).downloadFile(url).execute();
            if (!execute.isSuccessful()) {
                return false;
            }
            // The body goes to path_temp first and is renamed to path only if writeStream reports
            // success.
            File file = new File(path.concat("_temp"));
            File parentFile = file.getParentFile();
            if (parentFile == null) {
                return false;
            }
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            ResponseBody body = execute.body();
            if (FileStreamWriter.writeStream(file, body != null ? body.byteStream() : null) && file.renameTo(new File(path))) {
                return true;
            }
            return false;
        } catch (Exception unused) {
            return false;
        } finally {
            // Runs for every outcome after the flag was set, including false returns and
            // exceptions, so the URL can be fetched again; the entry stays in the map as FALSE.
            synchronized (inFlightUrls) {
                inFlightUrls.put(url, Boolean.FALSE);
            }
        }
    }

    /**
     * With a progress listener, the client gets UidTokenInterceptor and, as a network interceptor,
     * a ResponseBodyInterceptor built from str and the listener; without one, only
     * UidTokenRetryInterceptor is added.
     */
    public static Retrofit buildRetrofit(String baseUrl, String str, ProgressListener progressListener) {
        OkHttpClient.Builder writeTimeout = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS);
        if (progressListener != null) {
            writeTimeout.addInterceptor(new UidTokenInterceptor()).addNetworkInterceptor(new ResponseBodyInterceptor(str, progressListener));
        } else {
            writeTimeout.addInterceptor(new UidTokenRetryInterceptor());
        }
        Retrofit build = new Retrofit.Builder().baseUrl(baseUrl).client(writeTimeout.build()).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    public static Retrofit buildBaseRetrofit(int i, String str) {
        String baseUrl = AppConstants.stickerBaseUrl;
        Intrinsics.checkNotNull(baseUrl);
        // Retrofit rejects a base URL whose path does not end in a slash, so one is appended when
        // missing; for example, host/api becomes host/api/.
        if (!StringsKt.endsWith(baseUrl, "/", false)) {
            baseUrl = baseUrl.concat("/");
        }
        OkHttpClient build = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).build();
        Retrofit build2 = new Retrofit.Builder().baseUrl(baseUrl).client(build).build();
        Intrinsics.checkNotNullExpressionValue(build2, "build(...)");
        return build2;
    }

    /**
     * The listener passed on is always null, so the result always carries
     * UidTokenRetryInterceptor. Bit 2 of i, which is set in the value 6 that callers pass (binary
     * 110), also clears str.
     */
    public static Retrofit buildRetrofitWithPath(int i, String baseUrl, String str) {
        if ((i & 2) != 0) {
            str = null;
        }
        return buildRetrofit(baseUrl, str, null);
    }

    public static Retrofit buildStoreRetrofit() {
        Retrofit build = new Retrofit.Builder().baseUrl("https://sub.billing.example/").client(new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).addInterceptor(new UidTokenSessionInterceptor()).build()).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    /**
     * Empty or null keys are never pending, although download stores a null key as an empty
     * string.
     */
    public static final boolean isPending(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return CollectionsKt.contains(pendingUrls, str);
    }

    /**
     * Reports task status as (status, wait, name). When the current task is selected, the answer
     * comes from stored timing without a request: (1, 1, "") while the countdown still has time,
     * otherwise (0, 0, ""). In every other case the server is queried on a new IO scope.
     */
    public static void queryZaltaVikPackStatus(String taskId, Function3<? super Integer, ? super Integer, ? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        AiTaskBean aiTaskBean = GlobalState.currentTask;
        if (aiTaskBean != null && aiTaskBean.isSelected) {
            ZaltaVikManager manager = ZaltaVikManager.instance;
            String startTime = AppPrefs.getAiTaskStartTime();
            long currentTimeMillis = System.currentTimeMillis();
            long millisPerSecond = 1000;
            long nowSeconds = currentTimeMillis / millisPerSecond;
            long startSeconds;
            try {
                Intrinsics.checkNotNull(startTime);
                // The stored start time is in seconds, and 60 is added before the comparison. A
                // missing or unparsable value gives 0, which skips the timing check and reports
                // (0, 0, "").
                startSeconds = Long.parseLong(startTime) + 60;
            } catch (Exception e) {
                e.printStackTrace();
                startSeconds = 0L;
            }
            if (startSeconds != 0L) {
                // Task is still running while its countdown has not elapsed
                if (ZaltaVikManager.durationMillis - (nowSeconds - startSeconds) * millisPerSecond >= 0L) {
                    callback.invoke(1, 1, "");
                    return;
                }
                // Once time is up, the handler's pending messages are dropped and countdownMillis
                // is zeroed before completion is reported.
                ZaltaVikManager.handler.removeCallbacksAndMessages(null);
                ZaltaVikManager.countdownMillis = 0L;
            }
            callback.invoke(0, 0, "");
            return;
        }
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new QueryAiStatusCoroutine(taskId, callback, null), 3);
    }

    /**
     * Starts SendExceptionCoroutine on a new IO scope and returns at once, without waiting for the
     * report to be sent.
     */
    public static void sendException(String functionName, String imageName, String requestName, String other) {
        Intrinsics.checkNotNullParameter(imageName, "imageName");
        Intrinsics.checkNotNullParameter(requestName, "requestName");
        Intrinsics.checkNotNullParameter(other, "other");
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new SendExceptionCoroutine(functionName, imageName, requestName, other, null), 3);
    }

    /**
     * Records a crash when TokenUtils.createToken returned null; both request coroutines call it.
     */
    public static final void logNullEncryptData() {
        AppUtils.recordCrash(new Exception("RetrofitUtil encryptData is null"));
    }
}
