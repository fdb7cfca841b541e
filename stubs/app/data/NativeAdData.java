// Stand-in for the VK ad SDK's native ad content.
package app.data;

public class NativeAdData extends BannerAdData {
    public boolean hasVideo;
}
