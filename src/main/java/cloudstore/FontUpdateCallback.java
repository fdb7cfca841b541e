package cloudstore;

/** Ends the download of the store's font.json. */
public final class FontUpdateCallback extends ConfigUpdateCallback {
    public FontUpdateCallback(CloudStoreManager manager) {
        super(manager, "font.json", manager.fontUpdating, manager::loadFont, 50);
    }
}
