package util;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlin.jvm.functions.Function2;

/**
 * Hands a finished media scan (the path and the uri it got) to the given handler.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Function2<String, Uri, ?> handler;

    public ScanCompletedListener(Function2 handler) {
        this.handler = handler;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        handler.invoke(path, uri);
    }
}
