package picker;

import style.ImageStyle;

/**
 * The kind of media the gallery is picking.
 */
public final class ModeHolder {
    public ImageStyle mode = ImageStyle.IMAGE;
}
