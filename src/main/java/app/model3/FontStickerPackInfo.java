package app.model3;

import org.json.JSONObject;

/**
 * A font of the cloud store; its file keeps the name the download address ends in.
 */
public final class FontStickerPackInfo extends StickerPackInfo {
    /** Whether the font's file is on the device; the font panel refreshes it. */
    public boolean downloaded;

    public FontStickerPackInfo(JSONObject json) {
        super(json);
        showInTab = json.optBoolean("showInTab");
    }

    public String getFileName() {
        return packageUrl.substring(packageUrl.lastIndexOf('/') + 1);
    }
}
