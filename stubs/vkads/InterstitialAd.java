// Stand-in for the VK ad SDK's interstitial, which can't be had here: every load reports "no ad".
package vkads;

import android.content.Context;

import app.media.AdLoadingError;
import vkcore.LoadingErrorInfo;

/**
 * Never shows an ad: load reports no ad at once, and show does nothing.
 */
public final class InterstitialAd {
    public final int slotId;
    public InterstitialListener listener;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public interface InterstitialListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(AdLoadingError reason, InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);
    }

    public void load() {
        if (listener != null) {
            listener.onNoAd(new LoadingErrorInfo(1, "no ad"), this);
        }
    }

    public void show() {
    }

    public void destroy() {
    }
}
