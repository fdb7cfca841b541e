/*
 * Holds, in final fields, the manage activity, a sticker and its position, and serves as the
 * options dialog's callback so its handlers can act on that sticker.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.manage;

import app.model.Sticker;

public final class StickerOptionsTarget implements StickerOptionsDialogFragment.OptionsCallback {
    public final StickerManageActivity activity;
    public final Sticker sticker;
    public final int position;

    public StickerOptionsTarget(StickerManageActivity activity, Sticker sticker, int position) {
        this.activity = activity;
        this.sticker = sticker;
        this.position = position;
    }

}
