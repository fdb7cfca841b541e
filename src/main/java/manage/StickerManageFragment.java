package manage;

import app.model.Sticker;

/**
 * The sticker the pack sheets are asked to add; the sheet marks the packs that already hold it.
 */
public final class StickerManageFragment {
    public static Sticker customSticker;
}
