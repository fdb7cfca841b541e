/*
 * Retrofit callback that turns a subscription server reply into a yes/no answer for callback. The
 * answer is true only when the call succeeded, the body is non-blank, and its JSON has data.g_data
 * with a testPurchase key. Network failures, error status codes, blank bodies and parse errors
 * report false.
 */
package app.api;

import app.billing.SubscriptionEventCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TestPurchaseCallback 
    implements Callback<ResponseBody> {
    
    /**
     * Receives the outcome. The SubscriptionEventCallback passed in is stored here as a Function1.
     */
    public final Function1<Boolean, Unit> callback;

    public TestPurchaseCallback(
        SubscriptionEventCallback callbackFunc
    ) {
        this.callback = callbackFunc;
    }

    @Override
    public void onFailure(
        Call<ResponseBody> call, 
        Throwable t
    ) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        
        callback.invoke(Boolean.FALSE);
    }

    @Override
    public void onResponse(
        Call<ResponseBody> call, 
        Response<ResponseBody> response
    ) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        
        ResponseBody body = response.body();
        
        if (response.isSuccessful() && body != null) {
            try {
                // string() reads the whole body and closes it, so it can be consumed only once.
                String bodyStr = body.string();
                
                if (!StringsKt.isBlank(bodyStr)) {
                    // skip anything in front of the JSON object
                    int indexOf = StringsKt.indexOf(
                        bodyStr, "{", 0, false
                    );
                    // With no { in the body, indexOf is -1 and substring throws, so the catch
                    // reports false.
                    String substr = bodyStr.substring(indexOf);
                    Intrinsics.checkNotNullExpressionValue(substr, "substring(...)");
                    
                    JSONObject jsonObject = new JSONObject(substr);
                    // optJSONObject gives null when data is missing or not an object, which leads
                    // to false instead of an exception.
                    JSONObject dataObj = jsonObject.optJSONObject("data");
                    
                    JSONObject gDataObj = null;
                    if (dataObj != null) {
                        gDataObj = dataObj.optJSONObject("g_data");
                    }
                    
                    // Only the key's presence counts: {"data":{"g_data":{"testPurchase":false}}}
                    // still gives true.
                    boolean hasTestPurchase = gDataObj != null && 
                        gDataObj.has("testPurchase");
                    
                    callback.invoke(hasTestPurchase);
                } else {
                    callback.invoke(Boolean.FALSE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.invoke(Boolean.FALSE);
            }
        } else {
            callback.invoke(Boolean.FALSE);
        }
    }
}
