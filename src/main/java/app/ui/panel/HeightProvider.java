/*
 * Declares one method through which an implementer reports an integer height.
 */
package app.ui.panel;

public interface HeightProvider {
    int getHeight();
}
