/*
 * Holds one media variant read from a JSON object: a dims list, duration, preview and url strings
 * and a size, plus two mutable url strings that start empty and change only through their setters.
 * Companion.getJson parses a JSON string into an instance, and getViewAspectRatio turns the first
 * two dims entries into a width-to-height ratio for sizing a view.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

@Keep
public final class MergeImage {
    public static final Companion Companion = new Companion(null);

    /**
     * May be null when the constructor is called directly; getJson always passes a list, which is
     * empty if the JSON has no dims array.
     */
    private final List<Integer> dims;

    private final double duration;

    private final String preview;

    private final int size;

    private final String url;

    private String downloadUrl;

    private String showUrl;

    public MergeImage(List<Integer> dims, double duration, String preview, int size, String url) {
        Intrinsics.checkNotNullParameter(preview, "preview");
        Intrinsics.checkNotNullParameter(url, "url");
        this.dims = dims;
        this.duration = duration;
        this.preview = preview;
        this.size = size;
        this.url = url;
        this.downloadUrl = "";
        this.showUrl = "";
    }

    public final List<Integer> getDims() {
        return this.dims;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final double getDuration() {
        return this.duration;
    }

    public final String getPreview() {
        return this.preview;
    }

    public final String getShowUrl() {
        return this.showUrl;
    }

    public final int getSize() {
        return this.size;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Example: dims [480, 270] gives 480/270 ≈ 1.778; dims [480] gives 480/1 = 480.0; a null or
     * empty dims gives 1/1 = 1.0.
     */
    public final float getViewAspectRatio() {
        // dims holds width and height; a missing entry counts as 1
        Integer first;
        int height = 1;
        List<Integer> list = this.dims;
        int width = (list == null || (first = (Integer) CollectionsKt.getOrNull(list, 0)) == null) ? 1 : first;
        List<Integer> list2 = this.dims;
        if (list2 != null) {
            Integer second = (Integer) CollectionsKt.getOrNull(list2, 1);
            if (second != null) {
                height = second;
            }
        }
        // A zero or negative side would divide by zero or flip the sign, so [0, 270] or [480, -1]
        // falls back to a square ratio of 1.0.
        if (width <= 0 || height <= 0) {
            return 1.0f;
        }
        return (float) width / height;
    }

    public final void setDownloadUrl(String downloadUrl) {
        Intrinsics.checkNotNullParameter(downloadUrl, "<set-?>");
        this.downloadUrl = downloadUrl;
    }

    public final void setShowUrl(String showUrl) {
        Intrinsics.checkNotNullParameter(showUrl, "<set-?>");
        this.showUrl = showUrl;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final MergeImage getJson(String str) throws JSONException {
            // Null or empty input yields null instead of an exception; any other text that isn't a
            // JSON object makes the JSONObject constructor below throw JSONException.
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            JSONObject json = new JSONObject(str);
            JSONArray dimsArray = json.optJSONArray("dims");
            List<Integer> dimsList = new ArrayList<>();
            if (dimsArray != null) {
                int length = dimsArray.length();
                for (int i = 0; i < length; i++) {
                    // optInt stores 0 for an entry that isn't a number, so the list length always
                    // equals the array length.
                    dimsList.add(Integer.valueOf(dimsArray.optInt(i)));
                }
            }
            // Missing keys fall back to the opt defaults: NaN for duration, 0 for size, and an
            // empty string for preview and url.
            double duration = json.optDouble("duration");
            String preview = json.optString("preview");
            int size = json.optInt("size");
            String url = json.optString("url");
            // optString returns a fallback string rather than null for a missing key, so these
            // checks pass even when preview or url is absent.
            Intrinsics.checkNotNull(preview);
            Intrinsics.checkNotNull(url);
            return new MergeImage(dimsList, duration, preview, size, url);
        }
    }
}
