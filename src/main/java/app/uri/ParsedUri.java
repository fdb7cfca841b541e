/*
 * Splits a java.net.URI into raw and decoded forms of each component. A non-empty raw query is
 * also parsed into name/value pairs, with '&' and ';' as separators and HttpDefaults.CHARSET for
 * decoding. buildUri rebuilds a URI string from the public fields, so callers may change parts
 * first. For each component it prefers the raw form and falls back to encoding the decoded form
 * with the matching UriEncoder character set. toString returns that same string.
 */
package app.uri;

import app.common.TextBuffer;
import app.common.TextChecks;

import http.HttpDefaults;

import net.HostAddresses;

import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class ParsedUri {
    public String scheme;

    public String encodedSchemeSpecificPart;

    public String encodedAuthority;

    public String userInfo;

    public String encodedUserInfo;

    public String host;

    /**
     * URI.getPort gives -1 when no port is present, and buildUri writes a port only when it is 0
     * or more.
     */
    public int port;

    public String path;

    public String encodedPath;

    public final String encodedQuery;

    /**
     * Null when the URI has no query or an empty one; otherwise it holds the pairs from
     * UriEncoder.parseParams.
     */
    public final ArrayList queryParams;

    public String fragment;

    public String encodedFragment;

    public ParsedUri(URI uri) {
        scheme = uri.getScheme();
        encodedSchemeSpecificPart = uri.getRawSchemeSpecificPart();
        encodedAuthority = uri.getRawAuthority();
        host = uri.getHost();
        port = uri.getPort();
        encodedUserInfo = uri.getRawUserInfo();
        userInfo = uri.getUserInfo();
        encodedPath = uri.getRawPath();
        path = uri.getPath();
        encodedQuery = uri.getRawQuery();
        String rawQuery = uri.getRawQuery();
        Charset charset = HttpDefaults.CHARSET;
        ArrayList list;
        if (rawQuery != null && !rawQuery.isEmpty()) {
            // The buffer is sized to the query length and then filled, so the parser sees exactly
            // the raw query text.
            TextBuffer buffer = new TextBuffer(rawQuery.length());
            buffer.append(rawQuery);
            list = UriEncoder.parseParams(buffer, charset, '&', ';');
        } else {
            list = null;
        }
        queryParams = list;
        encodedFragment = uri.getRawFragment();
        fragment = uri.getFragment();
    }

    // Collapses leading slashes to one and, unless relative, makes the path start with '/'
    public static String normalizePath(String str, boolean z) {
        if (TextChecks.isBlank(str)) {
            return "";
        }
        int i = 0;
        while (i < str.length() && str.charAt(i) == '/') {
            i++;
        }
        if (i > 1) {
            str = str.substring(i - 1);
        }
        if (z || str.startsWith("/")) {
            return str;
        }
        return '/' + str;
    }

    public final String buildUri() {
        StringBuilder sb2 = new StringBuilder();
        String str = scheme;
        if (str != null) {
            sb2.append(str);
            sb2.append(':');
        }
        // A non-null raw scheme-specific part stands in for authority, path and query together;
        // only scheme and fragment are added around it.
        String str2 = encodedSchemeSpecificPart;
        if (str2 != null) {
            sb2.append(str2);
        } else {
            // The raw authority wins over host, user info and port; those parts are assembled only
            // when it is null and a host is set.
            if (encodedAuthority != null) {
                sb2.append("//");
                sb2.append(encodedAuthority);
            } else if (host != null) {
                sb2.append("//");
                String str4 = encodedUserInfo;
                if (str4 != null) {
                    sb2.append(str4);
                    sb2.append("@");
                } else {
                    String str5 = userInfo;
                    if (str5 != null) {
                        sb2.append(UriEncoder.encode(str5, HttpDefaults.CHARSET, UriEncoder.userInfoChars, false));
                        sb2.append("@");
                    }
                }
                // An IPv6 host is wrapped in brackets so that its colons are not read as a port
                // separator.
                if (HostAddresses.isIPv6(host)) {
                    sb2.append("[");
                    sb2.append(host);
                    sb2.append("]");
                } else {
                    sb2.append(host);
                }
                if (port >= 0) {
                    sb2.append(":");
                    sb2.append(port);
                }
            }
            String str6 = encodedPath;
            if (str6 != null) {
                // An empty builder means no scheme or authority precedes the path, so
                // normalizePath keeps it relative; otherwise the path gets a leading '/'.
                sb2.append(normalizePath(str6, sb2.length() == 0));
            } else {
                String str7 = path;
                if (str7 != null) {
                    sb2.append(UriEncoder.encode(normalizePath(str7, sb2.length() == 0), HttpDefaults.CHARSET, UriEncoder.pathChars, false));
                }
            }
            // The raw query takes precedence; queryParams are form-encoded and joined only when
            // there is no raw query.
            if (encodedQuery != null) {
                sb2.append("?");
                sb2.append(encodedQuery);
            } else {
                ArrayList arrayList = queryParams;
                if (arrayList != null && !arrayList.isEmpty()) {
                    sb2.append("?");
                    sb2.append(UriEncoder.formatParams(queryParams, HttpDefaults.CHARSET));
                }
            }
        }
        // The fragment follows the same precedence: raw text as is, otherwise the decoded text
        // encoded with fragmentChars.
        if (encodedFragment != null) {
            sb2.append("#");
            sb2.append(encodedFragment);
        } else if (fragment != null) {
            sb2.append("#");
            sb2.append(UriEncoder.encode(fragment, HttpDefaults.CHARSET, UriEncoder.fragmentChars, false));
        }
        return sb2.toString();
    }

    @Override
    public final String toString() {
        return buildUri();
    }
}
