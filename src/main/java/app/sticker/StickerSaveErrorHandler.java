/*
 * Error handler for the save stream started by saveEditedSticker. It hides loading and logs the
 * throwable under the StickerEditPresenter tag.
 */
package app.sticker;

import app.image.Logger;

public final class StickerSaveErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final StickerEditPresenter presenter;

    public StickerSaveErrorHandler(StickerEditPresenter stickerEditPresenter) {
        super(1);
        this.presenter = stickerEditPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        // Hiding loading here pairs with the showLoading(true) made before subscribing.
        this.presenter.view.showLoading(false);
        Logger.log("StickerEditPresenter", "setOrgImageUri: exception: " + it);
        // Function1 must return a value, and Unit stands for none.
        return kotlin.Unit.INSTANCE;
    }
}
