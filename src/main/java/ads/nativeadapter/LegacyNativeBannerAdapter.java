/*
 * Adapts a native-banner ad loader to the mediation adapter contract, turning its callbacks into
 * MediationAdapter.Listener events. load checks its arguments and reads optional layout overrides
 * from the entry's bundle. It then creates a NativeBannerAd for the numeric slot id and attaches
 * an anonymous listener before starting the request. When the loader reports a load, that listener
 * builds a title, description and call-to-action view, wraps it in a root banner layout and passes
 * it to the mediation listener; an empty or failed build is reported as a load failure. destroy
 * and the view-building block lock the same adapter monitor, so clearing the loader and reading it
 * never interleave.
 */
package ads.nativeadapter;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import app.ads.AdCallback;
import app.ads.ScrollGuideDismissListener;

import app.callbacks.NativeBannerAd;

import app.data.BannerAdData;

import app.media.AdFailure;

import app.view.AdImageView;

import zaltavik.ui.WhatsAppHelper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ads.model.AdBuilder;
import ads.model.AdEntry;
import ads.model.AdError;
import ads.model.LoadedAd;

import ads.mediation.BaseBannerAdapter;
import ads.mediation.MediationAdapter;

import config.JsonUtil;
/**
 * All fields are public and are overwritten by each call to load; nothing resets them between
 * loads.
 */
public final class LegacyNativeBannerAdapter extends BaseBannerAdapter {
    /**
     * Set by load and cleared by destroy; the onLoad callback reads it under the adapter lock and
     * builds nothing when it is null.
     */
    public NativeBannerAd loader;
    /**
     * Copied onto the loader before loading; the bundle key "ad_choices_position" overrides it.
     */
    public int adChoicesPosition = 0;
    /**
     * Inflated as the inner ad view; the bundle key "layout_id" replaces it. Any replacement must
     * contain the title, description, cta, image and image_group views, or building throws and the
     * load fails.
     */
    public int layoutId = R.layout.vk_native_view;
    /**
     * Outer wrapper that must contain a LinearLayout with id vk_banner_container; the bundle key
     * "root_layout_id" overrides it.
     */
    public int rootLayoutId = R.layout.vk_simple_banner_view;
    public AdBuilder mediationParams;
    /**
     * Copied from the entry's unitId and used both for the loader and for every LoadedAd this
     * adapter reports.
     */
    public String slotId;
    
    @Override
    public final String getName() {
        return "VKNativeBanner@" + MediationAdapter.formatId(this.slotId);
    }
    
    @Override
    public final void resume() {
    }
    
    @Override
    public final void pause() {
    }
    
    @Override
    public final synchronized void destroy(final Activity activity) {
        // The listener is nulled before the loader is dropped, so the loader keeps no reference to
        // this call's callbacks. Because destroy is synchronized, onLoad's locked block sees
        // either the old loader or null.
        try {
            if (this.loader != null) {
                this.loader.listener = null;
                this.loader = null;
            }
        } catch (final Throwable t) {
            WhatsAppHelper.getInstance().getClass();
            WhatsAppHelper.logException(t);
        }
    }
    
