/*
 * Forwards each paid event of a loaded rewarded video to UpdateNotifier.reportPaidEvent, together
 * with the ad unit id, the net value, the "AdmobVideo" label and the VideoAd's commonConfig.
 */
package ads.admob;

import android.content.Context;

public final class PaidEventListener implements l3.q_2 {


    public final VideoLoadListener videoLoadListener;

    public PaidEventListener(VideoLoadListener videoLoadListener) {
        this.videoLoadListener = videoLoadListener;
    }

    @Override
    public final void a(l3.h_2 adValue) {
        Context ctx = this.videoLoadListener.context;
        VideoAd videoAd = this.videoLoadListener.videoAd;
        String id = videoAd.adUnitId;
        // net falls back to an empty string when rewardedAd or its getResponseInfo() is null.
        String net = videoAd.rewardedAd != null && videoAd.rewardedAd.getResponseInfo() != null ? videoAd.rewardedAd.getResponseInfo().a() : "";
        UpdateNotifier.reportPaidEvent(ctx, adValue, id, net, "AdmobVideo", videoAd.commonConfig);
    }
}
