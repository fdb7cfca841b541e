// Stand-in for the AdMob mediation adapters, which can't be had here: the adapter names the app
// puts into its ad load orders. No class answers to them, so these sources give no ad.
package ads.admob;

public final class AdSource {
    public static final String ADMOB = "ads.admob.AdMobAdapter";
    public static final String NATIVE = "ads.admob.AdMobNativeAdapter";
    public static final String PRIMARY = "ads.admob.AdMobPrimaryAdapter";
    public static final String SECONDARY = "ads.admob.AdMobSecondaryAdapter";
}
