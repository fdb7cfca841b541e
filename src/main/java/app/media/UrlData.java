/*
 * Holds a string value under a url key, adding nothing to KeyedValue.
 */
package app.media;

import app.model2.KeyedValue;

public final class UrlData extends KeyedValue<String> {
    public UrlData(String url) {
        super(url);
    }
}
