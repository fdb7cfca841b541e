/*
 * Adapts a NativeAd loader to the mediation native-ad contract, building a card with title,
 * description, call-to-action, image and icon. load checks its arguments and applies bundle
 * overrides, including a video ban flag. It then creates the loader for the numeric slot id and
 * attaches a listener before starting it. On load, the listener either builds the card through
 * getView and passes it on, or, when the mediation listener has no ad view, reports success with a
 * null view. getView rejects ads without text, and video ads banned either locally or by the
 * stored "ban_native_video" setting; it shares the adapter lock with destroy.
 */
package ads.nativeadapter;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import app.ads.AdCallback;
import app.ads.AdViewBinder;
import app.ads.NativeAdBinder;

import app.callbacks.NativeAd;

import app.data.NativeAdData;

import app.media.AdFailure;

import app.view.AdIconView;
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

import ads.mediation.BaseNativeAdapter;
import ads.mediation.MediationAdapter;

import config.JsonUtil;
/**
 * All fields are public and are overwritten by each call to load; nothing resets them between
 * loads.
 */
public final class NativeCardAdapter extends BaseNativeAdapter {
    /**
     * Created by load and nulled by destroy; getView returns null when it is gone.
     */
    public NativeAd loader;
    public int adChoicesPosition = 0;
    /**
     * The card layout, overridable by "layout_id". It must contain the title, description, cta,
     * image, image_group, icon and icon_group views, or building throws and the load fails.
     */
    public int layoutId = R.layout.vk_native_card_view;
    /**
     * When true, getView rejects any ad whose data has hasVideo set; for ads without video the
     * flag has no effect.
     */
    public boolean banVideo = false;
    public AdBuilder mediationParams;
    /**
     * Taken from unitId; it must parse as an int for the loader to be created, and it is repeated
     * in every LoadedAd.
     */
    public String slotId;
    
    @Override
    public final String getName() {
        return "VKNativeCard@" + MediationAdapter.formatId(this.slotId);
    }
    
