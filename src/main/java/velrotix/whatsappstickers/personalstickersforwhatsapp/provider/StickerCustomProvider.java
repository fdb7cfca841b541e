/*
 * Exposes sticker files to other apps as a content provider under its own authority. It shares the
 * same lookup rules as GBStickerCustomProvider. The pack list is cached in a static field by
 * loadStickerPacks, and getStickerFile depends on that cache already being filled. openFile turns
 * matcher codes into file descriptors: 4 and 5 open a sticker by pack identifier and file name
 * from the URI, 6 opens the share pack file, and anything else returns null. Lookups never create
 * files; a missing file yields null.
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

public class StickerCustomProvider extends StickerProvider {

    /**
     * Null until loadStickerPacks runs. It is shared across instances, and getStickerFile loops
     * over it directly.
     */
    public static ArrayList stickerList = null;
    /**
     * Has no patterns added in this class, so match() returns NO_MATCH for a URI not registered
     * elsewhere.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public final List<StickerPack> loadStickerPacks(Context context) {
        if (stickerList == null) {
            StickerPackManager cm = StickerPackManager.getInstance(context);
            // getClass() has no effect here except throwing if getInstance returned null.
            cm.getClass();
            stickerList = cm.stickerPacks;
        }
        return stickerList;
    }

    /**
     * Resolves a sticker to an existing file, or returns null. Known pack identifiers use
     * StickerPackUtil's directory; unknown ones use the StoragePaths pack folder.
     */
    public static File getStickerFile(Context context, String identifier, String fileName) {
        boolean notFound = true;
        String path;
        File file;
        // Rejects names that could leave the pack folder. "s.webp" passes, while "..", "a/b" and
        // null are refused.
        if (!isPlainName(fileName)) {
            return null;
        }
        // Only sets a flag; every pack is still compared after a match is found.
        for (StickerPack stickerPack : (ArrayList<StickerPack>) stickerList) {
            if (stickerPack.identifier.equals(identifier)) {
                notFound = false;
            }
        }
        if (!notFound) {
            path = StickerPackUtil.getStickerDirectory(context, identifier, fileName);
            file = new File(path);
            if (file.exists()) {
                return file;
            }
            return null;
        } else {
            // Only this branch checks the identifier, because here it is concatenated into the
            // path. A known identifier already equals a cached pack's value.
            if (!isPlainName(identifier)) {
                return null;
            }
            // Example: identifier "p2" and file "1.webp" give the pack folder path followed by
            // "/1.webp".
            path = StoragePaths.stickerPackFilePath(identifier) + "/" + fileName;
            file = new File(path);
            if (file.exists()) {
                return file;
            }
            return null;
        }
    }

    /**
     * Example: "sticker.png" is accepted; ".", "" and "x/y.png" are rejected.
     */
    private static boolean isPlainName(String name) {
        return name != null && !name.isEmpty() && !name.equals(".") && !name.equals("..")
                && name.indexOf('/') < 0;
    }

    @Override
    public final String getAuthority() {
        return "velrotix.whatsappstickers.personalstickersforwhatsapp.stickercustomprovider";
    }

    @Override
    public final UriMatcher getUriMatcher() {
        return uriMatcher;
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) {
        Logger.log("provider", "StickerCustomProvider openFile");
        // The match code decides the branch below. With no registered pattern it is -1, which
        // leads to a null result.
        int match = uriMatcher.match(uri);
        ParcelFileDescriptor descriptor = null;
        // Code 6 opens the shared pack file read-only, failures are logged, and every other
        // non-4/5 code ends in a null return.
        if (match != 4 && match != 5) {
            if (match == 6) {
                try {
                    return ParcelFileDescriptor.open(new File(StickerPackUtil.getSharePackFile(getContext())), ParcelFileDescriptor.MODE_READ_ONLY);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    DebugLog.log("Exception " + e + "  " + StickerPackUtil.getSharePackFile(getContext()));
                }
            }
            DebugLog.log("openFile = null");
            return null;
        }
        List<String> pathSegments = uri.getPathSegments();
        // The file name is read at position 1 from the end of the path segments, and the pack
        // identifier at position 2.
        String fileName = (String) ListUtils.getFromEnd(pathSegments, 1);
        String identifier = (String) ListUtils.getFromEnd(pathSegments, 2);
        // A null file from getStickerFile makes open throw. The catch logs the message and the
        // method returns null.
        try {
            descriptor = ParcelFileDescriptor.open(getStickerFile(getContext(), identifier, fileName), ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (Exception e2) {
            Logger.log("provider", "getImageParcelFileDescriptor error: " + e2.getMessage());
            e2.printStackTrace();
        }
        return descriptor;
    }
}
