package app.settings;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zaltavik.ui.StickerPrefs;

/**
 * The sticker settings StickerPackManager keeps in memory: pack names, style ids and archive
 * addresses by pack id, and the albums left out of the gallery. Each save writes a list as the
 * JSON array [{"a": id, "b": value}] that StickerPackManager.load reads back.
 */
public final class PendingPrefsSaver {
    public boolean packNamesChanged;
    public boolean packStyleIdsChanged;
    public boolean excludedAlbumsChanged;
    public boolean changed;
    public HashMap<String, String> packNames;
    public HashMap<String, String> packStyleIds;
    public HashMap<String, String> packZipUrls;
    public ArrayList<String> excludedAlbums;

    public void savePackNames(Context context) {
        if (packNamesChanged) {
            save(context, "sticker_pack_name", packNames);
            packNamesChanged = false;
        }
    }

    public void savePackStyleIds(Context context) {
        if (packStyleIdsChanged) {
            save(context, "sticker_pack_style_id", packStyleIds);
            packStyleIdsChanged = false;
        }
    }

    public void saveExcludedAlbums(Context context) {
        if (excludedAlbumsChanged) {
            HashMap<String, String> albums = new HashMap<>();
            for (String album : excludedAlbums) {
                albums.put(album, "");
            }
            save(context, "exclude_album_name", albums);
            excludedAlbumsChanged = false;
        }
    }

    private static void save(Context context, String key, Map<String, String> values) {
        JSONArray array = new JSONArray();
        try {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                array.put(new JSONObject().put("a", entry.getKey()).put("b", entry.getValue()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        StickerPrefs.getInstance(context).prefs.edit().putString(key, array.toString()).apply();
    }
}
