/*
 * Loads sticker settings from preferences and scans the sticker directory on disk to build a
 * sorted, static list of sticker packs. It also registers content-provider URI patterns for those
 * packs. getInstance creates the single instance and runs load once. load parses four JSON
 * preference values into a PendingPrefsSaver and publishes it as the static config before scanning
 * the pack folders, because the scan looks up names and style ids in that config.
 * registerUriMatcher hands the same pack list to the provider selected by
 * WhatsAppHelper.whatsAppType. The put methods change config in memory, and persist or
 * saveSettings write it back.
 */
package app.ui.base;

import app.image.Logger;
import app.model.Sticker;
import app.model.StickerPack;
import app.settings.AppPrefs;
import app.settings.OpenGlVideoDirs;
import app.settings.PendingPrefsSaver;

import zaltavik.ui.StickerPackUtil;
import zaltavik.ui.StickerPrefs;
import zaltavik.ui.WhatsAppHelper;

import cloudstore.StoragePaths;

import debug.DebugLog;

import config.JsonUtil;

import velrotix.whatsappstickers.personalstickersforwhatsapp.provider.GBStickerCustomProvider;
import velrotix.whatsappstickers.personalstickersforwhatsapp.provider.StickerCustomProvider;

import android.content.Context;
import android.content.UriMatcher;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 贴纸包管理类
 */
public class StickerPackManager {

    /**
     * Single shared instance, created lazily by getInstance; it stays null as long as getInstance
     * is only given a null context.
     */
    public static StickerPackManager instance;

    /**
     * Packs found by the last load, already sorted; each load replaces the whole list, and
     * registerUriMatcher hands this same list object to the chosen provider's stickerList.
     */
    public static ArrayList<StickerPack> stickerPacks;

    /**
     * Both values are read by load from StickerPrefs, defaulting to 0 and 1 when their keys are
     * absent.
     */
    public static int appOpenTime;
    public static int rateUsType;
    /**
     * Built by load and null until load has run, so the instance methods below need getInstance
     * with a non-null context to have been called first.
     */
    public static PendingPrefsSaver config;

