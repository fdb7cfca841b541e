/*
 * Deprecated, empty class implementing both SocketFactory and SchemeSocketFactory, with no
 * behaviour of its own.
 */
package app.net.scheme;

@Deprecated
public final class CompositeSocketFactory implements SocketFactory, SchemeSocketFactory {
}
