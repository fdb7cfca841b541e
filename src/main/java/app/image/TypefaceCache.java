/*
 * Process-wide Typeface map; Hashtable synchronizes each call and rejects null keys or values.
 */
package app.image;

import android.graphics.Typeface;

import java.util.Hashtable;

public final class TypefaceCache {
    public static final Hashtable<String, Typeface> cache = new Hashtable<>();
}
