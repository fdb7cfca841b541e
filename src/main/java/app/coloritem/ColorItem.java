package app.coloritem;

import android.graphics.drawable.ShapeDrawable;

/**
 * One entry of a colour list: type 0 the "none" frame, 1 a spacer, 2 a colour swatch (its hex
 * colour, or a prepared shape), 3 a gradient thumbnail (its drawable).
 */
public final class ColorItem {
    public int type = 2;
    public String color;
    public ShapeDrawable shape;
    public int iconRes;

    public ColorItem() {
    }

    public ColorItem(String color) {
        this.color = color;
    }
}
