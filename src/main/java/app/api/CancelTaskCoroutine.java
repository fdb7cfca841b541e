/*
 * Suspend lambda that asks the server to revoke one task by its id. create and invoke follow the
 * coroutine-lambda contract: each run gets a fresh instance carrying the same taskId.
 * invokeSuspend then does all the work in one pass without ever suspending. The request JSON is
 * turned into a token by TokenUtils and posted through ApiService.revokeTask on a Retrofit
 * instance from RetrofitUtil. The response is not read, and Unit is returned whether the call
 * works or fails.
 */
package app.api;

import zaltavik.ui.AppConstants;

import a.bd.jniutils.TokenUtils;

import android.content.Context;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

@DebugMetadata(
    c = "velrotix.whatsappstickers.personalstickersforwhatsapp.billing.retrofit.RetrofitUtil$cancelTask$1", 
    f = "RetrofitUtil.kt", 
    l = {}, 
    m = "invokeSuspend"
)
public final class CancelTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    
    // Sent as task_id. It is fixed at construction and copied into each instance that create
    // makes.
    public final String taskId;

    public CancelTaskCoroutine(
        String taskId, 
        Continuation<? super CancelTaskCoroutine> continuation
    ) {
        // Arity 2 matches Function2, and the continuation is resumed with this lambda's result.
        super(2, (Continuation) continuation);
        this.taskId = taskId;
    }

    @Override
    public Continuation<Unit> create(
        Object value, 
        Continuation<?> continuation
    ) {
        // The receiver value is ignored; only taskId and the new continuation carry over.
        return (Continuation<Unit>) (Continuation) 
            new CancelTaskCoroutine(taskId, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((CancelTaskCoroutine) (Object) create(p1, (Continuation) p2))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        
        // Rethrows if the coroutine was resumed with a failure, before any request is built.
        ResultKt.throwOnFailure(object);
        
        // Asks the server to revoke the task; failures are only printed
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("task_id", taskId);
            jsonObject.put("project", "osm");
            
            TokenUtils tokenUtils = TokenUtils.INSTANCE;
            
            Context context = StickerApplication.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context, "getAppContext(...)");
            
            String jsonStr = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(jsonStr, "toString(...)");
            
            // A null Pair means no token could be made. Otherwise only the first element is used,
            // as the JSON request body.
            Pair token = TokenUtils.createToken(tokenUtils, context, jsonStr);
            
            if (token != null) {
                Retrofit retrofit = RetrofitUtil.buildRetrofitWithPath(
                    6, AppConstants.photoEditorBaseUrl, null
                );
                
                ApiService apiService = (ApiService) 
                    retrofit.create(ApiService.class);
                
                MediaType mediaType = MediaType.Companion.parse("application/json");
                RequestBody requestBody = RequestBody.Companion.create(
                    (String) token.getFirst(), 
                    mediaType
                );
                
                Call<ResponseBody> call = apiService.revokeTask(requestBody);
                // Runs synchronously on the coroutine's current thread. The returned Response is
                // dropped, so its status and body are never checked.
                call.execute();
            } else {
                RetrofitUtil.logNullEncryptData();
                return Unit.INSTANCE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return Unit.INSTANCE;
    }
}
