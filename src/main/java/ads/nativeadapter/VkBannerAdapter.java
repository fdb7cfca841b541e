package ads.nativeadapter;

import zaltavik.ui.WhatsAppHelper;

import ads.model.AdBuilder;
import ads.model.AdEntry;
import ads.model.AdError;
import ads.model.LoadedAd;
import androidx.activity.result.AdLog;

import app.ads.AdCallback;
import app.ads.BannerMediationAdapter;

import app.media.AdLoadingError;

import android.app.Activity;
import android.content.Context;

import config.JsonUtil;
import vkads.BannerView;

import vkcore.LoadingErrorInfo;

/**
 * Loads a VK banner for one mediation slot and relays its lifecycle to the caller's
 * MediationListener. loadAd checks its inputs, keeps the builder and unit id, creates a BannerView
 * on the application context, sets refresh from a config value, parses the unit id as the integer
 * slot and registers a listener. That listener maps the SDK's load, no-ad, show and click events
 * to onAdLoaded, onAdLoadFailed, onAdImpression and onAdClicked. destroy detaches the listener and
 * releases the view, while onResume and onPause do nothing.
 */
public final class VkBannerAdapter extends BannerMediationAdapter {

    /**
     * Unit id string from the server params, set by loadAd; it feeds getAdapterName and every
     * LoadedAd this adapter reports.
     */
    public String slotId;
    public BannerView banner;

    public AdBuilder serverParams;
    public VkBannerAdapter() {

    }

    @Override
    public final String getAdapterName() {
        return "VKBanner@" + AdCallback.formatId(slotId);
    }

    @Override
    public final void loadAd(final Activity activity, AdEntry adEntry, final AdCallback.MediationListener impl) {
        AdLog.log("VKBanner:load");

        // A null listener throws because there is nobody to report to; any other missing argument
        // is reported as a load failure through the listener, and the method returns before
        // touching the SDK.
        if (activity == null || adEntry == null || adEntry.builder == null || impl == null) {
            if (impl == null) {
                throw new IllegalArgumentException("VKBanner:Please check MediationListener is right.");
            } else {
                AdError adError = new AdError("VKBanner:Please check params is right.");
                impl.onAdLoadFailed(activity, adError);
                return;
            }
        }

        VkAdapters.initialize();

        serverParams = adEntry.builder;
        final Context context = activity.getApplicationContext();
        try {
            slotId = serverParams.unitId;
            banner = new BannerView(activity.getApplicationContext());
            // Auto refresh comes from the vk_b_refresh setting, with true passed as the fallback
            // argument.
            banner.setRefreshAd(JsonUtil.getBoolean(context, null, "vk_b_refresh", true));
            // A unit id that is not a decimal integer, such as "abc", throws NumberFormatException
            // here; the catch below turns it into a load failure, and the banner created above is
            // never loaded.
            int vkSlotId = Integer.parseInt(slotId);

            banner.setSlotId(vkSlotId);
            banner.setListener(new BannerView.BannerListener() {
                @Override
                public void onLoad(BannerView view) {
                    // loaded

                    if (impl != null) {
                        // The loaded view itself goes to onAdLoaded so the caller can place it;
                        // the LoadedAd tags it as network "VK", format "B".
                        LoadedAd ad = new LoadedAd("VK", "B", slotId);
                        impl.onAdLoaded(activity, view, ad);
                    }
                    AdLog.log("VKBanner:onLoad");
                }

                @Override
                public void onNoAd(AdLoadingError reason, BannerView view) {
                    // load error
                    if (impl != null) {
                        // The reason is cast to LoadingErrorInfo to read its code and message, and
                        // the same text goes both to the listener and to the log.
                        AdError adError = new AdError("VKBanner:onNoAd errorCode:" + ((LoadingErrorInfo) reason).code + " "
                                + ((LoadingErrorInfo) reason).message);
                        impl.onAdLoadFailed(context, adError);
                    }
                    WhatsAppHelper.getInstance().logMessage("VKBanner:onNoAd errorCode:" + ((LoadingErrorInfo) reason).code + " "
                            + ((LoadingErrorInfo) reason).message);
                }

                @Override
                public void onShow(BannerView view) {
                    // ad shown
                    if (impl != null) {
                        impl.onAdImpression(context);
                    }
                    AdLog.log("VKBanner:onShow");
                }

                @Override
                public void onClick(BannerView view) {
                    // clicked by user
                    if (impl != null) {
                        LoadedAd ad = new LoadedAd("VK", "B", slotId);
                        impl.onAdClicked(context, ad);
                    }
                    AdLog.log("VKBanner:onClick");
                }
            });
            // Results arrive only through the listener set above, never as a return value.
            banner.load();
        } catch (Throwable e) {
            AdError adError = new AdError("VKBanner:load exception, please check log");
            impl.onAdLoadFailed(context, adError);
            WhatsAppHelper.getInstance().logException(e);
        }
    }


    @Override
    public final void onResume() {}

    @Override
    public final void onPause() {}

    @Override
    public final void destroy(Activity activity) {
        try {
            if (banner != null) {
                // Clearing the listener first stops callbacks from reaching impl during or after
                // teardown, and nulling the field makes a second destroy skip this block.
                banner.setListener(null);
                banner.destroy();
                banner = null;
            }
            WhatsAppHelper helper = WhatsAppHelper.getInstance();
            activity.getApplicationContext();
            helper.logMessage("VKBanner:destroy");
        } catch (Throwable e) {
            WhatsAppHelper helper = WhatsAppHelper.getInstance();
            activity.getApplicationContext();
            helper.logException(e);
        }
    }

}
