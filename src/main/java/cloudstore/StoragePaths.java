package cloudstore;

import android.content.Context;

import java.io.File;

import zaltavik.ui.AppConstants;

/**
 * Where the cloud store's files live: its JSON lists on the server (under the store's base URL)
 * and, on the device, the downloaded packs, fonts, text backgrounds and models under baseDir.
 */
public final class StoragePaths {
    public static final String updateConfigPath = AppConstants.stickerBaseUrl + "config/update_config.json";
    public static final String banner44Path = AppConstants.stickerBaseUrl + "config/banner44.json";
    public static final String stylePath = AppConstants.stickerBaseUrl + "config/style.json";
    public static final String tabStickerPackPath = AppConstants.stickerBaseUrl + "config/sticker_pack.json";
    public static final String fontPackPath = AppConstants.stickerBaseUrl + "config/font.json";
    public static final String androidStickerPackPath = AppConstants.stickerBaseUrl + "config/sticker.json";
    public static final String textItemPath = AppConstants.stickerBaseUrl + "config/textitem_diversity_bg.json";

    /** The app's external files folder, once a screen has read it; initBaseDir falls back to it. */
    public static String externalFilesPath;
    public static String baseDir;

    public static void initBaseDir(Context context) {
        if (baseDir != null) {
            return;
        }
        if (externalFilesPath == null) {
            File external = context.getExternalFilesDir("");
            externalFilesPath = (external != null ? external : context.getFilesDir()).getAbsolutePath();
        }
        baseDir = externalFilesPath;
    }

    public static String stickerPackFilePath(String packageName) {
        return baseDir + "/.stickerPack/" + packageName;
    }

    public static String stickerFilePath(String packageName) {
        return baseDir + "/.sticker/" + packageName;
    }

    public static String fontFilePath(String packageName) {
        return baseDir + "/.font/" + packageName;
    }

    /** A text background's files, by its item id. */
    public static String textItemFilePath(String itemId) {
        return baseDir + "/.textItem/" + itemId;
    }

    public static String cutoutDir() {
        return baseDir + "/.cutout/";
    }

    public static String faceDetDir() {
        return baseDir + "/.faceDet/";
    }

    /** An AI result file, by its pack and file name: baseDir/.zaltavik/pack/file. */
    public static String resolveZaltaVikPath(String[] parts) {
        return baseDir + "/.zaltavik/" + String.join("/", parts);
    }
}
