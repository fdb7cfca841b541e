/*
 * Serves sticker image files to other apps through a content provider, giving the StickerProvider
 * base class an authority string and a URI matcher. loadStickerPacks fills a static cache from
 * StickerPackManager once. getStickerFile reads that cache, so loadStickerPacks must have run
 * first. openFile uses the matcher code to choose what to open: codes 4 and 5 open a sticker file
 * named by the URI path, code 6 opens the shared pack file, and every other code returns null.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.provider;

import app.image.Logger;

import debug.DebugLog;

import app.model.StickerPack;

import app.provider.StickerProvider;

import app.ui.base.StickerPackManager;

import zaltavik.ui.StickerPackUtil;

import cloudstore.StoragePaths;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.collection.ListUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class GBStickerCustomProvider extends StickerProvider {

    /**
     * Static, so it is shared by all instances. It stays null until the first loadStickerPacks
     * call, and getStickerFile iterates it with no null check.
     */
    public static ArrayList stickerList = null;
    public static final UriMatcher uriMatcher;

    @Override
    public final UriMatcher getUriMatcher() {
        return uriMatcher;
    }

    @Override
    public final List<StickerPack> loadStickerPacks(Context context) {
        // Only the first call reads from StickerPackManager. Later calls return the stored list
        // reference unchanged.
        if (stickerList == null) {
            stickerList = StickerPackManager.getInstance(context).stickerPacks;
        }
        return stickerList;
    }

    @Override
    public final String getAuthority() {
        return "velrotix.whatsappstickers.personalstickersforwhatsapp.gbstickercustomprovider";
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) {
        Logger.log("provider", "StickerCustomProvider openFile");
        int match = uriMatcher.match(uri);
        ParcelFileDescriptor descriptor = null;
        // Codes 4 and 5 skip this block and go on to the sticker-file lookup below. Code 6 opens
        // the share file read-only, and any other code returns null.
        if (match != 4 && match != 5) {
            if (match == 6) {
                try {
                    return ParcelFileDescriptor.open(new File(StickerPackUtil.getSharePackFile(getContext())), ParcelFileDescriptor.MODE_READ_ONLY);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // A missing share file is logged with its path, then the method falls through
                    // to the null return.
                    DebugLog.log("Exception " + e + "  " + StickerPackUtil.getSharePackFile(getContext()));
                }
            }
            DebugLog.log("openFile = null");
            return null;
        }
        List<String> pathSegments = uri.getPathSegments();
        // Both values are read from the path segments by position from the end: index 1 gives the
        // file name and index 2 gives the pack identifier.
        String fileName = (String) ListUtils.getFromEnd(pathSegments, 1);
        String identifier = (String) ListUtils.getFromEnd(pathSegments, 2);
        try {
            // When getStickerFile returns null, open throws. That exception, like any open
            // failure, is caught below and the method returns a null descriptor.
            descriptor = ParcelFileDescriptor.open(getStickerFile(getContext(), identifier, fileName), ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return descriptor;
    }

    /**
     * Returns an existing File, or null. A pack identifier found in the cached list resolves
     * through StickerPackUtil; any other identifier resolves under StoragePaths.
     */
    public static File getStickerFile(Context context, String identifier, String fileName) {
        boolean notFound = true;
        String stickerDirectory;
        File file;
        // The file name must be a single plain path element. "a.webp" passes; "../a.webp", "x/y"
        // and "" all return null here.
        if (!isPlainName(fileName)) {
            return null;
        }
        // The loop scans every pack, even after a match, and only records whether the identifier
        // is known.
        for (StickerPack stickerPack : (ArrayList<StickerPack>) stickerList) {
            if (stickerPack.identifier.equals(identifier)) {
                notFound = false;
            }
        }
        if (!notFound) {
            stickerDirectory = StickerPackUtil.getStickerDirectory(context, identifier, fileName);
            file = new File(stickerDirectory);
            if (file.exists()) {
                return file;
            }
            return null;
        } else {
            // Unknown identifiers go straight into the path string, so they get the same
            // plain-name check as the file name.
            if (!isPlainName(identifier)) {
                return null;
            }
            // Example: identifier "p1" and file "s.webp" give stickerPackFilePath("p1") +
            // "/s.webp".
            stickerDirectory = StoragePaths.stickerPackFilePath(identifier) + "/" + fileName;
            file = new File(stickerDirectory);
            if (file.exists()) {
                return file;
            }
            return null;
        }
    }

    /**
     * True only for a non-null, non-empty name other than "." or ".." that has no '/'.
     */
    private static boolean isPlainName(String name) {
        return name != null && !name.isEmpty() && !name.equals(".") && !name.equals("..")
                && name.indexOf('/') < 0;
    }

    static {
        // -1 is UriMatcher.NO_MATCH, which match() returns for any URI with no registered pattern.
        uriMatcher = new UriMatcher(-1);
    }
}
