package cloudstore;

/** Ends the download of the store's sticker.json. */
public final class StickerUpdateCallback extends ConfigUpdateCallback {
    public StickerUpdateCallback(CloudStoreManager manager) {
        super(manager, "sticker.json", manager.stickerUpdating, manager::loadSticker, 114);
    }
}
