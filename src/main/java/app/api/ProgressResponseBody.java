/*
 * ResponseBody wrapper that reports download progress. Content type and length come from the
 * wrapped body, and its bytes are read through a ProgressSource that notifies listener.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {
    public final ResponseBody wrappedBody;
    public final ProgressListener listener;
    
    public ProgressResponseBody(
        String url,
        ResponseBody responseBody,
        ProgressListener progressListener
    ) {
        super();
        
        Intrinsics.checkNotNullParameter(progressListener, "listener");
        
        this.wrappedBody = responseBody;
        this.listener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return wrappedBody.contentType();
    }

    @Override
    public long contentLength() {
        return wrappedBody.contentLength();
    }

    @Override
    public BufferedSource source() {
       // Each call makes a new ProgressSource whose byte count starts at zero, so calling source()
       // again restarts the progress.
       final ProgressSource progressSource = new ProgressSource(
            wrappedBody.source(),
            this
        );
       
       return Okio.buffer(progressSource);
    }
}
