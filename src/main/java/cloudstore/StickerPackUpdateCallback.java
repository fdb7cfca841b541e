package cloudstore;

/** Ends the download of the store's sticker_pack.json. */
public final class StickerPackUpdateCallback extends ConfigUpdateCallback {
    public StickerPackUpdateCallback(CloudStoreManager manager) {
        super(manager, "sticker_pack.json", manager.stickerPackUpdating, manager::loadStickerPack, 130);
    }
}
