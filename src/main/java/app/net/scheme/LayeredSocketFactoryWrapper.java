/*
 * Deprecated SocketFactoryWrapper for a LayeredSocketFactory, which keeps the factory again as
 * secureFactory and also counts as a ConnectionSocketFactory.
 */
package app.net.scheme;

@Deprecated
public final class LayeredSocketFactoryWrapper extends SocketFactoryWrapper implements ConnectionSocketFactory {
    public final LayeredSocketFactory secureFactory;

    public LayeredSocketFactoryWrapper(LayeredSocketFactory layeredSocketFactory) {
        super(layeredSocketFactory);
        this.secureFactory = layeredSocketFactory;
    }
}
