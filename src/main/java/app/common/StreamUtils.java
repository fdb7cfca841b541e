/*
 * Closes the content stream of an entity that may be null, but only when the entity reports
 * streaming content and its stream is non-null.
 */
package app.common;

import http.UrlCheckCoroutine;

import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {

    public static void closeEntity(final UrlCheckCoroutine entity) throws IOException {
        if (entity == null) {
            return;
        }
        if (entity.isStreaming()) {
            final InputStream inStream = entity.getContent();
            if (inStream != null) {
                inStream.close();
            }
        }
    }
}
