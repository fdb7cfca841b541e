package app.drawing;

/**
 * A gradient preset: its colours from start to end and its direction as an angle in degrees
 * (a multiple of 45, 0 running left to right, 90 bottom to top).
 */
public final class GradientBrush extends BrushItem {
    public final int orientation;
    public final int[] colors;

    public GradientBrush(int styleId, int orientation, int[] colors) {
        super(styleId);
        this.orientation = orientation;
        this.colors = colors;
    }
}
