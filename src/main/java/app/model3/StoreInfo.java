package app.model3;

import android.os.Bundle;
import android.util.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.cutout.CloudStickerPanel;
import app.sticker3.ScreenSizedStickerItem;
import app.sticker3.StickerCollection;
import app.sticker3.StickerPack;
import cloudstore.CloudStoreManager;
import media.FrameSize;

/**
 * The sale page a store pack may carry ("salePage"), with its sample images; none when the pack
 * has none. The cloud sticker panel also runs one as its background load: taskText is the panel
 * and taskProgress its saved state.
 */
public final class StoreInfo implements Callable<List<StickerPack>> {
    public JSONObject salePage;
    public final List<Pair<String, FrameSize>> sampleImages = new ArrayList<>();
    public CloudStickerPanel taskText;
    public Bundle taskProgress;

    public static StoreInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        StoreInfo info = new StoreInfo();
        info.salePage = json;
        JSONArray samples = json.optJSONArray("sampleImages");
        for (int i = 0; samples != null && i < samples.length(); i++) {
            JSONObject sample = samples.optJSONObject(i);
            info.sampleImages.add(new Pair<>(sample.optString("url"), new FrameSize(sample.optInt("width", 1), sample.optInt("height", 1))));
        }
        return info;
    }

    /** Lists the store's sticker packs for the panel, one tile a pack, and brings back the pack it had open. */
    @Override
    public List<StickerPack> call() throws Exception {
        CloudStickerPanel panel = taskText;
        List<StickerPack> packs = new ArrayList<>();
        for (StickerCollection collection : new ArrayList<>(CloudStoreManager.getInstance().stickerPacks)) {
            packs.addAll(collection.packs);
        }
        String saved = taskProgress == null ? null : taskProgress.getString("storeStickerBean");
        if (saved != null) {
            panel.selectedSticker = StickerPack.fromJson(new JSONObject(saved));
        }
        panel.stickerSources.clear();
        for (StickerPack pack : packs) {
            ScreenSizedStickerItem item = new ScreenSizedStickerItem();
            item.name = pack.packageName;
            item.path = pack.iconUrl;
            panel.stickerSources.add(item);
        }
        panel.stickerList = packs;
        return packs;
    }
}
