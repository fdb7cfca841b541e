package app.progress;

/**
 * Mutable holder for a horizontal and a vertical offset plus a selection flag.
 */
public final class ProgressState {
    public float offsetX;
    public float offsetY;
    public boolean selected;
}
