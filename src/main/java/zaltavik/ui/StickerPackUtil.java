package zaltavik.ui;

import android.content.Context;

/**
 * Where the user's own sticker packs live: one folder per pack id under the app's files, each
 * holding the pack's .webp stickers and its tray icon main.png; and the archive a shared pack is
 * served from.
 */
public final class StickerPackUtil {

    public static String getStickerDirectory(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/stickers";
    }

    public static String getStickerDirectory(Context context, String packId) {
        return getStickerDirectory(context) + "/" + packId;
    }

    public static String getStickerDirectory(Context context, String packId, String fileName) {
        return getStickerDirectory(context, packId) + "/" + fileName;
    }

    public static String getSharePackFile(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/share_pack.wasticker";
    }
}
