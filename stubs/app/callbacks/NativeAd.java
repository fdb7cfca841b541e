// Stand-in for the VK ad SDK's native ad, which can't be had here: every load reports "no ad".
package app.callbacks;

import android.content.Context;

import app.ads.AdCallback;
import app.ads.NativeAdBinder;
import app.data.NativeAdData;
import app.media.AdFailure;

public final class NativeAd {
    public final int slotId;
    public final Config config = new Config();
    public int adChoicesPosition;
    public Listener listener;
    public NativeAdBinder binder;

    public NativeAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public static final class Config {
        public int type;
    }

    public interface Listener {
        void onLoad(NativeAdData data, NativeAd ad);

        void onNoAd(AdFailure failure, NativeAd ad);

        void onClick(NativeAd ad);

        void onShow(NativeAd ad);

        void onVideoPlay(NativeAd ad);

        void onVideoPause(NativeAd ad);

        void onVideoComplete(NativeAd ad);
    }

    public void load() {
        if (listener != null) {
            // No request is made here: load reports no ad at once, inside the call, where the SDK
            // loads over the network and reports later.
            listener.onNoAd(new AdCallback(1, "no ad"), this);
        }
    }
}
