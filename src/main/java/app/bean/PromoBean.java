/*
 * Mutable holder for a promotion entry read from JSON, plus a helper that picks one language's
 * text out of a JSON object of translations. fromJson starts from the constructor defaults and
 * overwrites each field with optString or optInt results, so a missing key yields an empty string
 * or zero rather than an exception.
 */
package app.bean;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import zaltavik.ui.LanguageHelper;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PromoBean {

    public String url;
    public int startVersion;
    public int type;
    public String title;
    public String btn;
    public String desc;
    public final ArrayList<String> urls;
    public int maxVersion;

    /**
     * Text fields may hold either a plain string or a JSON object keyed by language, and this
     * helper resolves both kinds.
     */
    public final static class LocalizedJson {

        /**
         * 按当前语言取 JSON 中的文本，缺省取 "en"；解析失败时原样返回
         */
        @NonNull
        public static String localize(@NonNull String jsonStr) {
            try {
                JSONObject obj = new JSONObject(jsonStr);
                // For {"en":"Hi","fr":"Salut"}, a current language key of "fr" gives "Salut"; a
                // key absent from the object falls back to the "en" value, or to "" when there is
                // no "en".
                return obj.optString(LanguageHelper.getLanguageKey(StickerApplication.getAppContext()), obj.optString("en"));
            } catch (Exception e) {
                // Input that does not parse as a JSON object, such as ordinary text, comes back
                // unchanged.
                return jsonStr;
            }
        }
    }

    public PromoBean() {
        this.url = "";
        // This default of 1 applies only to directly constructed beans, because fromJson replaces
        // it.
        this.startVersion = 1;
        this.title = "";
        this.btn = "";
        this.desc = "";
        this.urls = new ArrayList<>();
    }

    @NonNull
    public static PromoBean fromJson(@NonNull JSONObject json) {
        PromoBean item = new PromoBean();
        String url = json.optString("url");
        Intrinsics.checkNotNullExpressionValue(url, "optString(...)");
        item.url = url;
        Intrinsics.checkNotNullExpressionValue(json.optString("linkId"), "optString(...)");
        // A missing "startVersion" gives 0, replacing the constructor's default of 1.
        item.startVersion = json.optInt("startVersion");
        item.type = json.optInt("type");
        String title = json.optString("title");
        Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
        item.title = title;
        String btn = json.optString("btn");
        Intrinsics.checkNotNullExpressionValue(btn, "optString(...)");
        item.btn = btn;
        String desc = json.optString("desc");
        Intrinsics.checkNotNullExpressionValue(desc, "optString(...)");
        item.desc = desc;
        JSONArray urlsArray = json.optJSONArray("urls");
        // Without a "urls" array the list stays empty; otherwise the entries are appended in array
        // order, and non-string values are converted to text.
        if (urlsArray != null) {
            int length = urlsArray.length();
            for (int i = 0; i < length; i++) {
                item.urls.add(urlsArray.optString(i));
            }
        }
        return item;
    }

}
