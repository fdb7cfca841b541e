/*
 * Deprecated adapter that presents a plain SocketFactory as a SchemeSocketFactory, handing
 * equality and hashing to the wrapped factory.
 */
package app.net.scheme;

@Deprecated
public class SocketFactoryWrapper implements SchemeSocketFactory {
    public final SocketFactory socketFactory;

    public SocketFactoryWrapper(SocketFactory socketFactory2) {
        this.socketFactory = socketFactory2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Two wrappers are equal when their factories are, and a wrapper also equals its own bare
        // factory.
        if (obj instanceof SocketFactoryWrapper) {
            return this.socketFactory.equals(((SocketFactoryWrapper) obj).socketFactory);
        }
        return this.socketFactory.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.socketFactory.hashCode();
    }
}
