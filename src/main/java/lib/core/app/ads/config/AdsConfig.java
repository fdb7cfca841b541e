package lib.core.app.ads.config;

import android.content.Context;

import lib.core.app.prefs.AdPreferences;

/**
 * The ad sources the debug screen can switch, by the keys of the ad load orders (MainActivity's
 * card order, BannerAd's banner order), all on at first; the debug screen keeps its choice here
 * and in "ad_preferences" as one "1"/"0" flag per option, which load reads back.
 */
public final class AdsConfig {
    public static String[] cardAdsOptions = {"a-n-h", "f-n-h", "vk", "a-n-m", "a-n-r", "f-n-r", "s"};
    public static String[] cardAdsNames = cardAdsOptions;
    public static boolean[] cardAdsSelected = {true, true, true, true, true, true, true};
    public static String cardAdsDebug;

    public static String[] bannerAdsOptions = {"a-n-h", "f-n-h", "vk", "vk-nbn", "vk-b", "a-n-m", "a-n-r", "f-n-r", "a-b-h", "a-b-m", "a-b-r", "s"};
    public static String[] bannerAdsNames = bannerAdsOptions;
    public static boolean[] bannerAdsSelected = {true, true, true, true, true, true, true, true, true, true, true, true};
    public static String bannerAdsDebug;

    private AdsConfig() {
    }

    public static void load(Context context) {
        AdPreferences prefs = AdPreferences.getInstance(context);
        read(prefs.getString("card_ads_debug_config"), cardAdsSelected);
        read(prefs.getString("banner_ads_debug_config"), bannerAdsSelected);
    }

    private static void read(String flags, boolean[] selected) {
        if (flags == null) return;
        String[] values = flags.split(",");
        for (int i = 0; i < values.length && i < selected.length; i++) {
            selected[i] = values[i].equals("1");
        }
    }
}
