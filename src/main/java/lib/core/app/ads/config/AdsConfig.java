package lib.core.app.ads.config;

/**
 * The ad sources the debug screen can switch, by the keys of the ad load orders (MainActivity's
 * card order, BannerAd's banner order), all on at first; the debug screen keeps its choice here.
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
}
