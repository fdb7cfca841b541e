/*
 * Models a sticker pack built either in code or from a catalogue JSON entry, holding its sticker
 * list and display settings alongside the inherited package fields. fromJson fills the fields,
 * derives packageName from packageID and then calls loadStickers. loadStickers reads the pack's
 * info.json from local storage, turns each entry into a Sticker through parseSticker, and, once
 * there are at least three stickers, registers content URIs for the icon and every sticker on a
 * provider's UriMatcher. Ordering reads per-pack keys from app preferences, and equality looks at
 * identifier, name, sticker count and two flags.
 */
package app.model;

import zaltavik.ui.WhatsAppHelper;

import app.model3.StickerPackInfo;
import app.model3.StoreInfo;
import app.provider.StickerProvider;
import app.settings.AppPrefs;

import storage.FileStreamWriter;

import cloudstore.StoragePaths;

import android.content.UriMatcher;
import android.text.TextUtils;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.provider.GBStickerCustomProvider;
import velrotix.whatsappstickers.personalstickersforwhatsapp.provider.StickerCustomProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StickerPack extends StickerPackInfo implements Comparable {
    public String identifier;
    public String packName;
    public boolean isAdded;
    public boolean isCreated;
    public List<Sticker> stickers;
    public boolean isAd;
    public long date;
    public int status;
    public int visibility = 1;

    public boolean isAnimated = false;
    public boolean isLoaded = false;
    public boolean showPreview = false;
    public List<String> previewImages;
    public String subtitle = "";

    /**
     * Display scale, 1.0 by default. fromJson replaces it with showScale / 100, which is 0 when
     * the key is absent.
     */
    public float scale = 1.0f;

    /**
     * Keeps the given list itself rather than a copy, so later changes made through either
     * reference are shared.
     */
    public StickerPack(String identifier, String packName, boolean isAdded, boolean isCreated, ArrayList stickers) {
        this.identifier = identifier;
        this.packName = packName;
        this.isAdded = isAdded;
        this.isCreated = isCreated;
        this.stickers = stickers;
    }

    public StickerPack() {
    }

    public String getIdentifier() { return identifier; }

    public String getName() { return packName; }

    public void setName(String name) { packName = name; }

    public List<Sticker> getStickers() { return stickers; }

    public boolean isCreated() { return isCreated; }

    public boolean isAddedToWhatsApp() { return isAdded; }

    public void setAddedToWhatsApp(boolean added) { isAdded = added; }

    /**
     * The new pack gets its own sticker list holding the same Sticker objects, while previewImages
     * is shared. Inherited fields such as packageId, packageName and storeInfo are not copied.
     */
    public StickerPack clone() {
        ArrayList arrayList = new ArrayList(this.stickers);
        StickerPack stickerPack = new StickerPack(this.identifier, this.packName, this.isAdded, this.isCreated, arrayList);
        stickerPack.isAd = this.isAd;
        stickerPack.date = this.date;
        stickerPack.status = this.status;
        stickerPack.visibility = this.visibility;
        stickerPack.previewImages = this.previewImages;
        stickerPack.isAnimated = this.isAnimated;
        stickerPack.isLoaded = this.isLoaded;
        stickerPack.scale = this.scale;
        stickerPack.showPreview = this.showPreview;
        stickerPack.subtitle = this.subtitle;
        return stickerPack;
    }

    /**
     * Of all the keys read, only "type" is fetched with getInt, so a missing or non-numeric type
     * is the one case that throws JSONException.
     */
    public static StickerPack fromJson(JSONObject jSONObject) throws JSONException {
        jSONObject.optInt("stickerType");
        String identifier = jSONObject.optString("identifier");
        String name = jSONObject.optString("name");

        jSONObject.optString("publisher");
        jSONObject.optString("tray_image_file");
        jSONObject.optString("publisher_email");
        jSONObject.optString("publisher_website");
        jSONObject.optString("privacy_policy_website");
        jSONObject.optString("license_agreement_website");
        jSONObject.optString("image_data_version");

        jSONObject.optString("packageSize");
        jSONObject.optString("preview_file");
        jSONObject.optString("thumbnail");

        jSONObject.optDouble("scale");
        jSONObject.optBoolean("avoid_cache", false);
        jSONObject.optBoolean("centerCrop", false);
        jSONObject.optBoolean("iconCenterCrop", false);
        boolean animated = jSONObject.optBoolean("animated_sticker_pack", false);
        jSONObject.getInt("type");
        jSONObject.optLong("package_version");
        jSONObject.optLong("package_icon_version");
        jSONObject.optLong("package_thumbnail_version");
        int orderInTab = jSONObject.optInt("orderInTab", 0);
        jSONObject.optString("countryShow");

        // Converts a percentage to a fraction: showScale 85 gives 0.85, and a missing key gives 0.
        float showScale = jSONObject.optInt("showScale", 0) * 1.0f / 100;

        ArrayList arrayList = new ArrayList();

        JSONArray optJSONArray = jSONObject.optJSONArray("previewImageList");

        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                arrayList.add(optJSONArray.optString(i));

            }
        }
        StickerPack stickerPack = new StickerPack();
        jSONObject.optInt("type");
        stickerPack.activeType = jSONObject.optInt("activeType");
        jSONObject.optBoolean("encrypted", true);
        stickerPack.startVersion = jSONObject.optInt("startVersion");
        stickerPack.order = jSONObject.optInt("order");
        jSONObject.optBoolean("showInTab");
        stickerPack.orderInTab = jSONObject.optInt("orderInTab");
        stickerPack.showInHome = jSONObject.optBoolean("showInHome");
        stickerPack.top = jSONObject.optBoolean("isTop");
        stickerPack.bottom = jSONObject.optBoolean("isBottom");
        jSONObject.optInt("orderInHome");

        stickerPack.count = jSONObject.optInt("count");


        toAbsoluteUrl(jSONObject.optString("iconURL"));
        toAbsoluteUrl(jSONObject.optString("unlockIconUrl"));
        String packageId = jSONObject.optString("packageID");
        stickerPack.packageId = packageId;

        // Example: "a.b.cats" gives "cats". An id with no dot is kept whole, including the empty
        // string optString returns for a missing key.
        if (packageId != null) {
            // the package name is the part after the last dot of the package id
            int lastIndexOf = packageId.lastIndexOf(".");
            if (lastIndexOf >= 0) {
                packageId = stickerPack.packageId.substring(lastIndexOf + 1);
            }

            stickerPack.packageName = packageId;
        }
        stickerPack.packageUrl = toAbsoluteUrl(jSONObject.optString("packageURL"));
        stickerPack.storeInfo = StoreInfo.fromJson(jSONObject.optJSONObject("salePage"));
        stickerPack.isLoaded = true;
        stickerPack.isAnimated = animated;
        stickerPack.orderInTab = orderInTab;
        stickerPack.previewImages = arrayList;
        stickerPack.identifier = identifier;
        stickerPack.packName = name;
        // Must come after packageName is set, because loadStickers builds the directory path from
        // it. isCreated and scale are set only afterwards.
        stickerPack.loadStickers();
        stickerPack.isCreated = true;
        stickerPack.scale = showScale;
        return stickerPack;
    }

    /**
     * Returns null only for a null object. The file name must be non-empty and free of ".." and
     * "/", which keeps the built path inside the pack directory. The .webp suffix is enforced only
     * when an emojis array is present. Each broken rule throws IllegalStateException.
     */
    public static Sticker parseSticker(String packageName, JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }

        String optString = jSONObject.optString("image_file");
        // The path is built before validation but returned only after the name passes the checks
        // below.
        String stickerPath = StoragePaths.stickerPackFilePath(packageName) + "/" + optString;
        ArrayList arrayList = new ArrayList(3);
        JSONArray optJSONArray = jSONObject.optJSONArray("emojis");
        if (optJSONArray == null) {
            if (TextUtils.isEmpty(optString)) {
                throw new IllegalStateException("sticker image_file cannot be empty");
            }
            if (optString.contains("..") || optString.contains("/")) {
                throw new IllegalStateException("the file name should not contain .. or / to prevent directory traversal, image file is:" + optString);
            }
            return new Sticker(optString, stickerPath);
        }
        for (int i = 0; i < optJSONArray.length(); i++) {
            String emoji = optJSONArray.optString(i);
            arrayList.add(emoji);
        }
        if (TextUtils.isEmpty(optString)) {
            throw new IllegalStateException("sticker image_file cannot be empty");
        } else {
            if (!optString.endsWith(".webp")) {
                throw new IllegalStateException("image file for stickers should be webp files, image file is: " + optString);
            } else if (optString.contains("..") || optString.contains("/")) {
                throw new IllegalStateException("the file name should not contain .. or / to prevent directory traversal, image file is:" + optString);
            } else {
                return new Sticker(optString, stickerPath);
            }
        }
    }


    /**
     * Creates the list on first use, so a pack made with the no-argument constructor can take
     * stickers.
     */
    public void addSticker(Sticker sticker) {
        if(stickers == null){
            stickers = new ArrayList< >();
        }

        this.stickers.add(sticker);
    }

    /**
     * Inserts at index 0, shifting the existing stickers one place right.
     */
    public void addStickerFirst(Sticker sticker) {
        if(stickers == null){
            stickers = new ArrayList<>();
        }
            this.stickers.add(0, sticker);

    }

    // packs with a stored update id sort by it; otherwise longer, then larger identifiers come first
    public int compareTo(Object obj) {
        // Reads preferences on every comparison, so StickerProvider.appContext must be set before
        // sorting. Example without stored ids: "cats12" comes before "cats9" because it is longer,
        // and equal lengths sort in reverse string order. When only one side has a stored id, that
        // id is compared with the other pack's identifier.
        StickerPack stickerPack = (StickerPack) obj;
        String string = AppPrefs.getPrefs(StickerProvider.appContext).getString("updateStickerPackId_" + this.identifier, "");
        String string2 = AppPrefs.getPrefs(StickerProvider.appContext).getString("updateStickerPackId_" + stickerPack.identifier, "");

        if (!TextUtils.isEmpty(string)) {
            if (!TextUtils.isEmpty(string2)) {
                return string2.compareTo(string);
            }
            return stickerPack.identifier.compareTo(string);
        }
        if(!TextUtils.isEmpty(string2)){
            return string2.compareTo(this.identifier);
        }

        if (this.identifier.length() != stickerPack.identifier.length()) {
            return stickerPack.identifier.length() - this.identifier.length();
        }
        return stickerPack.identifier.compareTo(this.identifier);
    }

    /**
     * Comparing a pack with itself reduces to true. For different objects, identifier, name,
     * sticker count and both flags must match. hashCode uses the identifier alone, which stays
     * consistent with these rules.
     */
    public boolean equals(Object obj) {
        return this == obj ? this.isAdded == ((StickerPack) obj).isAdded && this.isCreated == ((StickerPack) obj).isCreated : (obj instanceof StickerPack) && this.identifier.equals(((StickerPack) obj).identifier) && this.packName.equals(((StickerPack) obj).packName) && this.stickers.size() == ((StickerPack) obj).stickers.size() && this.isAdded == ((StickerPack) obj).isAdded && this.isCreated == ((StickerPack) obj).isCreated;
    }

    public int hashCode() {
        return Objects.hashCode(this.identifier);
    }

    /**
     * All packs write the same key, so it holds the index from the last call by any pack. A pack
     * without an identifier writes nothing.
     */
    public void saveIndex(int i) {
        if (this.identifier == null) {
            return;
        }
        AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putInt("StickerPackIndexName", i).apply();
    }


    /**
     * Empties the existing list in place, so any holder of the same list reference sees it
     * cleared. It then refills the list from the pack directory's info.json, preferring a
     * "stickers" array over "gifs".
     */
    public void loadStickers() {
        List<Sticker> list = this.stickers;
        if (list == null) {
            this.stickers = new ArrayList<>();
        } else {
            list.clear();
        }
        File file = new File(StoragePaths.stickerPackFilePath(this.packageName));
        // A missing directory leaves the list empty and still reaches the URI step. A path that is
        // not a directory, an absent or empty info.json, or blank content returns early, before
        // that step.
        if (file.exists()) {
            if (!file.isDirectory()) {
                return;
            }
            File infoFile = new File(file, "info.json");
            if (!infoFile.exists() || infoFile.length() == 0) {
                return;
            }
            String content = FileStreamWriter.readText(infoFile);
            if (TextUtils.isEmpty(content)) {
                return;
            }
            try {
                JSONObject jSONObject = new JSONObject(content);

                JSONArray optJSONArray;
                if (jSONObject.has("stickers")) {
                    optJSONArray = jSONObject.optJSONArray("stickers");
                } else {
                    optJSONArray = jSONObject.optJSONArray("gifs");

                }
                if (optJSONArray != null) {
                    for (int i = 0; i < optJSONArray.length(); i++) {

                        JSONObject stickerJson = optJSONArray.getJSONObject(i);

                        this.stickers.add(parseSticker(this.packageName, stickerJson));
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is rethrown unchecked, and parseSticker's IllegalStateException
                // also propagates; either way the list is left partly filled.
                throw new RuntimeException(e);
            }

        }
        // With three or more stickers, the icon path is registered with match code 5 and each
        // sticker file with code 4. They go on the GB provider's matcher when whatsAppType is 3
        // and on the default provider's otherwise.
        if (this.stickers.size() >= 3) {

            UriMatcher uriMatcher = WhatsAppHelper.whatsAppType == 3 ? GBStickerCustomProvider.uriMatcher : StickerCustomProvider.uriMatcher;
            uriMatcher.addURI("velrotix.whatsappstickers.personalstickersforwhatsapp.stickercustomprovider", "stickers_asset/" + this.identifier + "/icon.png", 5);
        }
        if (this.stickers.size() >= 3) {
            for (Sticker sticker : this.stickers) {

                UriMatcher uriMatcher2 = WhatsAppHelper.whatsAppType == 3 ? GBStickerCustomProvider.uriMatcher : StickerCustomProvider.uriMatcher;
                uriMatcher2.addURI("velrotix.whatsappstickers.personalstickersforwhatsapp.stickercustomprovider", "stickers_asset/" + this.identifier + "/" + sticker.fileName, 4);

            }
        }
    }


    // ready when preview is shown and every sticker, including the first, is a placeholder
    public boolean isPreviewReady() {
        // Scans a copy of the list. An empty list is never ready because of the size check.
        ArrayList arrayList = new ArrayList(this.stickers);
        boolean ready = true;

        Iterator it = arrayList.iterator();
        boolean allPlaceholders = true;
        while (it.hasNext()) {
            Sticker sticker = (Sticker) it.next();
            if (!sticker.isPlaceholderFile()) {
                allPlaceholders = false;
            }
        }
        if (!this.showPreview || !allPlaceholders || this.stickers.size() <= 0 || !this.stickers.get(0).isPlaceholderFile()) {
            ready = false;
        }

        return ready;
    }


    public String toString() {
        // Prints the sticker count, 0 when the list is null, rather than the stickers themselves.
        return "{" +
                "id='" + this.identifier + '\'' +
                ", packName='" + this.packName + '\'' +
                ", isAdded=" + this.isAdded +
                ", isCreated=" + this.isCreated +
                ", isAd=" + this.isAd +
                ", date=" + this.date +
                ", stickerList=" + (this.stickers == null ? 0 : this.stickers.size()) +
                '}';
    }
}
