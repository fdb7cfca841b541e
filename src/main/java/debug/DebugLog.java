package debug;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import ads.model.AdEntry;

/**
 * Debug messages of the sticker data code, written to logcat while DebugFlags.isDebug is on.
 */
public final class DebugLog {

    public static void log(String msg) {
        if (DebugFlags.isDebug) {
            Log.d("DebugLog", String.valueOf(msg));
        }
    }

    /**
     * Puts the ad sources into the server's load order and drops those it leaves out. The order is a
     * JSON array of keys: "a-n-h" names network, format and the source's position key ("h"), "vk"
     * the VK source, "s" the self-served one ("n").
     */
    public static void applyOrder(String order, List<AdEntry> entries) {
        List<AdEntry> remaining = new ArrayList<>(entries);
        List<AdEntry> ordered = new ArrayList<>();
        try {
            JSONArray items = new JSONArray(order);
            for (int i = 0; i < items.length(); i++) {
                String item = items.getString(i);
                for (AdEntry entry : remaining) {
                    boolean vk = entry.adapterName.startsWith("ads.nativeadapter.");
                    boolean match = item.equals("vk") ? vk
                            : item.equals("s") ? entry.key.equals("n")
                            : !vk && item.endsWith("-" + entry.key);
                    if (match) {
                        ordered.add(entry);
                        remaining.remove(entry);
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            log("ad order " + order + ": " + e);
            return;
        }
        entries.clear();
        entries.addAll(ordered);
    }
}
