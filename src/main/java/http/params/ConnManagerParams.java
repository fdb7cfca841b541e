/*
 * Returns the connection-manager timeout from non-null HttpParams. If it is absent, it falls back
 * to http.connection.timeout, passing 0L to getLongParameter.
 */
package http.params;

import params.HttpParams;

import app.common.ArgumentChecks;

@Deprecated
public final class ConnManagerParams {
    public static long getConnectionTimeout(HttpParams httpParams) {
        ArgumentChecks.checkNotNull(httpParams, "HTTP parameters");
        Long l10 = (Long) httpParams.getParameter("http.conn-manager.timeout");
        return l10 != null ? l10.longValue() : httpParams.getLongParameter(0L, "http.connection.timeout");
    }
}
