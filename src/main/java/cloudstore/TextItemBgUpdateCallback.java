package cloudstore;

/** Ends the download of the store's textitem_diversity_bg.json. */
public final class TextItemBgUpdateCallback extends ConfigUpdateCallback {
    public TextItemBgUpdateCallback(CloudStoreManager manager) {
        super(manager, "textitem_diversity_bg.json", manager.textItemBgUpdating, manager::loadTextItemDiversityBg, 274);
    }
}
