package util;

/**
 * How far the user got in the regular-sticker flows (from a photo, or from a GIF), counted so that
 * the second step is logged once.
 */
public final class FlowCounter {
    public static int regularStickerStep;
    public static int regularTenorStickerStep;
}
