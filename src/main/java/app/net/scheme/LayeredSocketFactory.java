/*
 * Deprecated marker interface whose instances the older Scheme constructor wraps and marks
 * layered.
 */
package app.net.scheme;

@Deprecated
public interface LayeredSocketFactory extends SocketFactory {
}
