/*
 * Interceptor that passes the request on unchanged, then swaps the response body for a
 * ProgressResponseBody so that reads of it report progress to listener.
 */
package app.api;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseBodyInterceptor implements Interceptor {
    public final String url;
    public final ProgressListener listener;
    
    public ResponseBodyInterceptor(
        String url, 
        ProgressListener listener
    ) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chainR) throws IOException {
        Intrinsics.checkNotNullParameter(chainR, "chain");
        
        Response response = chainR.proceed(chainR.request());
        Response.Builder builder = response.newBuilder();
        ResponseBody body = response.body();
        
        ProgressResponseBody progBody = null;
        if (body != null) {
            progBody = new ProgressResponseBody(url, body, listener);
        }
        
        // Code, headers and other fields carry over through newBuilder. A null body stays null.
        return builder.body(progBody).build();
    }
}
