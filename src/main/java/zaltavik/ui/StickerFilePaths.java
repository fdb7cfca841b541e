package zaltavik.ui;

import app.model3.FontStickerPackInfo;
import cloudstore.StoragePaths;

/**
 * Where a downloaded store item's file lies.
 */
public final class StickerFilePaths {
    public static String getFontPath(FontStickerPackInfo info) {
        return StoragePaths.fontFilePath(info.packageName) + "/" + info.getFileName();
    }
}
