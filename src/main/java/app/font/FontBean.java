package app.font;

import cloudstore.CloudStoreManager;

import app.model3.FontStickerPackInfo;

/**
 * A font the text tools can use: its path (a bundled font's name, or a downloaded file) and, for a
 * downloaded one, its pack.
 */
public final class FontBean {
    public final String fontPath;
    public final FontStickerPackInfo fontInfo;
    /** A bundled font shows its name in its own face; a pack shows its icon. */
    public String title;
    public String fontName;
    public int iconRes;
    public boolean downloaded;

    public FontBean(String fontPath, FontStickerPackInfo fontInfo) {
        this.fontPath = fontPath;
        this.fontInfo = fontInfo;
        this.fontName = fontPath;
        this.title = fontPath == null ? "" : fontPath.replaceFirst("\\.[^.]*$", "");
        this.downloaded = fontInfo == null || CloudStoreManager.isFontDownloaded(fontInfo);
    }
}
