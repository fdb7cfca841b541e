/*
 * Deprecated marker interface whose instances Scheme wraps in ConnectionSocketFactoryAdapter and
 * marks layered.
 */
package app.net.scheme;

@Deprecated
public interface LayeredConnectionSocketFactory extends SchemeSocketFactory {
}
