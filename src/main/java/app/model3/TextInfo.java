package app.model3;

/**
 * A store pack's text in one language.
 */
public final class TextInfo {
    public String title;
}