    @Override
    public final synchronized void destroy(final Activity activity) {
        // Nulls the listener and the loader under the adapter lock, so a concurrent getView sees
        // either the full loader or null.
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
    public final void load(Activity activity, AdEntry adEntry, MediationAdapter.Listener listener) {
        androidx.activity.result.AdLog.log("VKNativeCard:load");
        // Only when all four arguments are present does loading start; otherwise the else branch
        // below throws or reports a failure.
        if (activity != null && adEntry != null && adEntry.builder != null && listener != null) {
            VkAdapters.initialize();
            // The application context is used for the loader and for the onShow, onClick and
            // load-exception reports. Load results and no-ad failures are reported with the
            // activity.
            android.content.Context context = activity.getApplicationContext();
            
            try {
                this.mediationParams = adEntry.builder;
                // Missing keys fall back to the defaults. With no bundle, the values from an
                // earlier load stay.
                if (this.mediationParams.bundle != null) {
                    this.layoutId = this.mediationParams.bundle.getInt("layout_id", R.layout.vk_native_card_view);
                    this.adChoicesPosition = this.mediationParams.bundle.getInt("ad_choices_position", 0);
                    // The default for "ban_video" is the current field value, so a ban set by an
                    // earlier load persists when the key is absent.
                    this.banVideo = this.mediationParams.bundle.getBoolean("ban_video", this.banVideo);
                }
                
                this.slotId = this.mediationParams.unitId;
                // Integer.parseInt throws for a null or non-numeric unitId, which the catch turns
                // into a load failure; "12345" becomes slot 12345.
                this.loader = new NativeAd(Integer.parseInt(this.slotId), context);
                this.loader.config.type = 0;
                this.loader.adChoicesPosition = this.adChoicesPosition;
                NativeAd.Listener nativeListener = new NativeAd.Listener() {
                    public final void onShow(NativeAd nativeAd) {
                        WhatsAppHelper.getInstance().getClass();
                        WhatsAppHelper.logMessage("VKNativeCard:onShow");
                        if (listener != null) {
                            listener.onShown(context);
                        }
                        
                    }
                    
                    public final void onLoad(NativeAdData nativeAdData, NativeAd nativeAd) {
                        androidx.activity.result.AdLog.log("VKNativeCard:onLoad");
                        if (listener != null) {
                            // If the mediation listener has no ad view, success is reported with a
                            // null view and no card is built.
                            if (listener.hasAdView()) {
                                // getView gets the activity and the current layoutId; a null
                                // result is reported as "getAdView failed".
                                android.view.View view = NativeCardAdapter.this.getView(activity, NativeCardAdapter.this.layoutId);
                                if (view != null) {
                                    listener.onLoaded(activity, view, new LoadedAd("VK", "NC", NativeCardAdapter.this.slotId));
                                } else {
                                    AdError error = new AdError("VKNativeCard:getAdView failed");
                                    listener.onLoadFailed(activity, error);
                                }
                            } else {
                                listener.onLoaded(activity, (android.view.View) null, new LoadedAd("VK", "NC", NativeCardAdapter.this.slotId));
                            }
                        }
                        
                    }
                    
                    public final void onVideoPlay(NativeAd nativeAd) {
                        androidx.activity.result.AdLog.log("VKNativeCard:onVideoPlay");
                    }
                    
                    public final void onVideoPause(NativeAd nativeAd) {
                        androidx.activity.result.AdLog.log("VKNativeCard:onVideoPause");
                    }
                    
                    public final void onClick(NativeAd nativeAd) {
                        WhatsAppHelper.getInstance().getClass();
                        WhatsAppHelper.logMessage("VKNativeCard:onClick");
                        if (listener != null) {
                            listener.onClicked(context, new LoadedAd("VK", "NC", NativeCardAdapter.this.slotId));
                        }
                        
                    }
                    
                    public final void onVideoComplete(NativeAd nativeAd) {
                        androidx.activity.result.AdLog.log("VKNativeCard:onVideoComplete");
                    }
                    
                    public final void onNoAd(AdFailure adFailure, NativeAd nativeAd) {
                        // The failure is read as an AdCallback for its code and message, which go
                        // into both the AdError and the log line.
                        AdCallback adCallback = (AdCallback) adFailure;
                        if (listener != null) {
                            AdError error = new AdError("VKNativeCard:onNoAd errorCode:" + adCallback.code + " " + adCallback.message);
                            listener.onLoadFailed(activity, error);
                        }
                        
                        WhatsAppHelper.getInstance().getClass();
                        WhatsAppHelper.logMessage("VKNativeCard:onNoAd errorCode:" + adCallback.code + " " + adCallback.message);
                    }
                };
                // Attached before load() so callbacks triggered by the request can reach it.
                this.loader.listener = nativeListener;
                this.loader.load();
            } catch (Throwable t) {
                // Exceptions from setup or load() become a single load failure, reported with the
                // application context, and are logged.
                AdError error = new AdError("VKNativeCard:load exception, please check log");
                listener.onLoadFailed(context, error);
                WhatsAppHelper.getInstance().getClass();
                WhatsAppHelper.logException(t);
            }
        } else {
            // A null listener throws IllegalArgumentException. Any other missing argument is
            // reported through onLoadFailed, possibly with a null activity.
            if (listener == null) {
                throw new IllegalArgumentException("VKNativeCard:Please check MediationListener is right.");
            }
            
            AdError error = new AdError("VKNativeCard:Please check params is right.");
            listener.onLoadFailed(activity, error);
        }
        
    }
    
    // Builds the card view; video ads are skipped when video is banned locally or by the "ban_native_video" setting.
    private synchronized View getView(final Context context, final int layout) {
        // The application context backs the image view, the icon view and the setting lookup; the
        // layout itself is inflated with the passed context.
        final Context applicationContext = context.getApplicationContext();
        WhatsAppHelper.getInstance().getClass();
        WhatsAppHelper.logMessage("VKNativeCard:getAdView");
        View view = null;
        if (this.loader != null) {
            try {
                // Null ad data, including when there is no binder, produces no view.
                final NativeAdData nativeAdData = (this.loader.binder == null) ? null : this.loader.binder.getAdData();
                if (nativeAdData != null) {
                    // A card needs non-blank title or description text. For a video ad it also
                    // needs banVideo to be false and the "ban_native_video" setting to be anything
                    // but 1. For example, with hasVideo true, banVideo false and the setting 0,
                    // the card is built; with the setting 1, null is returned and load reports a
                    // failure.
                    if (!JsonUtil.isBlank((nativeAdData.title == null ? "" : nativeAdData.title) + (nativeAdData.description == null ? "" : nativeAdData.description)) && (!nativeAdData.hasVideo || (!this.banVideo && JsonUtil.getInt(applicationContext, null, "ban_native_video", 0) != 1))) {
                        final View adView = LayoutInflater.from(context).inflate(layout, null);
                        final TextView textView = adView.findViewById(R.id.title);
                        final TextView textView2 = adView.findViewById(R.id.description);
                        final Button button = adView.findViewById(R.id.cta);
                        ((ImageView) adView.findViewById(R.id.image)).setVisibility(8);
                        // The static image is hidden (8 is View.GONE) and image_group is shown (0
                        // is View.VISIBLE) to hold the AdImageView.
                        final LinearLayout linearLayout = adView.findViewById(R.id.image_group);
                        linearLayout.setVisibility(0);
                        final AdImageView adImageView = new AdImageView(applicationContext);
                        // The image slot is square, since the same dimension sets its width and
                        // height.
                        final int dimensionPixelSize = applicationContext.getResources().getDimensionPixelSize(R.dimen.vk_listener_container_min_size);
                        linearLayout.addView(adImageView, new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize));
                        final ArrayList list = new ArrayList();
                        list.add(textView);
                        list.add(textView2);
                        list.add(button);
                        list.add(adImageView);
                        ((ImageView) adView.findViewById(R.id.icon)).setVisibility(8);
                        // The icon gets the same treatment: the static icon is hidden and an
                        // AdIconView is added to icon_group, making five views in the registration
                        // list.
                        final LinearLayout linearLayout2 = adView.findViewById(R.id.icon_group);
                        linearLayout2.setVisibility(0);
                        final AdIconView adIconView = new AdIconView(applicationContext);
                        linearLayout2.addView(adIconView);
                        list.add(adIconView);
                        textView.setText(nativeAdData.title);
                        textView2.setText(nativeAdData.description);
                        button.setText(nativeAdData.callToAction);
                        final NativeAd nativeAd = this.loader;
                        // The view is bound to the loader before the binder registers the five
                        // views with the ad-choices position. Without a binder no views are
                        // registered, but the card is still returned.
                        AdViewBinder.bind(adView, nativeAd);
                        final NativeAdBinder binder = nativeAd.binder;
                        if (binder != null) {
                            binder.registerView(adView, list, nativeAd.adChoicesPosition, null);
                        }
                        // Unlike the banner adapters, the card is returned without a root wrapper.
                        view = adView;
                    }
                }
            }
            catch (final Throwable t) {
                WhatsAppHelper.getInstance().getClass();
                WhatsAppHelper.logException(t);
            }
        }
        // Null when the loader is gone, the data fails the checks above, or an exception was
        // logged.
        return view;
    }
}
