package cloudstore;

/** Ends the download of the store's style.json. */
public final class StyleUpdateCallback extends ConfigUpdateCallback {
    public StyleUpdateCallback(CloudStoreManager manager) {
        super(manager, "style.json", manager.styleUpdating, manager::loadStyle, 258);
    }
}
