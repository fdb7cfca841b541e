package app.stickers.tasks;

import android.content.Context;

import java.util.List;

import app.model.StickerPack;

/**
 * Receiver of LoadPacksTask's result: the store packs, checked against the files on the device.
 */
public interface TabStickerCallback {
    Context getContext();

    void onStickerPacksLoaded(List<StickerPack> packs);
}
