/*
 * Sends one error report to the server. The four fields go into a JSON object, and the saved style
 * id and a version code are appended to other_content. The JSON is then turned into a token pair
 * whose String half is posted as application/json. The request runs synchronously on the
 * coroutine's thread and its reply is not read. A null token or any exception ends the report,
 * leaving only a crash record or a printed stack trace.
 */
package app.api;

import a.bd.jniutils.TokenUtils;

import android.content.Context;

import app.settings.AppPrefs;

import zaltavik.ui.AppConstants;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "velrotix.whatsappstickers.personalstickersforwhatsapp.billing.retrofit.RetrofitUtil$sendException$1", f = "RetrofitUtil.kt", l = {}, m = "invokeSuspend")
public final class SendExceptionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // These four values are sent under function_name, image_name, request_name and other_content.
    public final String functionName;
    public final String imageName;
    public final String requestName;
    public final String otherContent;

    public SendExceptionCoroutine(String functionName, String imageName, String requestName, String otherContent, Continuation<? super SendExceptionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.functionName = functionName;
        this.imageName = imageName;
        this.requestName = requestName;
        this.otherContent = otherContent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendExceptionCoroutine(this.functionName, this.imageName, this.requestName, this.otherContent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendExceptionCoroutine sendExceptionCoroutine = (SendExceptionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the report synchronously; invokeSuspend never suspends, so the launched job
        // completes once the request returns.
        sendExceptionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("function_name", this.functionName);
            hashMap.put("image_name", this.imageName);
            hashMap.put("request_name", this.requestName);
            // Example: an other_content of "timeout" with style id 3 becomes "timeout  styleId: 3
            // versionCode: 60000", with two spaces before each added part.
            hashMap.put("other_content", this.otherContent + "  styleId: " + AppPrefs.getZaltaVikPackStyleId() + "  versionCode: 60000");
            String jSONObject = new JSONObject(hashMap).toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject, "toString(...)");
            TokenUtils tokenUtils = TokenUtils.INSTANCE;
            Context appContext = StickerApplication.getAppContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "getAppContext(...)");
            Pair createToken = TokenUtils.createToken(tokenUtils, appContext, jSONObject);
            // Without a token there is nothing to send; only a crash record is left.
            if (createToken == null) {
                RetrofitUtil.logNullEncryptData();
                return Unit.INSTANCE;
            }
            CoroutineScope scope = RetrofitUtil.scope;
            String BASE_URL = AppConstants.photoEditorBaseUrl;
            Intrinsics.checkNotNullExpressionValue(BASE_URL, "BASE_URL");
            // execute blocks this IO thread until the reply arrives; the Response is discarded, so
            // a rejection by the server goes unnoticed here.
            RetrofitUtil.buildRetrofitWithPath(6, BASE_URL, null).create(ApiService.class).exceptTelephone(RequestBody.Companion.create((String) createToken.getFirst(), MediaType.Companion.parse("application/json"))).execute();
        } catch (Exception e) {
            // Errors from building or sending the report are only printed, so the report never
            // fails back to the caller.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
