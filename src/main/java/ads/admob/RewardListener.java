/*
 * Passed to each show call of a rewarded ad; when a reward is earned it logs the event and calls
 * onReward on the VideoAd's listener with the application context, ignoring the reward item.
 */
package ads.admob;

import zaltavik.ui.WhatsAppHelper;

import android.content.Context;

public final class RewardListener implements l3.r_2 {
    public final VideoAd videoAd;
    public final Context context;

    public RewardListener(VideoAd videoAd, Context context) {
        this.videoAd = videoAd;
        this.context = context;

    }

    @Override
    public final void onUserEarnedReward(D3.b_2 rewardItem) {
        WhatsAppHelper.getInstance().logMessage("AdmobVideo:onRewarded");
        if (videoAd.listener != null) {
            videoAd.listener.onReward(this.context);
        }
    }
}
