/*
 * Deprecated concurrent map from lower-cased scheme name to Scheme, in which register replaces any
 * Scheme with the same name and getScheme throws IllegalStateException for an unknown name.
 */
package app.net.scheme;

import app.common.ArgumentChecks;
import text.FileNameUtils;

import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public final class SchemeRegistry {
    public final ConcurrentHashMap<String, Scheme> schemes = new ConcurrentHashMap<>();

    public final Scheme getScheme(String str) {
        ArgumentChecks.checkNotNull(str, "Scheme name");
        // The lookup uses the name as given, so it must already be in lower case to match a
        // registered key.
        Scheme scheme = this.schemes.get(str);
        if (scheme != null) {
            return scheme;
        }
        throw new IllegalStateException(FileNameUtils.format("Scheme '", str, "' not registered."));
    }

    public final void register(Scheme scheme) {
        Scheme scheme2 = this.schemes.put(scheme.schemeName, scheme);
    }
}
