/*
 * Turns the server reply to a task status query into exactly one call of the stored callback. The
 * data field of a successful reply is decrypted with the Long half of the token made for the
 * request. is_normal, wait_time and image_name are then passed on. An is_normal of 0 also cancels
 * the running task, reports the reply and logs a creation-failure event. Transport failures,
 * unsuccessful or empty replies, empty decryption and bad JSON all report (-1, 0, "").
 */
package app.api;

import zaltavik.ui.AppUtils;
import zaltavik.ui.ZaltaVikManager;

import a.bd.jniutils.TokenUtils;

import app.image.Logger;
import app.settings.AppPrefs;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


import app.analytics.Analytics;
import kotlinx.coroutines.CoroutineScope;

public final class QueryStatusCallback implements Callback<ResponseBody> {
    public final String taskId;
    public final Function3<Integer, Integer, String, Unit> callback;
    /**
     * Token pair created for the request; only its Long half is read here, as the decryption
     * argument.
     */
    public final Pair<String, Long> token;

    public QueryStatusCallback(String taskId, Function3<? super Integer, ? super Integer, ? super String, Unit> function3, Pair<String, Long> pair) {
        this.taskId = taskId;
        this.callback = (Function3<Integer, Integer, String, Unit>) function3;
        this.token = pair;
    }

    /**
     * Runs when the request could not complete, so there is no reply to inspect; the error text is
     * reported with the task id, and the caller gets status -1.
     */
    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        String str;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        CoroutineScope scope = RetrofitUtil.scope;
        String concat = "taskId: ".concat(this.taskId);
        String message = t.getMessage();
        if (message == null) {
            str = "";
        } else {
            str = message;
        }
        RetrofitUtil.sendException("查询贴纸包状态 onFailure", concat, "", str);
        Logger.log("queryZaltaVikPackStatus", "onFailure: " + t.getMessage());
        this.callback.invoke(-1, 0, "");
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            ResponseBody errorBody;
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    // Reads the full reply; the outer object is kept so its text can be attached
                    // to a failure report.
                    JSONObject jSONObject = new JSONObject(body.string());
                    String optString = jSONObject.optString("data");
                    TokenUtils tokenUtils = TokenUtils.INSTANCE;
                    Intrinsics.checkNotNull(optString);
                    long longValue = this.token.getSecond().longValue();
                    tokenUtils.getClass();
                    // Decrypts with the Long from this request's own token pair; a null or empty
                    // result is treated as a failure further down.
                    String decryptData = TokenUtils.decrypt(optString, longValue);
                    if (decryptData != null && decryptData.length() != 0) {
                        JSONObject jSONObject2 = new JSONObject(decryptData);
                        int optInt = jSONObject2.optInt("is_normal");
                        int optInt2 = jSONObject2.optInt("wait_time");
                        String optString2 = jSONObject2.optString("image_name");
                        // optInt returns 0 when is_normal is absent, so a reply without that field
                        // also takes this failure path. Here the saved zip URL and the raw reply
                        // are reported, the task is cancelled, and the server's values are passed
                        // on.
                        if (optInt == 0) {
                            String zaltaVikPackZipUrl = AppPrefs.getZaltaVikPackZipUrl();
                            CoroutineScope scope = RetrofitUtil.scope;
                            String concat = "taskId: ".concat(this.taskId);
                            Intrinsics.checkNotNull(zaltaVikPackZipUrl);
                            String jSONObject3 = jSONObject.toString();
                            Intrinsics.checkNotNullExpressionValue(jSONObject3, "toString(...)");
                            RetrofitUtil.sendException("查询贴纸包状态 任务失败", concat, zaltaVikPackZipUrl, jSONObject3);
                            ZaltaVikManager.instance.cancelTask();
                            Analytics.logEvent(StickerApplication.getAppContext(), EventName.Creation_Failure, "Server_Error");
                            this.callback.invoke(Integer.valueOf(optInt), Integer.valueOf(optInt2), optString2);
                            return;
                        }
                        // Any other is_normal value, for example 1 with a wait_time, is handed to
                        // the caller unchanged.
                        Function3<Integer, Integer, String, Unit> function3 = this.callback;
                        Integer valueOf = Integer.valueOf(optInt);
                        Integer valueOf2 = Integer.valueOf(optInt2);
                        Intrinsics.checkNotNull(optString2);
                        function3.invoke(valueOf, valueOf2, optString2);
                        return;
                    }
                    CoroutineScope scope = RetrofitUtil.scope;
                    AppUtils.recordCrash(new Exception("RetrofitUtil decryptData is null"));
                    this.callback.invoke(-1, 0, "");
                    return;
                }
            }
            // Reached for non-2xx replies and for successful replies with no body; the running
            // task is cancelled before the failure is reported.
            ZaltaVikManager.instance.cancelTask();
            CoroutineScope scope2 = RetrofitUtil.scope;
            String concat2 = "taskId: " + this.taskId;
            // Retrofit's body() is null for a non-2xx reply, so the error body's text is what
            // usually ends up in the report.
            ResponseBody body2 = response.body();
            String str = "";
            if (body2 != null) {
                String string = body2.string();
                if (string != null) {
                    str = string;
                }
            } else if (response.errorBody() != null && (errorBody = response.errorBody()) != null) {
                str = errorBody.string();
            }
            RetrofitUtil.sendException("查询贴纸包状态 fail no exception", concat2, "", str);
            this.callback.invoke(-1, 0, "");
        } catch (JSONException e) {
            // A body or decrypted payload that is not valid JSON is recorded and reported as -1.
            AppUtils.recordCrash(e);
            this.callback.invoke(-1, 0, "");
        } catch (Throwable throwable) {
            // Checked exceptions from reading the body leave onResponse unwrapped. On
            // that path the callback is not invoked.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (IOException, JSONException) without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased at runtime, so the cast does nothing and the original throwable
        // propagates as it is.
        throw (T) thrown;
    }
}
