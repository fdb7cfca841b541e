/*
 * Full-screen event callback for a loaded rewarded video, registered by VideoLoadListener. It
 * turns clicks, shows and closes into calls on the VideoAd's listener. It reports closes and
 * failed shows to AdShowTracker unless fallbackMode is set. After either of those it destroys the
 * ad, so a new load is needed before the next show.
 */
package ads.admob;

import zaltavik.ui.WhatsAppHelper;

import android.app.Activity;
import android.content.Context;

import admodel.LoadedAd;
import tracker.AdShowTracker;

public final class VideoAdListener extends l3.l_2 {
    public final VideoAd videoAd;
    public final Context context;
    public final Activity activity;

    public VideoAdListener(VideoAd videoAd, Context context, Activity activity) {
        this.videoAd = videoAd;
        this.context = context;
        this.activity = activity;

    }


    @Override
    public final void onAdClicked() {
        super.onAdClicked();

        if (videoAd.listener != null) {
            LoadedAd ad = new LoadedAd("A", "RV", videoAd.adUnitId);
            videoAd.listener.onClick(this.context, ad);
        }
        androidx.activity.result.AdLog.log("AdmobVideo:onAdClicked");

    }


    @Override
    public final void onAdDismissedFullScreenContent() {
        WhatsAppHelper.getInstance().logMessage("AdmobVideo:onAdDismissedFullScreenContent");
        if (!videoAd.fallbackMode) {
            AdShowTracker.getInstance().onAdDismiss(this.context);
        }
        if (videoAd.listener != null) {
            videoAd.listener.onClosed(this.context);
        }
        // destroy detaches this callback and nulls rewardedAd, so isLoaded returns false and show
        // returns false until another load completes.
        videoAd.destroy(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(l3.a_2 adError) {
        // Builds the log line "AdmobVideo:onAdFailedToShowFullScreenContent:" followed by the
        // error's a field, " -> " and its b field.
        StringBuilder sb = new StringBuilder();
        sb.append("AdmobVideo:");
        sb.append("onAdFailedToShowFullScreenContent:");
        sb.append(adError.a);
        sb.append(" -> ");
        sb.append(adError.b);
        super.onAdFailedToShowFullScreenContent(adError);
        if (!videoAd.fallbackMode) {
            AdShowTracker.getInstance().onAdDismiss(this.context);
        }
        WhatsAppHelper.getInstance().logMessage(sb.toString());
        // A failed show reaches the listener as onClosed, not as a failure, and the ad is then
        // destroyed as on a normal close.
        if (videoAd.listener != null) {
            videoAd.listener.onClosed(this.context);
        }
        videoAd.destroy(this.activity);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        androidx.activity.result.AdLog.log("AdmobVideo:onAdImpression");
    }

    @Override
    public final void onAdShowedFullScreenContent() {

        WhatsAppHelper.getInstance().logMessage("AdmobVideo:onAdShowedFullScreenContent");
        if (videoAd.listener != null) {
            videoAd.listener.onShown(this.context);
        }
    }
}
