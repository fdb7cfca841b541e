/*
 * Forwarding source that counts the bytes passing through. After every read it gives the listener
 * of its ProgressResponseBody a rounded percentage.
 */
package app.api;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

public final class ProgressSource extends ForwardingSource {
    public final ProgressResponseBody responseBody;
    
    /**
     * Running total of bytes delivered. End-of-stream reads (-1) add nothing.
     */
    public long bytesRead;

    public ProgressSource(
        BufferedSource delegate,
        ProgressResponseBody responseBody
    ) {
        super(delegate);
        this.responseBody = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        
        // The delegate's count is returned unchanged, so readers see the stream just as they would
        // without the wrapper.
        long bytesReadCurrent = super.read(sink, byteCount);
        
        bytesRead += bytesReadCurrent != -1L ? bytesReadCurrent : 0L;
        
        // Progress is cumulative: 512 of 2048 bytes gives 25.
        // Without a positive declared length, progress is 0 until end of stream, then 100.
        long contentLength = responseBody.wrappedBody.contentLength();
        float percent = contentLength > 0L
            ? bytesRead * 100.0F / contentLength
            : (bytesReadCurrent == -1L ? 100.0F : 0.0F);
        // rounding rejects NaN
        if (Float.isNaN(percent)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        
        // Called on the reading thread after every read, end of stream included. With a known
        // length, the final percentage can therefore be reported more than once.
        responseBody.listener.onProgress(Math.round(percent));
        
        return bytesReadCurrent;
    }
}
