/*
 * Maps a configured adapter name to the matching VK ad entry and appends that entry to
 * resultPlacements when one is found. The exact names "vk", "vk-nbn" and "vk-b" search with the
 * key "r", while prefixed names search with the whole adapter name as the key.
 */
package ads.nativeadapter;

import ads.model.AdEntry;
import placement.AdEntries;

import java.util.ArrayList;

public final class VkPlacements {

    public static void collectPlacements(String adapterName, ArrayList<AdEntry> entries, ArrayList<AdEntry> resultPlacements) {
        AdEntry ad = null;
        if (adapterName.equals("vk")) {
            ad = AdEntries.find(VkAdapters.nativeAdapterName, "r", entries);
        } else if (adapterName.equals("vk-nbn")) {
            ad = AdEntries.find(VkAdapters.nativeBannerAdapterAltName, "r", entries);
        } else if (adapterName.equals("vk-b")) {
            ad = AdEntries.find(VkAdapters.bannerAdapterName, "r", entries);
        } else if (adapterName.startsWith("vk-nb-")) {
            ad = AdEntries.find(VkAdapters.nativeAdapterName, adapterName, entries);
        } else if (adapterName.startsWith("vk-b-")) {
            ad = AdEntries.find(VkAdapters.bannerAdapterName, adapterName, entries);
        } else if (adapterName.startsWith("vk-nbn-")) {
            ad = AdEntries.find(VkAdapters.nativeBannerAdapterAltName, adapterName, entries);
        }
        // An unrecognised name, or a search that finds nothing, leaves resultPlacements unchanged.
        if (ad != null) {
            resultPlacements.add(ad);
        }
    }

}