    @Override
    public final void load(final Activity activity, final AdEntry adEntry, final MediationAdapter.Listener listener) {
        androidx.activity.result.AdLog.log("VKNativeBanner:load");
        // A null listener throws IllegalArgumentException because there is nowhere to report the
        // failure. Any other missing argument is reported through onLoadFailed, possibly with a
        // null activity.
        if (activity == null || adEntry == null || adEntry.builder == null || listener == null) {
            if (listener == null) {
                throw new IllegalArgumentException("VKNativeBanner:Please check MediationListener is right.");
            }
            AdError error = new AdError("VKNativeBanner:Please check params is right.");
            listener.onLoadFailed(activity, error);
            return;
        }
        VkAdapters.initialize();
        try {
            this.mediationParams = adEntry.builder;
            // Keys missing from the bundle fall back to the built-in defaults. Without a bundle,
            // the fields keep whatever an earlier load set.
            if (this.mediationParams.bundle != null) {
                this.layoutId = this.mediationParams.bundle.getInt("layout_id", R.layout.vk_native_view);
                this.adChoicesPosition = this.mediationParams.bundle.getInt("ad_choices_position", 0);
                this.rootLayoutId = this.mediationParams.bundle.getInt("root_layout_id", R.layout.vk_simple_banner_view);
            }
            // Integer.parseInt below throws for a null or non-numeric unitId such as "12ab", which
            // lands in the catch and is reported as a load exception; "12345" becomes slot 12345.
            this.slotId = this.mediationParams.unitId;
            (this.loader = new NativeBannerAd(Integer.parseInt(this.slotId), activity.getApplicationContext())).config.type = 1;
            this.loader.adChoicesPosition = this.adChoicesPosition;
            // The callbacks capture this call's activity and listener, so each load reports to its
            // own pair.
            NativeBannerAd.Listener listener2 = new NativeBannerAd.Listener() {
                @Override
                public final void onNoAd(final AdFailure adFailure) {
                    final AdCallback adCallback = (AdCallback) adFailure;
                    if (listener != null) {
                        AdError error = new AdError("VKNativeBanner:onNoAd errorCode:" + adCallback.code + " " + adCallback.message);
                        listener.onLoadFailed(activity, error);
                    }
                    WhatsAppHelper.getInstance().getClass();
                    WhatsAppHelper.logMessage("VKNativeBanner:onNoAd errorCode:" + adCallback.code + " " + adCallback.message);
                }
                
                @Override
                public final void onLoad(final BannerAdData bannerAdData) {
                    final Context context = activity;
                    View view;
                    // Takes the same monitor as destroy, so the loader cannot be cleared partway
                    // through building the view.
                    synchronized (LegacyNativeBannerAdapter.this) {
                        final NativeBannerAd ad = LegacyNativeBannerAdapter.this.loader;
                        view = null;
                        if (ad != null) {
                            try {
                                final ScrollGuideDismissListener binder = ad.binder;
                                // The ad data comes from the loader's binder. If title and
                                // description are both null or blank, no view is built; any
                                // exception during building is logged and leaves view null.
                                final BannerAdData adData = (binder == null) ? null : binder.getAdData();
                                if (!JsonUtil.isBlank((adData.title == null ? "" : adData.title) + (adData.description == null ? "" : adData.description))) {
                                    // Inflated with no parent, so the view gets its layout params
                                    // only when it is added to the container below.
                                    final View adView = LayoutInflater.from(context).inflate(LegacyNativeBannerAdapter.this.layoutId, null);
                                    final TextView textView = (TextView) adView.findViewById(R.id.title);
                                    final TextView textView2 = (TextView) adView.findViewById(R.id.description);
                                    final Button button = (Button) adView.findViewById(R.id.cta);
                                    ((ImageView) adView.findViewById(R.id.image)).setVisibility(8);
                                    // The static image is hidden (8 is View.GONE) and image_group
                                    // is shown (0 is View.VISIBLE) so it can hold the AdImageView
                                    // added below.
                                    final LinearLayout linearLayout = (LinearLayout) adView.findViewById(R.id.image_group);
                                    linearLayout.setVisibility(0);
                                    textView.setText(adData.title);
                                    textView2.setText(adData.description);
                                    button.setText(adData.callToAction);
                                    final AdImageView adImageView = new AdImageView(context);
                                    // The same pixel size is used for width and height, giving a
                                    // square image slot.
                                    final int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.vk_listener_container_min_size);
                                    linearLayout.addView(adImageView, new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize));
                                    // These four views go to registerView together with the ad
                                    // view; the ad-choices position was already set on the loader
                                    // before load.
                                    final ArrayList<View> list = new ArrayList<>();
                                    list.add(textView);
                                    list.add(textView2);
                                    list.add(button);
                                    list.add(adImageView);
                                    LegacyNativeBannerAdapter.this.loader.registerView(adView, list);
                                    // The ad view is nested inside the root layout's
                                    // vk_banner_container, and this root is what the mediation
                                    // listener receives.
                                    view = LayoutInflater.from(context).inflate(LegacyNativeBannerAdapter.this.rootLayoutId, null);
                                    ((LinearLayout) view.findViewById(R.id.vk_banner_container)).addView(adView);
                                }
                            } catch (final Throwable t) {
                                WhatsAppHelper.getInstance().getClass();
                                WhatsAppHelper.logException(t);
                            }
                        }
                    }
                    // Runs outside the lock. A null view, whether from blank text, a destroyed
                    // loader or a caught exception, becomes a "getAdView failed" load failure.
                    if (listener != null) {
                        if (view != null) {
                            final LoadedAd loadedAd = new LoadedAd("VK", "NB", LegacyNativeBannerAdapter.this.slotId);
                            listener.onLoaded(activity, view, loadedAd);
                            WhatsAppHelper.getInstance().getClass();
                            WhatsAppHelper.logMessage("VKNativeBanner:onLoad");
                        } else {
                            AdError error = new AdError("VKNativeBanner:getAdView failed");
                            listener.onLoadFailed(activity, error);
                        }
                    }
                }
                
                @Override
                public final void onClick() {
                    WhatsAppHelper.getInstance().getClass();
                    WhatsAppHelper.logMessage("VKNativeBanner:onClick");
                    if (listener != null) {
                        // Each click builds a fresh LoadedAd carrying the current slotId.
                        final LoadedAd loadedAd = new LoadedAd("VK", "NB", LegacyNativeBannerAdapter.this.slotId);
                        listener.onClicked(activity, loadedAd);
                    }
                }
                
                @Override
                public final void onShow() {
                    WhatsAppHelper.getInstance().getClass();
                    WhatsAppHelper.logMessage("VKNativeBanner:onShow");
                    if (listener != null) {
                        listener.onShown(activity);
                    }
                }
            };
            // The listener is attached before load() starts, so any callback that load triggers
            // can reach it.
            this.loader.listener = listener2;
            this.loader.load();
        } catch (final Throwable t) {
            // Any exception from setup or from load(), such as an unparsable slot id, ends in a
            // single load failure and a logged exception.
            AdError error = new AdError("VKNativeBanner:load exception, please check log");
            listener.onLoadFailed(activity, error);
            WhatsAppHelper.getInstance().getClass();
            WhatsAppHelper.logException(t);
        }
    }
}
