package app.model3;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

import zaltavik.ui.AppConstants;

/**
 * What the cloud store says of one downloadable item (sticker pack, sticker set, font, model):
 * where it is, which app versions get it, how it is ordered and unlocked (activeType 0 free,
 * 2 locked, -1 built in).
 */
public class StickerPackInfo {
    public String packageId;
    public String packageName;
    public String packageUrl;
    public String downloadName;
    public String iconUrl;
    public int activeType;
    public int startVersion;
    public int order;
    public int orderInTab;
    public int count;
    public boolean showInHome;
    public boolean top;
    public boolean bottom;
    public boolean showInTab;
    public StoreInfo storeInfo;
    public List<String> enableCountries;
    public List<String> disableCountries;

    public StickerPackInfo() {
    }

    public StickerPackInfo(JSONObject json) {
        activeType = json.optInt("activeType");
        startVersion = json.optInt("startVersion");
        order = json.optInt("order");
        packageId = json.optString("packageID");
        packageName = packageId.substring(packageId.lastIndexOf('.') + 1);
        packageUrl = toAbsoluteUrl(json.optString("packageURL"));
        downloadName = json.optString("downName");
    }

    /** A path on the store's server made whole; a full http(s) address or an empty one stays as is. */
    public static String toAbsoluteUrl(String url) {
        return !TextUtils.isEmpty(url) && !url.startsWith("http") ? AppConstants.stickerBaseUrl + url : url;
    }
}
