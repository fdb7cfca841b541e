package cloudstore;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.FileDownloader;

/**
 * Ends the download of one of the store's JSON lists: the new list replaces the local copy and is
 * loaded, or, on failure, the listeners hear that the list did not change.
 */
public abstract class ConfigUpdateCallback implements FileDownloader.DownloadListener {
    public final CloudStoreManager manager;
    public final String fileName;
    public final AtomicBoolean updating;
    public final Runnable loader;
    public final int failedMessage;

    protected ConfigUpdateCallback(CloudStoreManager manager, String fileName, AtomicBoolean updating, Runnable loader, int failedMessage) {
        this.manager = manager;
        this.fileName = fileName;
        this.updating = updating;
        this.loader = loader;
        this.failedMessage = failedMessage;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onComplete(String path) {
        if (path != null && new File(path).renameTo(CloudStoreManager.getLocalFile(fileName))) {
            loader.run();
        } else {
            manager.handler.sendEmptyMessage(failedMessage);
        }
        updating.set(false);
    }

    @Override
    public void onFailed() {
        updating.set(false);
        manager.handler.sendEmptyMessage(failedMessage);
    }
}
