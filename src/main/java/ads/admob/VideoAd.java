/*
 * Adapter for one rewarded video slot. load stores the mediator listener and config, reads extras
 * and asks UpdateNotifier to initialise, passing a VideoLoadCallback that continues the load.
 * VideoLoadListener puts the loaded ad into rewardedAd, which isLoaded and show read. destroy,
 * called after a close or a failed show, clears it again. fallbackMode is set during each load and
 * decides whether show is reported to AdShowTracker.
 */
package ads.admob;

import zaltavik.ui.WhatsAppHelper;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;

import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AiLoadingActivity;

import mediation.AdCallback;
import mediation.VideoAdAdapter;
import mediator.VideoMediator;
import admodel.AdBuilder;
import admodel.AdEntry;
import admodel.AdError;
import tracker.AdShowTracker;

public final class VideoAd extends VideoAdAdapter {

    public String adUnitId;
    /**
     * Null until a load succeeds and null again after destroy; isLoaded and show test it inside
     * synchronized methods.
     */
    public D3.c_2 rewardedAd;
    public AdBuilder config;
    public AdCallback.Listener listener;
    // When set, the show tracker is not notified about showing and dismissing
    public boolean fallbackMode = false;
    public boolean childDirected;
    /**
     * Read from the "common_config" extra, defaulting to an empty string, and passed along with
     * each paid event.
     */
    public String commonConfig;
    public boolean skipInit;


    @Override
    public final void destroy(Activity activity) {

        try {
            if (rewardedAd != null) {
                rewardedAd.setFullScreenContentCallback(null);
                rewardedAd = null;
            }

            WhatsAppHelper.getInstance().logMessage("AdmobVideo:destroy");
        } catch (Throwable e) {
            WhatsAppHelper.getInstance().logException(e);
        }
    }

    @Override
    public final String getAdTag() {
        return "AdmobVideo@" + AdCallback.formatId(adUnitId);
    }

    @Override
    public final void load(Activity activity, AdEntry entry, AdCallback.Listener listener) {

        androidx.activity.result.AdLog.log("AdmobVideo:load");


        // A null listener has nowhere to receive a failure, so it throws; any other bad argument
        // is reported through onFailed, with the activity possibly null.
        if (activity == null || entry == null || entry.builder == null || listener == null) {
            if (listener == null) {
                throw new IllegalArgumentException("AdmobVideo:Please check MediationListener is right.");
            }
            ((VideoMediator.AdapterListener) listener).onFailed(activity, new AdError("AdmobVideo:Please check params is right."));
            return;
        }

        this.listener = listener;
        this.config = entry.builder;

        BaseBundle bundle = config.extras;
        // Without extras, childDirected, commonConfig and skipInit keep whatever values an earlier
        // load on this instance left.
        if (bundle != null) {
            this.childDirected = bundle.getBoolean("ad_for_child");
            commonConfig = config.extras.getString("common_config", "");
            skipInit = config.extras.getBoolean("skip_init");
        }
        // Child-directed treatment is applied before init and before the load that init triggers.
        if (childDirected) {
            UpdateNotifier.applyChildDirected();
        }
        UpdateNotifier.init(activity, skipInit, new VideoLoadCallback(this, activity, (VideoMediator.AdapterListener) listener));
    }

    @Override
    public final synchronized boolean isLoaded() {
        return rewardedAd != null;
    }

    @Override
    public final synchronized boolean show(AiLoadingActivity activity) {
        try {
            if (rewardedAd != null) {
                if (!fallbackMode) {
                    AdShowTracker.getInstance().onAdShow(activity);
                }
                Context applicationContext = activity.getApplicationContext();
                // A new RewardListener is created for each show. The method returns true once show
                // is called, and false when nothing is loaded or the call throws.
                rewardedAd.show(activity, new RewardListener(this, applicationContext));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}
