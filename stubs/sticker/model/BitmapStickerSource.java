// Stand-in for the GL video renderer the animated-sticker screens draw through, which can't be had
// here: it keeps the values it is given and hands each texture on unchanged; it draws nothing.
package sticker.model;

import android.graphics.Bitmap;

public class BitmapStickerSource extends FilterParams {
    public Bitmap bitmap;
    public StickerRenderBean stickerBean;
    /** What the bitmap was drawn from, such as a text item. */
    public Object data;
    public int type;
    public String name;

    public BitmapStickerSource() {
    }

    public BitmapStickerSource(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
