/*
 * Receives full-screen events for an open ad kept in OpenAdHolder and forwards them to the
 * holder's listener, AdShowTracker and the AdLoadCallback. Clicks and dismissals reach
 * holder.listener. A dismissal also detaches this callback from holder.appOpenAd and clears that
 * field. Failed-to-show and shown events both run under holder.lock and call onAdTypeCheck on the
 * callback. The tracker hears of a dismissal only when holder.fallbackMode is false.
 */
package ads.admob;

import zaltavik.ui.WhatsAppHelper;

import android.app.Activity;

import app.sticker.AdLoadCallback;

import mediation.OpenAdAdapter.AdEvents;

import admodel.LoadedAd;

import tracker.AdShowTracker;

public final class OpenAdListener extends l3.l_2 {
    public final OpenAdHolder holder;
    public final AdEvents callback;
    public final Activity ads;

    public OpenAdListener(OpenAdHolder adHolder, Activity ads, AdLoadCallback callback) {
        this.holder = adHolder;
        this.ads = ads;
        this.callback = callback;

    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (this.holder.listener != null) {
            // The LoadedAd carries the codes "A" and "O" plus the holder's ad unit id, matching
            // the "A"/"RV" pair used by the video listener.
            LoadedAd ad = new LoadedAd("A", "O", this.holder.adUnitId);
            this.holder.listener.onClick(this.ads, ad);
        }
        androidx.activity.result.AdLog.log("AdmobOpenAd:onAdClicked");


    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        OpenAdHolder openAdHolder = holder;
        // With a null activity neither the tracker nor the listener hears of the dismissal, but
        // the ad below is still cleared.
        if (ads != null) {
            if (!openAdHolder.fallbackMode) {
                AdShowTracker.getInstance().onAdDismiss(ads);
            }
            androidx.activity.result.AdLog.log("onAdDismissedFullScreenContent");
            if (openAdHolder.listener != null) {
                openAdHolder.listener.onClosed(ads);
            }
        }

        if (this.holder.appOpenAd != null) {
            // The callback is detached before the reference is dropped, so holder.appOpenAd is
            // null after every dismissal.
            this.holder.appOpenAd.setFullScreenContentCallback(null);
            this.holder.appOpenAd = null;
        }

    }

    @Override
    public final void onAdFailedToShowFullScreenContent(l3.a_2 adError) {
        synchronized (this.holder.lock) {
            if (this.ads != null) {
                if (!this.holder.fallbackMode) {
                    // A failed show is reported to the tracker with the same onAdDismiss call used
                    // for a normal close.
                    AdShowTracker.getInstance().onAdDismiss(this.ads);
                }
                WhatsAppHelper.getInstance().logMessage("onAdFailedToShowFullScreenContent:" + adError.b);
                // The field is typed as AdEvents but is always assigned the AdLoadCallback from
                // the constructor, so this cast cannot fail.
                if (this.callback != null) {
                    ((AdLoadCallback) this.callback).onAdTypeCheck();
                }
            }
        }


    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        androidx.activity.result.AdLog.log("AdmobOpenAd:onAdImpression");

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        synchronized (this.holder.lock) {
            if (this.ads != null) {
                WhatsAppHelper.getInstance().logMessage("AdmobOpenAd onAdShowedFullScreenContent");

                if (this.callback != null) {
                    ((AdLoadCallback) this.callback).onAdTypeCheck();
                }
            }
        }

    }
}
