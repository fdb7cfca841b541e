/*
 * Asks the server for the status of one AI sticker-pack task. The task id is wrapped in JSON, and
 * TokenUtils turns that JSON into a token pair. The pair's String half is posted as an
 * application/json body. QueryStatusCallback handles the reply asynchronously and also receives
 * the pair so it can decrypt the reply. Any failure before the request is queued reports (-1, 0,
 * "") to the callback.
 */
package app.api;

import a.bd.jniutils.TokenUtils;

import zaltavik.ui.AppConstants;

import android.content.Context;

import app.image.Logger;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;


import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "velrotix.whatsappstickers.personalstickersforwhatsapp.billing.retrofit.RetrofitUtil$queryZaltaVikPackStatus$1", f = "RetrofitUtil.kt", l = {}, m = "invokeSuspend")
public final class QueryAiStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Task id sent as task_id and repeated in error reports.
    public final String taskId;
    // Receives (status, wait time, image name); a status of -1 marks a local or network failure.
    public final Function3<Integer, Integer, String, Unit> callback;

    public QueryAiStatusCoroutine(String taskId, Function3<? super Integer, ? super Integer, ? super String, Unit> callback, Continuation<? super QueryAiStatusCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.taskId = taskId;
        this.callback = (Function3<Integer, Integer, String, Unit>) callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QueryAiStatusCoroutine(this.taskId, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body at once; the
        // body has no suspension points, so it finishes before returning.
        return ((QueryAiStatusCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("task_id", this.taskId);
            TokenUtils tokenUtils = TokenUtils.INSTANCE;
            Context appContext = StickerApplication.getAppContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "getAppContext(...)");
            String json = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            // The pair's first value becomes the request body, and QueryStatusCallback later uses
            // its second value to decrypt the reply; a null pair means no request can be made.
            Pair createToken = TokenUtils.createToken(tokenUtils, appContext, json);
            if (createToken == null) {
                RetrofitUtil.logNullEncryptData();
                this.callback.invoke(-1, 0, "");
                return Unit.INSTANCE;
            }
            CoroutineScope scope = RetrofitUtil.scope;
            String BASE_URL = AppConstants.photoEditorBaseUrl;
            Intrinsics.checkNotNullExpressionValue(BASE_URL, "BASE_URL");
            // Callers pass 6, which has bit 2 set, so buildRetrofitWithPath drops the path and the
            // client gets UidTokenRetryInterceptor. enqueue returns at once, and
            // QueryStatusCallback delivers the result later.
            RetrofitUtil.buildRetrofitWithPath(6, BASE_URL, null).create(ApiService.class).querySticker(RequestBody.Companion.create((String) createToken.getFirst(), MediaType.Companion.parse("application/json"))).enqueue(new QueryStatusCallback(this.taskId, this.callback, createToken));
        } catch (Exception e) {
            // A failure such as bad JSON or a Retrofit setup error still reaches the caller as -1,
            // and is also reported through sendException with the task id.
            this.callback.invoke(-1, 0, "");
            CoroutineScope scope = RetrofitUtil.scope;
            String taskLabel = "taskId: " + this.taskId;
            String message = e.getMessage();
            RetrofitUtil.sendException("查询贴纸包状态 Exception", taskLabel, "", message == null ? "" : message);
            e.printStackTrace();
            Logger.log("queryZaltaVikPackStatus", "error: " + e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
