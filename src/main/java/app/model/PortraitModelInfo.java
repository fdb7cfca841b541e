/*
 * Builds the descriptor for a downloadable portrait model as a JSON object and hands it to the
 * sticker-pack info base class. One flag chooses between two fixed model entries.
 */
package app.model;

import org.json.JSONException;
import org.json.JSONObject;

import app.model3.StickerPackInfo;

public final class PortraitModelInfo extends StickerPackInfo {
    /**
     * true selects the segmentation model entry and false the matting one. Both set activeType to
     * 1 and add an id, a URL and a download name.
     */
    public static PortraitModelInfo createPortraitInfo(boolean segmentation) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("activeType", 1);
            if (segmentation) {
                jSONObject.put("packageID", "portrait_seg_v5.1.model");
                jSONObject.put("packageURL", StickerPackInfo.toAbsoluteUrl("https://cdn.example/models/portrait_seg_v5.1.model"));
                jSONObject.put("downName", "old_portrait_seg_v5.1.model");
            } else {
                jSONObject.put("packageID", "portrait_matting_v5.1.model");
                jSONObject.put("packageURL", StickerPackInfo.toAbsoluteUrl("https://cdn.example/models/portrait_matting_v5.1.model"));
                jSONObject.put("downName", "old_portrait_matting_v5.1.model");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new PortraitModelInfo(jSONObject);
    }

    public PortraitModelInfo(JSONObject jSONObject) {
        super(jSONObject);
    }
}
