// Stand-in for the VK ad SDK's native banner, which can't be had here: every load reports "no ad".
package app.callbacks;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.ads.AdCallback;
import app.ads.ScrollGuideDismissListener;
import app.data.BannerAdData;
import app.media.AdFailure;

public final class NativeBannerAd {
    public final int slotId;
    public final NativeAd.Config config = new NativeAd.Config();
    public int adChoicesPosition;
    public Listener listener;
    public ScrollGuideDismissListener binder;

    public NativeBannerAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public interface Listener {
        void onLoad(BannerAdData data);

        void onNoAd(AdFailure failure);

        void onClick();

        void onShow();
    }

    public void load() {
        // No request is made here: load reports no ad at once, where the SDK loads over the
        // network first.
        if (listener != null) {
            listener.onNoAd(new AdCallback(1, "no ad"));
        }
    }

    public void registerView(View adView, List<?> clickableViews) {
    }
}
