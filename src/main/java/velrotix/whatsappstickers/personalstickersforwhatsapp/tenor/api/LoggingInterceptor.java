/*
 * OkHttp interceptor on TenorClient's shared client. For matching hosts it adds locale, key and
 * client key query parameters, plus headers with the app's package name and signature hash. It
 * then logs the outgoing URL, method, headers and body, and passes the request on.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.api;

import zaltavik.ui.SignatureHasher;


import app.render.LogUtils;
import app.image.Logger;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LoggingInterceptor implements Interceptor {
    /**
     * Returns only the language code of the device's default locale, such as "en", without the
     * region.
     */
    private final String getLocal() {
        String language = Locale.getDefault().getLanguage();
        return language;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        // Logs only whether a key exists. The call reads the lazy key, so the first request
        // triggers the config lookup.
        LogUtils.logInfo("TenorClient ", "API_KEY  = " + (TenorClient.INSTANCE.getAPI_KEY() == null ? "null" : "***"));
        // Locale, keys and app headers are added only when the host contains "tenor".
        // Other requests pass through with logging only.
        if (url.host().contains("tenor")) {
            HttpUrl newUrl = url.newBuilder().addQueryParameter("locale", getLocal()).addQueryParameter("key", TenorClient.INSTANCE.getAPI_KEY()).addQueryParameter("client_key", TenorClient.INSTANCE.getCLIENT_KEY()).build();
            Request.Builder builder = request.newBuilder().url(newUrl);
            String packageName = StickerApplication.getAppContext().getPackageName();
            Request.Builder headerBuilder = builder.addHeader("X-Android-Package", packageName);
            String str = (String) SignatureHasher.signatureHash.getValue();
            // A missing hash is sent as an empty value because OkHttp's addHeader rejects a null
            // value.
            if (str == null) {
                str = "";
            }
            request = headerBuilder.addHeader("X-Android-Cert", str).build();
        }
        // The API key travels as a query parameter, so it is left out of the logged URL
        LogUtils.logInfo("TenorClient ", String.valueOf(request.url().newBuilder().removeAllQueryParameters("key").build()));
        LogUtils.logInfo("TenorClient ", request.method());
        LogUtils.logInfo("TenorClient ", request.headers().toString());
        if (request.body() != null) {
            LogUtils.logInfo("TenorClient ", String.valueOf(request.body()));
        }
        // The rewritten request is the one sent on, so the network sees the added parameters and
        // headers.
        return chain.proceed(request);
    }
}
