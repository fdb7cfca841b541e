// Stand-in for the VK ad SDK's ad view binding; the stand-in SDK never has an ad to bind.
package app.ads;

import android.view.View;

import app.callbacks.NativeAd;

public final class AdViewBinder {
    public static void bind(View adView, NativeAd ad) {
    }
}
