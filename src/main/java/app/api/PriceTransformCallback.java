package app.api;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the converted amount from a currency-rate answer and hands it on; a failed request or an
 * answer without the amount hands on 0, which makes the receiver fall back to its cached rates.
 */
public final class PriceTransformCallback implements Callback<ResponseBody> {
    private static final Pattern TARGET_AMOUNT = Pattern.compile("\"target_amount\"\\s*:\\s*\"?([0-9]+(?:\\.[0-9]+)?)");
    public final Function1<Double, ?> converter;

    public PriceTransformCallback(Function1<Double, ?> converter) {
        this.converter = converter;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        double amount = 0.0d;
        ResponseBody body = response.body();
        if (response.isSuccessful() && body != null) {
            try {
                Matcher m = TARGET_AMOUNT.matcher(body.string());
                if (m.find()) {
                    amount = Double.parseDouble(m.group(1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        converter.invoke(amount);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        converter.invoke(0.0d);
    }
}
