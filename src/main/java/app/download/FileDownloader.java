/*
 * Streams one HTTP response to a file on whatever thread runs it, and every listener call happens
 * on that same thread. A non-200 answer fails before any file is made; after that, any exception
 * removes what was written and reports failure. The body is copied in 8 KB chunks, and progress is
 * reported only when the whole-number percent changes.
 */
package app.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one address to a file, telling its listener the progress in percent, then the file's
 * path, or that it failed (the partial file is removed).
 */
public final class FileDownloader implements Runnable {
    public final String url;
    public final String path;
    public final DownloadListener listener;

    public FileDownloader(String url, String path, DownloadListener listener) {
        this.url = url;
        this.path = path;
        this.listener = listener;
    }

    @Override
    public void run() {
        File file = new File(path);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and each read wait at most 30 seconds; a timeout ends up in the catch.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                listener.onFailed();
                return;
            }
            // -1 when the server sends no length, in which case progress stays at 0 throughout.
            long total = connection.getContentLengthLong();
            File parent = file.getParentFile();
            if (parent != null) {
                // Creates any missing folders so the FileOutputStream can open the path.
                parent.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // With 200000 bytes total and 8192 read, 819200 / 200000 gives 4; the long
                    // arithmetic keeps done * 100 from overflowing.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // At most one call per percent value, so a large file does not flood the
                    // listener.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        listener.onProgress(percent);
                    }
                }
            } finally {
                // The streams are closed before this runs, so the file is complete when onComplete
                // gets its path.
                connection.disconnect();
            }
            listener.onComplete(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            // Also runs after a partial write, so no truncated file is left at the path.
            file.delete();
            listener.onFailed();
        }
    }

    public interface DownloadListener {
        void onProgress(int progress);

        void onComplete(String path);

        void onFailed();
    }
}
