/*
 * Connects the sticker-pack sheet back to the editor. Both callbacks end by asking the activity's
 * presenter to save the sticker with the current isAdd flag, and the cast requires that presenter
 * to be a StickerEditPresenter.
 */
package editor.callbacks;

import app.cutout.CreateStickerPackSheet;
import app.model.StickerPack;
import app.sticker.StickerEditPresenter;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.NewGalleryActivity;

/**
 * 选择贴纸包后（或跳过时）执行保存
 */
public final class GalleryPickListener implements CreateStickerPackSheet.CreateStickerPackListener {

    public final StickerEditActivity activity;

    public GalleryPickListener(StickerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSave(StickerPack stickerPack) {
        // The chosen pack is passed on only through the static pendingPack field, which is set
        // before saveSticker runs. onCreateNewPack leaves whatever value that field already holds.
        NewGalleryActivity.pendingPack = stickerPack;
        StickerEditActivity this$0 = activity;
        ((StickerEditPresenter) this$0.presenter).saveSticker(this$0, this$0.isAdd);
    }

    @Override
    public final void onCreateNewPack() {
        // 用户跳过，也继续保存
        StickerEditActivity this$0 = activity;
        ((StickerEditPresenter) this$0.presenter).saveSticker(this$0, this$0.isAdd);
    }
}
