/*
 * Builds and runs an HTTPS GET request. execute appends params to the URL as a URL-encoded query,
 * opens an HttpsURLConnection with 10 second timeouts, adds each header, reads the whole body as
 * UTF-8 text and returns it with the status code in an HttpResponse. The stream and the connection
 * are closed in finally even when reading throws. headers starts empty, and the constructor stores
 * params as given.
 */
package net.jalvovia;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import parcel.StringConcat;

public final class HttpRequest {
    public final HashMap headers;
    public final Map<String, String> params;
    public final String url;

    public HttpRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap();
    }

    /**
     * params must hold at least one entry, because the first entry is taken without a hasNext
     * check. Keys are appended as they are; only values are URL-encoded.
     */
    public static String appendQuery(String url, Map params) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        Iterator it = params.entrySet().iterator();
        Map.Entry entry = (Map.Entry) it.next();
        query.append((String) entry.getKey());
        query.append("=");
        // A null value becomes an empty value, so key with null gives "key=".
        query.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        while (it.hasNext()) {
            Map.Entry nextEntry = (Map.Entry) it.next();
            query.append("&");
            query.append((String) nextEntry.getKey());
            query.append("=");
            query.append(nextEntry.getValue() != null ? URLEncoder.encode((String) nextEntry.getValue(), "UTF-8") : "");
        }
        String queryString = query.toString();
        if (queryString.isEmpty()) {
            return url;
        }
        if (!url.contains("?")) {
            return StringConcat.concat(url, "?", queryString);
        }
        return StringConcat.concat(url, !url.endsWith("&") ? "&".concat(queryString) : queryString);
    }

    public final HttpResponse execute() throws IOException {
        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        String body = null;
        try {
            String requestUrl = appendQuery(this.url, this.params);
            String message = "GET Request URL: " + requestUrl;
            // Level 2 is Log.VERBOSE, so the full URL is logged only when verbose logging is
            // enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            // The cast requires an https URL; a plain http URL yields a connection of another type
            // and throws ClassCastException.
            connection = (HttpsURLConnection) new URL(requestUrl).openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            connection.connect();
            int responseCode = connection.getResponseCode();
            // For error status codes, getInputStream throws an IOException, so those responses
            // leave as exceptions rather than as an HttpResponse.
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder content = new StringBuilder();
                // Reads 8192-character chunks until read returns -1 at end of stream.
                while (true) {
                    int read = reader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    content.append(buffer, 0, read);
                }
                body = content.toString();
            }
            return new HttpResponse(responseCode, body);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
