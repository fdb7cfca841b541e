package app.drawing;

/**
 * A preset shown by its swatch drawable, whose id also names the preset.
 */
public abstract class BrushItem extends ApplicationBase {
    public final int styleId;

    public BrushItem(int styleId) {
        this.styleId = styleId;
    }
}
