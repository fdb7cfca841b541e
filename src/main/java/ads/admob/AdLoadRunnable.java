/*
 * Runs on the UI thread once SDK initialisation reports back. It either starts a rewarded video
 * load for the owning VideoAd or reports failure to the owner's listener. On success it copies the
 * configured ad id into videoAd.adUnitId, decides fallbackMode and passes it to UpdateNotifier. It
 * then hands a VideoLoadListener, which wraps a VideoAdListener, to the load call, and load
 * results arrive through those two listeners.
 */
package ads.admob;

import zaltavik.ui.WhatsAppHelper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import debug.DebugFlags;

import mediation.AdCallback;
import admodel.AdBuilder;
import admodel.AdError;
import tracker.AdShowTracker;

public final class AdLoadRunnable implements Runnable {

    public final VideoLoadCallback owner;
    public final boolean initSuccess;

    public AdLoadRunnable(VideoLoadCallback videoLoadCallback, boolean z) {
        this.owner = videoLoadCallback;
        this.initSuccess = z;

    }

    @Override
    public final void run() {
        // A load is attempted only when init succeeded; otherwise the failure goes to
        // owner.listener, the mediator listener given to VideoLoadCallback, with the activity as
        // context.
        if (this.initSuccess) {
            VideoAd videoAd = owner.videoAd;
            AdBuilder config = videoAd.config;
            Activity activity = owner.activity;
            Context applicationContext = activity.getApplicationContext();
            try {
                String adId = config.adId;
                if (DebugFlags.logEnabled) {
                    Log.e("ad_log", "AdmobVideo:id " + adId);
                }
                videoAd.adUnitId = adId;
                VideoAdListener videoAdListener = new VideoAdListener(videoAd, applicationContext, activity);
                l3.f_2.a_2 requestBuilder = new l3.f_2.a_2();
                // fallbackMode is true in debug builds or when AdShowTracker reports itself
                // disabled, and false otherwise; while it is true, shows and dismissals are not
                // reported to AdShowTracker.
                if (DebugFlags.isDebug(applicationContext)) {
                    videoAd.fallbackMode = true;
                } else if (AdShowTracker.isDisabled(applicationContext)) {
                    videoAd.fallbackMode = true;
                } else {
                    videoAd.fallbackMode = false;
                }
                UpdateNotifier.setFallbackMode(videoAd.fallbackMode);

                D3.c_2.load(activity, videoAd.adUnitId, new l3.f_2(requestBuilder), new VideoLoadListener(videoAd, videoAdListener, applicationContext));
            } catch (Throwable exception) {
                AdCallback.Listener listener = videoAd.listener;
                if (listener != null) {
                    listener.onFailed(applicationContext, new AdError("AdmobVideo:load exception, please check log"));
                }
                WhatsAppHelper.getInstance().logException(exception);
            }
            return;
        }
        AdCallback.Listener listener = this.owner.listener;
        if (listener != null) {
            listener.onFailed(this.owner.activity, new AdError("AdmobVideo:Admob has not been inited or is initing"));
        }
    }
}
