package zaltavik.ui;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs where the media scanner put a file that the camera wrote.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;
    public final String filePath;

    public MediaScanListener(Context context, String filePath) {
        this.context = context;
        this.filePath = filePath;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("MediaLibraryUtils", "scanned " + filePath + " -> " + uri);
    }
}
