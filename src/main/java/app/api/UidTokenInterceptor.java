/*
 * Interceptor that stamps each outgoing request with three headers. uid is a fresh random value,
 * token is computed by TokenUtils from the app context and that uid, and versionCode is fixed.
 */
package app.api;

import a.bd.jniutils.TokenUtils;

import android.content.Context;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import java.io.IOException;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UidTokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chainR) throws IOException {
        Intrinsics.checkNotNullParameter(chainR, "chain");
        
        Request request = chainR.request();
        Request.Builder builder = request.newBuilder();
        
        // A new UUID is made on each intercept call, so every attempt through the chain gets its
        // own uid and token pair.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        
        TokenUtils tokenUtils = TokenUtils.INSTANCE;
        
        Context context = StickerApplication.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getAppContext(...)");
        
        String token = tokenUtils.getParamsToken(context, uuid);
        
        // addHeader appends, so any uid, token or versionCode header already on the request is
        // kept alongside these.
        builder.addHeader("uid", uuid);
        builder.addHeader("token", token);
        builder.addHeader("versionCode", "60000");
        
        return chainR.proceed(builder.build());
    }
}