    /**
     * Returns null when first called with a null context. The instance is assigned before load
     * runs, so the getInstance calls made inside load return it at once instead of starting
     * another load; synchronization keeps concurrent first calls from loading twice.
     */
    public static synchronized StickerPackManager getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new StickerPackManager();
            load(context);
        }

        return instance;
    }

    public void setShowRate(boolean set) {
        throw null;
    }

    public void setRateEnabled(boolean b) {
    }

    /**
     * Rebuilds config and stickerPacks from preferences and disk. Each map preference is a JSON
     * array of objects whose "a" field is the key and "b" the value; for example
     * [{"a":"p1","b":"Cats"}] yields packNames p1 -> Cats.
     */
    public static void load(Context context) {
        appOpenTime = StickerPrefs.getInstance(context).prefs.getInt("pref_key_app_open_time", 0);
        rateUsType = StickerPrefs.getInstance(context).prefs.getInt("pref_key_rate_us_type", 1);

        // A local config is filled first and published to the static field only once every
        // preference has been parsed.
        PendingPrefsSaver config = new PendingPrefsSaver();
        config.packNamesChanged = false;
        config.packStyleIdsChanged = false;
        config.excludedAlbumsChanged = false;
        config.packNames = new HashMap<>();
        config.packStyleIds = new HashMap<>();
        config.packZipUrls = new HashMap<>();
        config.excludedAlbums = new ArrayList<>();

        String generateStickerPackNameConfig = StickerPrefs.getInstance(context).prefs.getString("sticker_pack_name",
                "");
        DebugLog.log("generateStickerPackName = " + generateStickerPackNameConfig);
        // An empty or missing preference leaves the map empty; on malformed JSON, entries parsed
        // before the bad element stay and the rest are dropped.
        if (!TextUtils.isEmpty(generateStickerPackNameConfig)) {
            try {
                JSONArray jsonArray = new JSONArray(generateStickerPackNameConfig);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String stickerId = jsonObject.getString("a");
                    String stickerName = jsonObject.getString("b");
                    config.packNames.put(stickerId, stickerName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String generateStickerPackStyleIdConfig = StickerPrefs.getInstance(context).prefs.getString("sticker_pack_style_id", "");
        DebugLog.log("generateStickerPackStyleId = " + generateStickerPackStyleIdConfig);
        if (!TextUtils.isEmpty(generateStickerPackStyleIdConfig)) {
            try {
                JSONArray jsonArray = new JSONArray(generateStickerPackStyleIdConfig);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String stickerId = jsonObject.getString("a");
                    String stickerName = jsonObject.getString("b");
                    config.packStyleIds.put(stickerId, stickerName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // album_pack_id entries go into packZipUrls with the same a/b layout.
        String generateAlbumIdConfig = StickerPrefs.getInstance(context).prefs.getString("album_pack_id", "");
        DebugLog.log("generateAlbumId = " + generateAlbumIdConfig);
        if (!TextUtils.isEmpty(generateAlbumIdConfig)) {
            try {
                JSONArray jsonArray = new JSONArray(generateAlbumIdConfig);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String stickerId = jsonObject.getString("a");
                    String stickerName = jsonObject.getString("b");
                    config.packZipUrls.put(stickerId, stickerName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Only the "a" field of each element is used, and the list keeps stored order and
        // duplicates.
        String generateExcludeAlbumNameConfig = StickerPrefs.getInstance(context).prefs.getString("exclude_album_name", "");
        DebugLog.log("generateExcludeAlbumName = " + generateExcludeAlbumNameConfig);
        if (!TextUtils.isEmpty(generateExcludeAlbumNameConfig)) {
            try {
                JSONArray jsonArray = new JSONArray(generateExcludeAlbumNameConfig);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String stickerId = jsonObject.getString("a");
                    config.excludedAlbums.add(stickerId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // changed starts from the too_more_dialog preference rather than from false.
        config.changed = StickerPrefs.getInstance(context).prefs.getBoolean("too_more_dialog", false);

        // The flag is cleared only when JsonUtil returns non-empty JSON, so an empty result lets
        // the next load try again.
        if (OpenGlVideoDirs.enabled) {
            String json = JsonUtil.getJson(context);
            DebugLog.log(json);
            if (!TextUtils.isEmpty(json)) {
                OpenGlVideoDirs.enabled = false;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("show_rate")) {
                        jsonObject.getInt("show_rate");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Published before the scan because the pack loop reads packNames and packStyleIds through
        // this static field.
        StickerPackManager.config = config;
        // If the sticker root directory does not exist, this list stays empty and the published
        // pack list becomes empty.
        ArrayList<StickerPack> stickerPacks = new ArrayList(0);
        String oStickerDirectory = StickerPackUtil.getStickerDirectory(context);
        File file = new File(oStickerDirectory);
        if (file.exists()) {
            // Each child of the sticker root is treated as one pack, with the child's name as the
            // pack id.
            for (File font : file.listFiles()) {
                String packId = font.getName();
                getInstance(context).getClass();
                String packName = StickerPackManager.config.packNames.get(packId);
                ArrayList<Sticker> stickers = new ArrayList(0);
                String stickerDirectory = StickerPackUtil.getStickerDirectory(context, packId);
                File file2 = new File(stickerDirectory);
                if (file2.exists()) {
                    boolean isMainPngExist = false;
                    for (File font2 : file2.listFiles()) {
                        // Only .webp files become stickers; main.png is tracked separately below,
                        // and other files are ignored.
                        if (font2.getName().endsWith(".webp")) {
                            String fileName = font2.getName();
                            Sticker font3 = new Sticker();
                            font3.loaded = false;
                            font3.packId = packId;
                            font3.fileName = fileName;
                            // When the lookup returns the string built as
                            // path_<packId>_<fileName>, the path is derived from the pack
                            // directory and stored back; any other value is used as the file path.
                            String maybePath = AppPrefs.getPathValue(context, packId, fileName);
                            if (maybePath.equals("path_" + packId + "_" + fileName)) {
                                font3.filePath = StickerPackUtil.getStickerDirectory(context, packId, fileName);
                                AppPrefs.setPathValue(context, packId, fileName, font3.filePath);
                            } else {
                                font3.filePath = maybePath;
                            }
                            // Real stickers whose file is missing or empty are deleted and left
                            // out of the list; placeholder stickers skip this check and are kept.
                            if (!font3.isPlaceholderFile() && (!font2.exists() || font2.length() == 0)) {
                                Logger.warn("StickerUtil", "贴纸文件不存在或大小为0，删除该贴纸：" + fileName);
                                try {
                                    font2.delete();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    // For AI_ files, every AI_ occurrence is removed and the
                                    // result is looked up under StoragePaths for this pack; for
                                    // example, AI_cat.webp looks up [packId, cat.webp]. Only an
                                    // existing non-empty file sets displayName. Failures are
                                    // printed, and the sticker is still added.
                                    if (fileName.startsWith("AI_")) {
                                        String[] stringArray = {packId, fileName.replace("AI_", "")};
                                        StoragePaths.initBaseDir(context);
                                        String resolvePathServerExists = StoragePaths.resolveZaltaVikPath(stringArray);
                                        File file3 = new File(resolvePathServerExists);
                                        if (file3.exists() && file3.length() > 0) {
                                            font3.displayName = resolvePathServerExists;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                stickers.add(font3);
                            }
                        }
                        if (font2.getName().equals("main.png")) {
                            isMainPngExist = true;
                        }
                    }
                    // A pack without main.png gets an empty sticker list, which the filter below
                    // drops. With main.png and one or two stickers, one placeholder is appended,
                    // so two webp files give three entries; the list is then sorted by Sticker's
                    // ordering.
                    if (!isMainPngExist) {
                        stickers = new ArrayList(0);
                    } else if (stickers.size() != 0) {
                        if (stickers.size() < 3) {
                            Logger.warn("StickerUtil", "贴纸包里面的贴纸不足，添加贴纸占位图");
                            stickers.add(new Sticker(true, packId));
                        }
                        Collections.sort(stickers);
                    }
                } else {
                    Collections.sort(stickers);
                }
                StickerPack font4 = new StickerPack(packId, packName, false, true, stickers);
                if (stickers.size() > 0) {
                    // The first sticker after sorting decides the pack type. An Anim_ name marks
                    // the pack animated. An AI_ name turns on the preview and takes the subtitle
                    // from packStyleIds, which is null when there is no entry.
                    if (((Sticker) stickers.get(0)).fileName.startsWith("Anim_")) {
                        font4.isAnimated = true;
                    } else if (((Sticker) stickers.get(0)).fileName.startsWith("AI_")) {
                        font4.showPreview = true;
                        getInstance(context).getClass();
                        font4.subtitle = StickerPackManager.config.packStyleIds.get(packId);
                    }
                }

                // A pack is published only if its id is exactly 10 characters and it holds at
                // least one sticker that is not a placeholder. A pack with id abc is skipped even
                // with stickers, and so is a pack made only of placeholders.
                if (!font4.stickers.isEmpty() && packId.length() == 10) {
                    for (int i = 0; i < font4.stickers.size(); i++) {
                        if (!font4.stickers.get(i).isPlaceholderFile()) {
                            stickerPacks.add(font4);
                            break;
                        }
                    }
                }
            }
            Collections.sort(stickerPacks);
        }

        // Assigned only after the new list is complete and sorted.
        StickerPackManager.stickerPacks = stickerPacks;
    }

    /**
     * Points the provider chosen by whatsAppType (3 selects the GB provider, any other value the
     * standard one) at the current pack list and adds its URI codes: 1 metadata, 2 one pack's
     * metadata, 3 one pack's stickers, 5 each main.png, 4 each sticker file, and 6 share_pack.
     * Only the first 30 stickers of a pack get a pattern, so in a pack of 40, files 31 to 40 are
     * unmatched.
     */
    public static void registerUriMatcher(Context context) {
        UriMatcher uriMatcher;
        int whatsAppType = WhatsAppHelper.whatsAppType;
        if (whatsAppType == 3) {
            uriMatcher = GBStickerCustomProvider.uriMatcher;
            // getInstance makes sure load has run before stickerPacks is read. The provider then
            // shares this list object, so later in-place sorting reaches it, but the new list from
            // a later load does not.
            StickerPackManager.getInstance(context).getClass();
            GBStickerCustomProvider.stickerList = StickerPackManager.stickerPacks;

            uriMatcher = GBStickerCustomProvider.uriMatcher;
            uriMatcher.addURI("velrotix.whatsappstickers.personalstickersforwhatsapp.gbstickercustomprovider", "metadata", 1);
            uriMatcher.addURI("velrotix.whatsappstickers.personalstickersforwhatsapp.gbstickercustomprovider", "metadata/*", 2);
            uriMatcher.addURI("velrotix.whatsappstickers.personalstickersforwhatsapp.gbstickercustomprovider", "stickers/*", 3);
            for (StickerPack providerStickerPack : (ArrayList<StickerPack>) GBStickerCustomProvider.stickerList) {
                uriMatcher.addURI("velrotix.whatsappstickers.personalstickersforwhatsapp.gbstickercustomprovider", "stickers_asset/" + providerStickerPack.identifier + "/main.png", 5);

                // Bounded both by the pack's sticker count and by 30.
                for (int i = 0; i < providerStickerPack.stickers.size() && i < 30; ++i) {
                    Sticker authority = providerStickerPack.stickers.get(i);

                    uriMatcher.addURI("velrotix.whatsappstickers.personalstickersforwhatsapp.gbstickercustomprovider", "stickers_asset/" + providerStickerPack.identifier + "/" + authority.fileName, 4);
                }
            }

            uriMatcher.addURI("velrotix.whatsappstickers.personalstickersforwhatsapp.gbstickercustomprovider", "share_pack", 6);
        } else {
            uriMatcher = StickerCustomProvider.uriMatcher;
            StickerPackManager.getInstance(context).getClass();
            StickerCustomProvider.stickerList = StickerPackManager.stickerPacks;

            uriMatcher = StickerCustomProvider.uriMatcher;
            uriMatcher.addURI("velrotix.whatsappstickers.personalstickersforwhatsapp.stickercustomprovider", "metadata", 1);
            uriMatcher.addURI("velrotix.whatsappstickers.personalstickersforwhatsapp.stickercustomprovider", "metadata/*", 2);
            uriMatcher.addURI("velrotix.whatsappstickers.personalstickersforwhatsapp.stickercustomprovider", "stickers/*", 3);
            for (StickerPack providerStickerPack : (ArrayList<StickerPack>) StickerCustomProvider.stickerList) {
                uriMatcher.addURI("velrotix.whatsappstickers.personalstickersforwhatsapp.stickercustomprovider", "stickers_asset/" + providerStickerPack.identifier + "/main.png", 5);

                for (int i = 0; i < providerStickerPack.stickers.size() && i < 30; ++i) {
                    Sticker authority = providerStickerPack.stickers.get(i);

                    uriMatcher.addURI("velrotix.whatsappstickers.personalstickersforwhatsapp.stickercustomprovider", "stickers_asset/" + providerStickerPack.identifier + "/" + authority.fileName, 4);
                }
            }

            uriMatcher.addURI("velrotix.whatsappstickers.personalstickersforwhatsapp.stickercustomprovider", "share_pack", 6);
        }
    }

    /**
     * Sorts the shared list in place, which also reorders what the providers hold; an exception,
     * such as from a null list before load, is caught and printed.
     */
    public static void sortPacks() {
        try {
            Collections.sort(stickerPacks);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes only the excluded-album list; pack names and style ids are written by persist.
     */
    public synchronized void saveSettings(Context context) {
        config.saveExcludedAlbums(context);
    }

    /**
     * Stores the second argument as the pack's name in packNames and flags the change; nothing is
     * written until persist runs.
     */
    public synchronized void putPackName(String stickerId, String stickerStyleId) {
        PendingPrefsSaver config = StickerPackManager.config;
        config.packNamesChanged = true;
        config.packNames.put(stickerId, stickerStyleId);
    }

    /**
     * Marks packStyleIds as changed. Nothing is written until persist() runs.
     */
    public synchronized void putPackStyleId(String stickerId, String styleId) {
        config.packStyleIdsChanged = true;
        config.packStyleIds.put(stickerId, styleId);
    }

    /**
     * Writes pack names and style ids only; excluded albums need saveSettings.
     */
    public synchronized void persist(Context context) {
        config.savePackNames(context);
        config.savePackStyleIds(context);
    }
}
