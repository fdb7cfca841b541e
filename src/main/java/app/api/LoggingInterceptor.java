/*
 * OkHttp interceptor that writes one log entry per request. The entry holds the method, URL, form
 * fields and headers, then the elapsed time and status code once the response arrives.
 */
package app.api;

import app.image.Logger;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chainR) throws IOException {
        Intrinsics.checkNotNullParameter(chainR, "chain");
        
        StringBuilder sb = new StringBuilder();
        
        long startNs = System.nanoTime();
        Request request = chainR.request();
        
        sb.append(request.method() + "\n");
        sb.append("Sending request\n" + request.url());
        
        // Only form bodies are expanded, as name=value pairs joined by &. Any other POST body
        // leaves just the trailing ?.
        if (Intrinsics.areEqual(request.method(), "POST")) {
            sb.append("?");
            RequestBody bodyR = request.body();
            
            if (bodyR instanceof FormBody) {
                FormBody formBody = (FormBody) bodyR;
                int size = formBody.size();
                
                for (int i = 0; i < size; i++) {
                    sb.append(formBody.name(i) + "=" + formBody.value(i));
                    
                    if (i != formBody.size() - 1) {
                        sb.append("&");
                    }
                }
            }
        }
        
        sb.append("\n").append(request.headers());
        
        // If proceed throws, nothing is logged. The timing covers the rest of the chain up to the
        // response headers, not the reading of the body.
        Response response = chainR.proceed(request);
        
        // Nanoseconds to milliseconds: 2,500,000 ns gives 2.5.
        double durationMs = (System.nanoTime() - startNs) / 1E06;
        
        // The code prints with no separator, for example code200.
        sb.append("Received response in " + durationMs + "ms\n")
          .append("code" + response.code() + "\n");
        
        Logger.log(2, "LoggingInterceptor", sb.toString());
        return response;
    }
}
