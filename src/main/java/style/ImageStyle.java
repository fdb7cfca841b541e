package style;

/**
 * What the gallery picks: still images, or clips for animated stickers.
 */
public enum ImageStyle {
    IMAGE,
    ANIMATED
}
