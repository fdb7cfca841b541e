package cloudstore;

import java.io.File;
import java.util.ArrayList;

import app.download.FileDownloader;
import app.image.WorkerTask;
import app.settings.AppPrefs;
import zaltavik.ui.FileUtils2;

/**
 * Downloads the items of one download in turn, unzipping those marked so, and reports the whole
 * under its key: progress in percent over all items, then success or failure.
 */
public final class DownloadFilesCallback implements FileDownloader.DownloadListener {
    public final CloudStoreManager manager;
    public final int totalCount;
    public final String key;
    public final ArrayList<DownloadItem> items;
    public int index;

    public DownloadFilesCallback(CloudStoreManager manager, int totalCount, String key, ArrayList<DownloadItem> items) {
        this.manager = manager;
        this.totalCount = totalCount;
        this.key = key;
        this.items = items;
    }

    @Override
    public void onProgress(int progress) {
        manager.downloadCallback.onDownloadProgress((index * 100 + progress) / totalCount, key);
    }

    @Override
    public void onComplete(String path) {
        DownloadItem item = items.get(index);
        if (path == null || item.unzip && !FileUtils2.unzipFile(new File(path), new File(path).getParentFile())) {
            onFailed();
            return;
        }
        // A file fetched under a ".tmp" name (a font) takes its own name once it is whole.
        if (path.endsWith(".tmp")) {
            new File(path).renameTo(new File(path.substring(0, path.length() - 4)));
        }
        manager.downloadCallback.onDownloadSuccess(item.key);
        index++;
        if (index < items.size()) {
            DownloadItem next = items.get(index);
            WorkerTask.NETWORK_EXECUTOR.execute(new FileDownloader(next.url, next.localPath, this));
        } else {
            AppPrefs.setDownloadedStickerPack(key, true);
            manager.downloadCallback.onDownloadSuccess(key);
        }
    }

    @Override
    public void onFailed() {
        manager.downloadCallback.onDownloadFailed(key);
    }
}
