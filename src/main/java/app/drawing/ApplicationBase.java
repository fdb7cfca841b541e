package app.drawing;

/**
 * A colour preset of the text tools.
 */
public abstract class ApplicationBase {
}
