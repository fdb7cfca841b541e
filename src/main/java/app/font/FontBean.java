package app.font;

import app.model3.FontStickerPackInfo;

/**
 * A font the text tools can use: its path (a bundled font's name, or a downloaded file) and, for a
 * downloaded one, its pack.
 */
public final class FontBean {
    public final String fontPath;
    public final FontStickerPackInfo fontInfo;

    public FontBean(String fontPath, FontStickerPackInfo fontInfo) {
        this.fontPath = fontPath;
        this.fontInfo = fontInfo;
    }
}
