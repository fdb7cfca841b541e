package res;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

/**
 * Attribute sets of the app's own views.
 */
public final class StyleableAttrs {
    /** StickerViewX: bottom-left icon, border colour, close icon, top-left icon, flip icon, centre vertically, scale icon. */
    public static final int[] STICKER_VIEW = R.styleable.StickerViewX;
}
