package zaltavik.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Asks the media scanner for a file by broadcast, for when the scanner connection fails.
 */
public final class BroadcastScanner {
    public static void scan(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
