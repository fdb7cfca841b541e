// Stand-in for the GL video renderer the animated-sticker screens draw through, which can't be had
// here: it keeps the values it is given and hands each texture on unchanged; it draws nothing.
package sticker.model;

import java.util.ArrayList;

/** A drawn sticker's textures, size, timing and placement. */
public class StickerRenderBean {
    public final ArrayList imageTextureIds;
    public final int stickerWidth;
    public final int stickerHeight;
    public final int frameSize;
    public final int gifDuration;
    public float scaleX;
    public float scaleY;
    public float translateX;
    public float translateY;
    public float angle;
    public final boolean flipped;

    public StickerRenderBean(ArrayList imageTextureIds, int stickerWidth, int stickerHeight, int frameSize, int gifDuration,
                             float scaleX, float scaleY, float translateX, float translateY, float angle, boolean flipped) {
        this.imageTextureIds = imageTextureIds;
        this.stickerWidth = stickerWidth;
        this.stickerHeight = stickerHeight;
        this.frameSize = frameSize;
        this.gifDuration = gifDuration;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
        this.angle = angle;
        this.flipped = flipped;
    }
}
