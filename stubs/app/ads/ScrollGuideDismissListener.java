// Stand-in for the VK ad SDK's native banner binder; the stand-in SDK never has an ad to bind.
package app.ads;

import app.data.BannerAdData;

public final class ScrollGuideDismissListener {
    public final BannerAdData adData;

    public ScrollGuideDismissListener(BannerAdData adData) {
        this.adData = adData;
    }

    public BannerAdData getAdData() {
        return adData;
    }
}
