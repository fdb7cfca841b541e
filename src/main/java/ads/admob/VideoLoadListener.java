/*
 * Receives the outcome of a rewarded video load started by AdLoadRunnable. On success it stores
 * the ad in the VideoAd, attaches the VideoAdListener for full-screen events, tells the VideoAd's
 * listener the ad loaded and installs a PaidEventListener. On failure it logs both error fields
 * and forwards them through onFailed.
 */
package ads.admob;

import zaltavik.ui.WhatsAppHelper;

import android.content.Context;

import admodel.AdError;
import admodel.LoadedAd;

public final class VideoLoadListener extends D3.d_2 {

    public final VideoAd videoAd;
    public final Context context;
    public final l3.l_2 listener;

    public VideoLoadListener(VideoAd videoAd, VideoAdListener listener, Context context) {
        this.videoAd = videoAd;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(l3.m_2 loadError) {
        super.onAdFailedToLoad(loadError);
        WhatsAppHelper.getInstance().logMessage("AdmobVideo:onAdFailedToLoad:" + loadError.a + " -> " + loadError.b);
        if (videoAd.listener != null) {
            videoAd.listener.onFailed(context, new AdError("AdmobVideo:onAdFailedToLoad errorCode:" + loadError.a + " -> " + loadError.b));
        }
    }

    @Override
    public final void onAdLoaded(Object rewardedAd) {
        super.onAdLoaded((D3.c_2) rewardedAd);
        // The ad is stored before the listener is notified, so an isLoaded or show call made from
        // onLoaded already sees it.
        videoAd.rewardedAd = (D3.c_2) rewardedAd;
        videoAd.rewardedAd.setFullScreenContentCallback(this.listener);

        WhatsAppHelper.getInstance().logMessage("AdmobVideo:onAdLoaded");
        if (videoAd.listener != null) {
            videoAd.listener.onLoaded(this.context, null, new LoadedAd("A", "RV", videoAd.adUnitId));
            // The paid-event listener is attached only when videoAd.listener is set, so a load
            // without a listener reports no paid events.
            if (videoAd.rewardedAd != null) {
                this.videoAd.rewardedAd.setOnPaidEventListener(new PaidEventListener(this));
            }
        }
    }
}
