package cloudstore;

/**
 * Loads every store list kept on the device, then asks the server whether newer lists exist.
 */
public final class LoadAllTask implements Runnable {
    public final CloudStoreManager manager;

    public LoadAllTask(CloudStoreManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.loadBanner();
        manager.loadStyle();
        manager.loadStickerPack();
        manager.loadFont();
        manager.loadSticker();
        manager.loadTextItemDiversityBg();
        manager.checkUpdateConfig();
        manager.loadingAll = false;
    }
}
