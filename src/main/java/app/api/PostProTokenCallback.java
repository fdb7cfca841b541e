package app.api;

import app.image.Logger;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs how the server took a pro purchase's token; nothing waits on the answer.
 */
public final class PostProTokenCallback implements Callback<ResponseBody> {
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Logger.log("PostProToken", "token posted: " + response.code());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Logger.log("PostProToken", "token post failed: " + t);
    }
}
