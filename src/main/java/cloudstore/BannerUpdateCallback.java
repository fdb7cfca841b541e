package cloudstore;

/** Ends the download of the store's banner44.json. */
public final class BannerUpdateCallback extends ConfigUpdateCallback {
    public BannerUpdateCallback(CloudStoreManager manager) {
        super(manager, "banner44.json", manager.bannerUpdating, manager::loadBanner, 146);
    }
}
