/*
 * Presenter for adding a sticker to a pack, holding the progress sheet and the name dialog it
 * tears down on release.
 */
package app.sticker;

import app.base.BasePresenter;
import app.sticker.home.TipFragment;
import app.view.AddStickerToPackView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerHintDialog;

public final class AddStickerToPackPresenter extends BasePresenter<AddStickerToPackView> {
    public TipFragment sheet;
    public StickerHintDialog packManager;

    @Override public final String getTag() {
        return "AddStickerToStickerPackPresenter";
    }

    @Override public final void release() {
        if (null != sheet) sheet.onDestroyView();
        // Clearing the listener stops the dialog from calling back into this presenter after
        // release.
        if (null != packManager) packManager.listener = null;
    }
}
