/*
 * Deprecated marker interface: a SchemeSocketFactory that Scheme stores directly and marks
 * layered.
 */
package app.net.scheme;

@Deprecated
public interface ConnectionSocketFactory extends SchemeSocketFactory {
}
