/*
 * Deprecated description of a connection scheme: a lower-cased name, a port from 1 to 65535, a
 * socket factory, and a layered flag derived from the factory's type. Both constructors check
 * their arguments and then turn the factory into a SchemeSocketFactory, wrapping or adapting it
 * when needed. Equality and hashing use the name, port and layered flag only, never the factory.
 * toString builds a "name:port" string on first use and caches it.
 */
package app.net.scheme;

import app.common.ArgumentChecks;
import app.common.ObjectUtils;

import java.util.Locale;

@Deprecated
public final class Scheme {
    public String description;
    public final boolean layered;
    public final int port;
    public final String schemeName;
    public SchemeSocketFactory socketFactory;

    public Scheme(String str, int i, SchemeSocketFactory schemeSocketFactory) {
        // Only ports 1 to 65535 pass this check, so values such as 0 or 70000 fail it.
        ArgumentChecks.checkArgument("Port is invalid", i > 0 && i <= 65535);
        ArgumentChecks.checkNotNull(schemeSocketFactory, "Socket factory");
        // Lower-casing with Locale.ENGLISH makes "HTTP" and "http" the same name whatever the
        // device locale.
        this.schemeName = str.toLowerCase(Locale.ENGLISH);
        this.port = i;
        // This test runs first, so a factory that implements both interfaces is stored as is and
        // never gets the adapter.
        if (schemeSocketFactory instanceof ConnectionSocketFactory) {
            this.layered = true;
            this.socketFactory = schemeSocketFactory;
        } else if (schemeSocketFactory instanceof LayeredConnectionSocketFactory) {
            this.layered = true;
            // the adapter is created and stored
            this.socketFactory = new ConnectionSocketFactoryAdapter((LayeredConnectionSocketFactory) schemeSocketFactory);
        } else {
            this.layered = false;
            this.socketFactory = schemeSocketFactory;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Scheme)) {
            return false;
        }
        Scheme scheme = (Scheme) obj;
        return this.schemeName.equals(scheme.schemeName) && this.port == scheme.port && this.layered == scheme.layered;
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.combineHash(ObjectUtils.appendHash(ObjectUtils.combineHash(17, this.port), this.schemeName), this.layered ? 1 : 0);
    }

    @Override
    public final String toString() {
        if (this.description == null) {
            this.description = this.schemeName + ":" + Integer.toString(this.port);
        }
        return this.description;
    }

    @Deprecated
    public Scheme(String str, SocketFactory socketFactory, int i) {
        ArgumentChecks.checkNotNull(socketFactory, "Socket factory");
        ArgumentChecks.checkArgument("Port is invalid", i > 0 && i <= 65535);
        this.schemeName = str.toLowerCase(Locale.ENGLISH);
        if (socketFactory instanceof LayeredSocketFactory) {
            this.socketFactory = new LayeredSocketFactoryWrapper((LayeredSocketFactory) socketFactory);
            this.layered = true;
        } else {
            this.socketFactory = new SocketFactoryWrapper(socketFactory);
            this.layered = false;
        }
        this.port = i;
    }
}
