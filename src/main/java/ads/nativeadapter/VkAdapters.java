/*
 * Holds the fully qualified names of the VK adapter classes as string constants, which
 * VkPlacements uses to find matching ad entries, plus a static flag that initialize sets to true
 * once and never resets.
 */
package ads.nativeadapter;

public final class VkAdapters {

    public static final String bannerAdapterName = VkBannerAdapter.class.getName();
    public static final String nativeBannerAdapterName = NativeCardAdapter.class.getName();
    public static final String nativeAdapterName = LegacyNativeBannerAdapter.class.getName();
    public static final String nativeBannerAdapterAltName = NativeBannerAdapter.class.getName();

    public static final String interstitialAdapterName = VkInterstitialAdapter.class.getName();

    public static final String urlCheckCoroutineName = UrlCheckCoroutine.class.getName();

    public static boolean initialized = false;
    public static void initialize() {
        if (!initialized) {
            initialized = true;
        }
    }

}
