/*
 * Rewrites each request with uid, token and versionCode headers before passing it down the chain.
 * The steps match UidTokenInterceptor step for step.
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

public final class UidTokenSessionInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        
        // Generated per request and never reused, so the token computed next belongs to this
        // request alone.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        
        TokenUtils tokenUtils = TokenUtils.INSTANCE;
        
        Context context = StickerApplication.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getAppContext(...)");
        
        String token = tokenUtils.getParamsToken(context, uuid);
        
        // The chained addHeader calls append rather than replace. versionCode is the fixed string
        // 60000 on every request.
        builder.addHeader("uid", uuid)
               .addHeader("token", token)
               .addHeader("versionCode", "60000");
        
        return chain.proceed(builder.build());
    }
}
