package app.drawing;

import android.text.TextPaint;

/**
 * One layer of a text background's overlapping text: its offset (x, y in dp), font, size in sp
 * (0 keeps the frame's), colours as "#rrggbb" and outline width (a 0 to 100 progress).
 */
public final class TextStyle {
    public final int x;
    public final int y;
    public final String font;
    public final int textSize;
    public final String textColor;
    public final String borderColor;
    public final int borderWidthProgress;
    private final TextPaint paint = new TextPaint();

    public TextStyle(int x, int y, String font, int textSize, String textColor, String borderColor, int borderWidthProgress) {
        this.x = x;
        this.y = y;
        this.font = font;
        this.textSize = textSize;
        this.textColor = textColor;
        this.borderColor = borderColor;
        this.borderWidthProgress = borderWidthProgress;
    }

    public TextPaint getPaint() {
        return paint;
    }
}
