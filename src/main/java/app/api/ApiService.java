/*
 * Declares the server endpoints as a Retrofit interface. Each method returns an unexecuted Call,
 * and the caller parses its raw ResponseBody. The two subscription calls send form-encoded fields.
 * The sticker, telephone, task and yearbook calls post a RequestBody built by the caller as-is.
 * downloadFile fetches a URL given in full.
 */
package app.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    
    /**
     * Paths are relative and resolve against the base URL the Retrofit instance was built with.
     * userValue is sent as the float's text form.
     */
    @POST("subscription/token/")
    @FormUrlEncoded
    Call<ResponseBody> submitToken(
        @Field("packageName") String packageName,
        @Field("UserToken") String userToken,
        @Field("appInstanceId") String appInstanceId,
        @Field("userValue") float userValue
    );
    
    @POST("subscription/query/")
    @FormUrlEncoded
    Call<ResponseBody> querySubscription(
        @Field("account") String account,
        @Field("packageName") String packageName,
        @Field("purchaseToken") String purchaseToken
    );
    
    @POST("osm/sticker/v2/")
    Call<ResponseBody> submitSticker(@Body RequestBody body);
    
    @POST("osm/sticker/query/v2/")
    Call<ResponseBody> querySticker(@Body RequestBody body);
    
    @POST("osm/except/tel/v2/")
    Call<ResponseBody> exceptTelephone(@Body RequestBody body);
    
    @POST("task/revoke/v2/")
    Call<ResponseBody> revokeTask(@Body RequestBody body);
    
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);
    
    @POST("osm/yearbook/predict/v2/")
    Call<ResponseBody> predictYearbook(@Body RequestBody body);
}
