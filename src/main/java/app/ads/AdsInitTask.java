package app.ads;

import cloudstore.CloudStoreManager;

/**
 * Start-up work on a background executor. Kind 1: fills the cloud store's lists when none is
 * loaded yet.
 */
public final class AdsInitTask implements Runnable {
    public final Object target;
    public final int kind;

    public AdsInitTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            CloudStoreManager manager = (CloudStoreManager) target;
            if (manager.stickerPackItems.isEmpty()) {
                manager.fetchAll();
            }
        }
    }
}
