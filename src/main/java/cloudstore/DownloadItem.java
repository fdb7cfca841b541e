package cloudstore;

import java.io.File;

/** One file of a download: where it comes from, where it goes, and whether it is unzipped there. */
public final class DownloadItem {
    public final String url;
    public final String localPath;
    public final boolean unzip;
    /** The name progress is reported under: the local file's name. */
    public final String key;

    public DownloadItem(String url, String localPath, boolean unzip) {
        this.url = url;
        this.localPath = localPath;
        this.unzip = unzip;
        this.key = new File(localPath).getName();
    }
}
