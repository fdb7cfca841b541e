package app.model3;

import org.json.JSONObject;

/**
 * The sale page a store pack may carry ("salePage"); none when the pack has none.
 */
public final class StoreInfo {
    public JSONObject salePage;

    public static StoreInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        StoreInfo info = new StoreInfo();
        info.salePage = json;
        return info;
    }
}
