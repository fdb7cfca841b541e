/*
 * Represents one sticker image: either a file inside a sticker pack, whose resolved path is cached
 * in app preferences, or a standalone path. The constructors decide which kind an instance is, and
 * a non-null fileName marks a pack file for hasFile(), which in turn drives cloning and name
 * resolution. Instances sort by the number embedded in the file name, highest first. Placeholders
 * are recognised by a flag or by a marker file name.
 */
package app.model;

import zaltavik.ui.StickerPackUtil;

import app.settings.AppPrefs;

import android.content.Context;
import android.text.TextUtils;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import java.io.Serializable;

public final class Sticker implements Comparable, Serializable {

    public boolean isPlaceholder;

    public boolean loaded = false;

    public String fileName;

    public String fallbackPath;

    public String filePath;

    public String displayName;
    public String packId;

    /**
     * filePath and fallbackPath both start as the given path, and the non-null fileName makes
     * hasFile() true.
     */
    public Sticker(String fileName, String fallbackPath) {

        this.fileName = fileName;
        this.fallbackPath = fallbackPath;
        filePath = fallbackPath;
    }

    /**
     * For a pack sticker the path comes from preferences. On the first call it is computed from
     * the pack directory and stored, so later instances reuse the saved value. Otherwise the
     * argument is treated as a full path and fileName stays null.
     */
    public Sticker(boolean isStickerPack, String packId, String fileName) {
        this.packId = packId;
        if (isStickerPack) {
            this.fileName = fileName;
            String filePath = AppPrefs.getPathValue(StickerApplication.getAppContext(), packId, fileName);
            // the stored value equals this key when no path was saved yet
            if (filePath.equals("path_" + packId + "_" + fileName)) {
                this.filePath = StickerPackUtil.getStickerDirectory(StickerApplication.getAppContext(), packId, fileName);
                AppPrefs.setPathValue(StickerApplication.getAppContext(), packId, fileName, this.filePath);
            } else {
                this.filePath = filePath;
            }
        } else {
            this.fallbackPath = fileName;
            this.filePath = fileName;
        }
    }

    /**
     * isPlaceholder becomes true either way. The flag only decides whether fileName is null or the
     * marker string, so hasFile() is true only when the flag is true.
     */
    public Sticker(boolean isPlcaeHodler, String packId) {
        this.packId = packId;
        if (!isPlcaeHodler) {
            this.fileName = null;
        } else {
            fileName = "isPlcaeHodler";
        }
        isPlaceholder = true;
    }

    public Sticker() {
    }

    /**
     * Rebuilds rather than copies: a pack sticker re-resolves its path through preferences, and a
     * path-only one reuses fallbackPath. displayName, isPlaceholder and loaded are not carried.
     */
    public Sticker clone() {
        return new Sticker(hasFile(), packId, hasFile() ? fileName : fallbackPath);
    }

    /**
     * An explicit displayName wins, then the pack directory path for a pack file, and otherwise
     * fallbackPath, which may be null after setFileName.
     */
    public String resolveName(Context context) {
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        }
        if (hasFile()) {
            if (!TextUtils.isEmpty(packId)) {
                return StickerPackUtil.getStickerDirectory(context, packId, fileName);
            }
            return fallbackPath;
        }
        return fallbackPath;
    }

    public boolean hasFile() {
        return fileName != null;
    }

    /**
     * Example: this "Anim_7.webp" against "Anim_3.webp" gives -1, so higher numbers sort first. A
     * null name, or a name fileNumber cannot parse, gives 0.
     */
    public int compareTo(Object o) {
        Sticker sticker = (Sticker) o;
        int i = 0;
        if (sticker.fileName == null || this.fileName == null) {
            return 0;
        }
        try {
            int parseInt = fileNumber(sticker.fileName);
            int parseInt2 = fileNumber(this.fileName);
            if (parseInt != parseInt2) {
                if (parseInt <= parseInt2) {
                    i = -1;
                } else {
                    i = 1;
                }
            }
            return i;
        } catch (Exception e) {
            return 0;
        }
    }

    /** N of "Anim_N.webp", "AI_N.webp" or "N.webp"; NumberFormatException for any other name. */
    public static int fileNumber(String fileName) {
        // "Anim_" is tested before "AI_", and the chosen prefix is removed wherever it appears in
        // the name.
        String prefix = fileName.contains("Anim_") ? "Anim_" : fileName.contains("AI_") ? "AI_" : "";
        return Integer.parseInt(fileName.replace(prefix, "").replace(".webp", ""));
    }

    public boolean isPlaceholderFile() {
        if (this.isPlaceholder)
            return true;
        String str = this.fileName;
        return str != null && (str.contains("-9999999.webp") || this.fileName.contains("9999999.webp"));
    }

    public void setFileName(String str) {
        this.fileName = str;
        this.fallbackPath = null;
    }

    public String toString() {
        return "{" +
                "id='" + fileName + '\'' +
                ", packId='" + packId + '\'' +
                ", filePath='" + fallbackPath + '\'' +
                '}';
    }
}
