// Stand-in for the VK ad SDK's banner view, which can't be had here: every load reports "no ad".
package vkads;

import android.content.Context;
import android.widget.FrameLayout;

import app.media.AdLoadingError;
import vkcore.LoadingErrorInfo;

/**
 * Never shows an ad: load reports no ad at once, and refresh and slot are ignored.
 */
public final class BannerView extends FrameLayout {
    private BannerListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public interface BannerListener {
        void onLoad(BannerView view);

        void onNoAd(AdLoadingError reason, BannerView view);

        void onShow(BannerView view);

        void onClick(BannerView view);
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public void setRefreshAd(boolean refresh) {
    }

    public void setSlotId(int slotId) {
    }

    public void load() {
        if (listener != null) {
            listener.onNoAd(new LoadingErrorInfo(1, "no ad"), this);
        }
    }

    public void destroy() {
    }
}
