/*
 * Deprecated wrapper holding a LayeredConnectionSocketFactory, so that Scheme can store it as a
 * ConnectionSocketFactory and mark it layered.
 */
package app.net.scheme;

@Deprecated
public final class ConnectionSocketFactoryAdapter implements ConnectionSocketFactory {
    public final LayeredConnectionSocketFactory layeredFactory;

    public ConnectionSocketFactoryAdapter(LayeredConnectionSocketFactory layeredConnectionSocketFactory) {
        this.layeredFactory = layeredConnectionSocketFactory;
    }
}
