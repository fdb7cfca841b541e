/*
 * Empty marker interface; it declares no methods and adds no behavior.
 */
package app.ads;

public interface SecondaryListenerMarker {
}
