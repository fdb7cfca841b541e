package ads.model;

/**
 * An ad that loaded: its network ("A" AdMob, "VK"), its format ("B" banner, "NB"/"NC" native,
 * "I" interstitial, "RV" rewarded, "O" app open) and its unit id.
 */
public final class LoadedAd {
    public final String network;
    public final String format;
    public final String unitId;

    public LoadedAd(String network, String format, String unitId) {
        this.network = network;
        this.format = format;
        this.unitId = unitId;
    }
}
