// Stand-in for the VK ad SDK's native ad binder; the stand-in SDK never has an ad to bind.
package app.ads;

import android.view.View;

import java.util.List;

import app.data.NativeAdData;

public final class NativeAdBinder {
    public final NativeAdData adData;

    public NativeAdBinder(NativeAdData adData) {
        this.adData = adData;
    }

    public NativeAdData getAdData() {
        return adData;
    }

    public void registerView(View adView, List<?> clickableViews, int adChoicesPosition, View mediaView) {
    }
}
