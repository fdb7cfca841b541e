/*
 * Groups TextItemBean items under a section type, title and new flag. parseSection reads a section
 * object, builds each item with TextItemBean.JsonParser.fromJson and keeps only those whose
 * startVersion is at most the installed app's version code.
 */
package app.drawing;

import app.image.DisplayUtils;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TextItemSection {
    public final String itemType;
    public final int startVersion;
    public final String title;
    public final boolean isNew;
    public final List<TextItemBean> items;

    public TextItemSection() {
        this(0);
    }

    public TextItemSection(String itemType, int startVersion, String title, boolean isNew, List<TextItemBean> items) {
        this.itemType = itemType;
        this.startVersion = startVersion;
        this.title = title;
        this.isNew = isNew;
        this.items = items;
    }

    /**
     * Ignores its int argument and yields an empty section: type and title "", version 0, not new,
     * and an empty mutable list.
     */
    public TextItemSection(int defaults) {
        this("", 0, "", false, new ArrayList<>());
    }

    public static final TextItemSection parseSection(JSONObject jsonObject) throws JSONException {
        String itemType = jsonObject.optString("type");
        int startVersion = jsonObject.optInt("startVersion");
        String title = jsonObject.optString("title");
        boolean isNew = jsonObject.optBoolean("isNew");
        // A section needs an "items" array; optJSONArray returns null when the key is absent.
        JSONArray itemsArray = jsonObject.optJSONArray("items");
        ArrayList<TextItemBean> textItemBeans = new ArrayList<>();
        // Read once, before the loop. For example, with version code 120, an item with
        // startVersion 121 is dropped and one with 120 is kept.
        int appVersionCode = DisplayUtils.getAppVersionCode(StickerApplication.getAppContext());
        int length = itemsArray.length();
        for (int i = 0; i < length; i++) {
            // getJSONObject throws JSONException for a non-object element, which this method
            // declares.
            JSONObject itemJson = itemsArray.getJSONObject(i);
            TextItemBean textItemBean = TextItemBean.JsonParser.fromJson(itemJson);
            // skip items that need a newer app version
            if (textItemBean.startVersion <= appVersionCode) {
                textItemBeans.add(textItemBean);
            }
        }
        return new TextItemSection(itemType, startVersion, title, isNew, textItemBeans);
    }
}
