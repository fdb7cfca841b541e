/*
 * Loads and shows a VK full-screen interstitial for one mediation slot and forwards its events to
 * a MediationListener. loadAd checks its inputs, refuses when DebugFlags reports the activity as
 * muted, then builds an InterstitialAd from the integer unit id and attaches a listener whose
 * onLoad, onNoAd, onClick, onDismiss and onDisplay map to the listener's loaded, failed, clicked,
 * closed and impression calls. show displays the ad only once it has loaded and reports to
 * FullScreenTracker around the display. isLoaded, show and destroy are synchronized on the
 * adapter, while the SDK callbacks write loaded without that lock.
 */
package ads.nativeadapter;

import zaltavik.ui.WhatsAppHelper;

import ads.model.AdEntry;
import ads.model.AdError;
import ads.model.LoadedAd;
import androidx.activity.result.AdLog;

import app.ads.AdCallback;
import app.ads.InterstitialMediationAdapter;

import app.media.AdLoadingError;

import app.sticker.AdLoadCallback;

import debug.DebugFlags;

import fullscreen.FullScreenTracker;

import vkads.InterstitialAd;

import vkcore.LoadingErrorInfo;

import android.app.Activity;

/**
 * loaded becomes true in onLoad and is reset when a load starts or the ad is dismissed. isLoaded still turns false
 * after destroy because destroy nulls interstitial.
 */
public final class VkInterstitialAdapter extends InterstitialMediationAdapter {

    public String slotId;
    public InterstitialAd interstitial;
    public boolean loaded;

    public VkInterstitialAdapter() {
        loaded = false;
    }

    @Override
    public final String getAdapterName() {
        return "VKInterstitial@" + AdCallback.formatId(slotId);
    }

    @Override
    public final void loadAd(final Activity activity, AdEntry result, final AdCallback.MediationListener impl) {
        AdLog.log("VKInterstitial:load");

        // A null listener throws; any other missing argument is reported as a load failure and
        // ends the call.
        if (activity == null || result == null || result.builder == null || impl == null) {
            if (impl == null) {
                throw new IllegalArgumentException("VKInterstitial:Please check MediationListener is right.");
            } else {
                AdError adError = new AdError("VKInterstitial:Please check params is right.");
                impl.onAdLoadFailed(activity, adError);
                return;
            }
        }
        // When the activity is muted, the load fails before any SDK object is created.
        if (DebugFlags.isMuted(activity)) {
            AdError adError = new AdError("VKInterstitial:not support mute!");
            impl.onAdLoadFailed(activity, adError);
            return;
        }
        VkAdapters.initialize();

        try {
            // Reset before the new ad exists, so a true left over from an earlier load cannot make
            // isLoaded report the new instance as ready.
            loaded = false;
            slotId = result.builder.unitId;
            // A non-numeric unit id throws here and is reported as a load failure by the catch
            // below.
            interstitial = new InterstitialAd(Integer.parseInt(slotId), activity.getApplicationContext());
            InterstitialAd.InterstitialListener interstitialListener = new InterstitialAd.InterstitialListener() {
                @Override()
                public void onLoad(InterstitialAd _interstitial) {
                    // loaded

                    if (impl != null) {
                        // impl is final and was checked non-null at the top, so this branch always
                        // runs and loaded is always set on load.
                        loaded = true;
                        LoadedAd ad = new LoadedAd("VK", "I", slotId);
                        // No view is passed because the interstitial shows itself through show().
                        impl.onAdLoaded(activity, null, ad);
                    }

                    AdLog.log("VKInterstitial:onLoad");

                }

                @Override()
                public void onNoAd(AdLoadingError reason, InterstitialAd _interstitial) {
                    // load error
                    if (impl != null) {
                        AdError adError = new AdError("VKInterstitial:onNoAd errorCode:" + ((LoadingErrorInfo) reason).code + " "
                                + ((LoadingErrorInfo) reason).message);
                        impl.onAdLoadFailed(activity, adError);
                    }
                    WhatsAppHelper.getInstance().logMessage("VKInterstitial:onNoAd errorCode:" + ((LoadingErrorInfo) reason).code + " "
                            + ((LoadingErrorInfo) reason).message);
                }

                @Override()
                public void onClick(InterstitialAd _interstitial) {
                    // clicked by user
                    if (impl != null) {
                        LoadedAd ad = new LoadedAd("VK", "I", slotId);
                        impl.onAdClicked(activity, ad);
                    }
                    AdLog.log("VKInterstitial:onClick");
                }

                @Override()
                public void onDismiss(InterstitialAd _interstitial) {
                    // ad closed
                    loaded = false;
                    // The tracker hears about the dismissal before onAdClosed, which pairs with
                    // the onFullScreenShown call in show.
                    FullScreenTracker.getInstance().onFullScreenDismissed(activity);
                    if (impl != null) {
                        impl.onAdClosed(activity);
                    }
                    AdLog.log("VKInterstitial:onDismiss");
                }

                @Override()
                public void onVideoCompleted(InterstitialAd _interstitial) {
                    AdLog.log("VKInterstitial:onVideoCompleted");
                }

                @Override()
                public void onDisplay(InterstitialAd _interstitial) {
                    // ad displayed
                    WhatsAppHelper.getInstance().logMessage("VKInterstitial:onDisplay");
                    if (impl != null) {
                        impl.onAdImpression(activity);
                    }
                }

            };
            // The listener is attached before load() so the callbacks from this load reach it.
            interstitial.listener = interstitialListener;
            interstitial.load();

        } catch (Throwable e) {
            AdError adError = new AdError("VKInterstitial:load exception, please check log");
            impl.onAdLoadFailed(activity, adError);
            WhatsAppHelper.getInstance().logException(e);
        }

    }

    @Override
    public final synchronized boolean isLoaded() {
        // Both conditions are needed: the ad must exist and its onLoad must have fired since the
        // last reset.
        return interstitial != null && loaded;
    }

    @Override
    public final synchronized void show(Activity context, AdLoadCallback loadCallback) {

        try {
            // If nothing is loaded, show displays nothing but still runs onAdTypeCheck below.
            if (interstitial != null && loaded) {
                FullScreenTracker.getInstance().onFullScreenShown(context);
                interstitial.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Tells the tracker the ad was dismissed to undo the shown state recorded just before
            // the failed show.
            FullScreenTracker.getInstance().onFullScreenDismissed(context);
        }
        // Runs on every path, whether the ad was shown, skipped or threw.
        loadCallback.onAdTypeCheck();
    }

    @Override
    public final synchronized void destroy(Activity activity) {
        try {
            if (interstitial != null) {
                // Detaching the listener stops further callbacks, and nulling the field makes
                // isLoaded false and lets a second destroy skip this block.
                interstitial.listener = null;
                interstitial.destroy();
                interstitial = null;
            }
            WhatsAppHelper.getInstance().logMessage("VKInterstitial:destroy");
        } catch (Throwable e) {
            WhatsAppHelper.getInstance().logException(e);
        }
    }

}
