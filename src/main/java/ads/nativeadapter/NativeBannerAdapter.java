/*
 * Adapts a NativeAd loader to the mediation banner contract, producing a wrapped title,
 * description and call-to-action banner. load checks its arguments, applies bundle overrides,
 * creates the loader for the numeric slot id and attaches a listener before starting it. On a load
 * callback, the listener calls getView, which builds the ad view under the adapter lock, binds it
 * to the loader and wraps it in the root layout; a null result is reported as a failure. Video
 * callbacks are only logged. destroy shares getView's lock, so once the loader is cleared no view
 * is produced.
 */
package ads.nativeadapter;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import app.ads.AdCallback;
import app.ads.AdViewBinder;
import app.ads.NativeAdBinder;

import app.callbacks.NativeAd;

import app.data.BannerAdData;
import app.data.NativeAdData;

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
public final class NativeBannerAdapter extends BaseBannerAdapter {
    /**
     * Created by load and nulled by destroy; getView reads it under the lock and returns null once
     * it is gone.
     */
    public NativeAd loader;
    /**
     * Stored on the loader, which getView later passes to binder.registerView.
     */
    public int adChoicesPosition = 0;
    /**
     * The inner ad layout, overridable by "layout_id"; it must contain the title, description,
     * cta, image and image_group views, or getView throws internally and returns null.
     */
    public int layoutId = R.layout.vk_native_view;
    /**
     * The wrapper layout, overridable by "root_layout_id"; it must hold a LinearLayout with id
     * vk_banner_container.
     */
    public int rootLayoutId = R.layout.vk_simple_banner_view;
    public AdBuilder mediationParams;
    /**
     * Taken from the entry's unitId; it must parse as an int for the loader to be created.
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
        // Nulls the loader's listener, then the loader itself. Because destroy is synchronized,
        // getView sees either the full loader or null.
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
        // A null listener throws IllegalArgumentException. Any other missing argument goes to
        // onLoadFailed, possibly with a null activity.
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
            // Missing keys fall back to the built-in defaults. With no bundle, the values from a
            // previous load remain.
            if (this.mediationParams.bundle != null) {
                this.layoutId = this.mediationParams.bundle.getInt("layout_id", R.layout.vk_native_view);
                this.adChoicesPosition = this.mediationParams.bundle.getInt("ad_choices_position", 0);
                this.rootLayoutId = this.mediationParams.bundle.getInt("root_layout_id", R.layout.vk_simple_banner_view);
            }
            // A null or non-numeric unitId makes the Integer.parseInt below throw, and the catch
            // reports a load exception; "12345" becomes slot 12345.
            this.slotId = this.mediationParams.unitId;
            (this.loader = new NativeAd(Integer.parseInt(this.slotId), activity.getApplicationContext())).config.type = 0;
            this.loader.adChoicesPosition = this.adChoicesPosition;
            // Captures this call's activity and listener; the loader keeps this object until
            // destroy nulls it.
            NativeAd.Listener listener2 = new NativeAd.Listener() {
                @Override
                public final void onNoAd(final AdFailure adFailure, final NativeAd nativeAd) {
                    final AdCallback adCallback = (AdCallback) adFailure;
                    if (listener != null) {
                        AdError error = new AdError("VKNativeBanner:onNoAd errorCode:" + adCallback.code + " " + adCallback.message);
                        listener.onLoadFailed(activity, error);
                    }
                    WhatsAppHelper.getInstance().getClass();
                    WhatsAppHelper.logMessage("VKNativeBanner:onNoAd errorCode:" + adCallback.code + " " + adCallback.message);
                }
                
                @Override
                public final void onLoad(final NativeAdData nativeAdData, final NativeAd nativeAd) {
                    // The view is built before the listener is checked. getView catches everything
                    // and returns null instead of throwing.
                    final View view = NativeBannerAdapter.this.getView(activity);
                    if (listener != null) {
                        // A null view, from blank text, a destroyed loader or a logged exception,
                        // is reported as "getAdView failed".
                        if (view != null) {
                            final LoadedAd loadedAd = new LoadedAd("VK", "NB", NativeBannerAdapter.this.slotId);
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
                public final void onClick(final NativeAd nativeAd) {
                    WhatsAppHelper.getInstance().getClass();
                    WhatsAppHelper.logMessage("VKNativeBanner:onClick");
                    if (listener != null) {
                        final LoadedAd loadedAd = new LoadedAd("VK", "NB", NativeBannerAdapter.this.slotId);
                        listener.onClicked(activity, loadedAd);
                    }
                }
                
                @Override
                public final void onShow(final NativeAd nativeAd) {
                    WhatsAppHelper.getInstance().getClass();
                    WhatsAppHelper.logMessage("VKNativeBanner:onShow");
                    if (listener != null) {
                        listener.onShown(activity);
                    }
                }
                
                // Video progress is only logged; the mediation listener receives no playback
                // events.
                @Override
                public final void onVideoComplete(final NativeAd nativeAd) {
                    androidx.activity.result.AdLog.log("VKNativeBanner:onVideoComplete");
                }
                
                @Override
                public final void onVideoPlay(final NativeAd nativeAd) {
                    androidx.activity.result.AdLog.log("VKNativeBanner:onVideoPlay");
                }
                
                @Override
                public final void onVideoPause(final NativeAd nativeAd) {
                    androidx.activity.result.AdLog.log("VKNativeBanner:onVideoPause");
                }
            };
            // Attached before load() so callbacks triggered by the request reach it.
            this.loader.listener = listener2;
            this.loader.load();
        } catch (final Throwable t) {
            // Exceptions from setup or load(), for example an unparsable slot id, become one load
            // failure plus a logged exception.
            AdError error = new AdError("VKNativeBanner:load exception, please check log");
            listener.onLoadFailed(activity, error);
            WhatsAppHelper.getInstance().getClass();
            WhatsAppHelper.logException(t);
        }
    }
    
    // Builds the ad view and wraps it in the root banner layout; null when nothing can be shown.
    private synchronized View getView(final Context context) {
        // The method is already synchronized on this, so this block re-enters the same monitor
        // that destroy uses.
        synchronized (this) {
            View view = null;
            if (this.loader != null) {
                try {
                    // The text and image data come from the loader's binder. Any exception while
                    // building the view is caught below, logged, and leaves the result null.
                    final BannerAdData adData = (this.loader.binder == null) ? null : this.loader.binder.getAdData();
                    // Title and description are joined with nulls treated as empty. For example,
                    // title "Sale" with a null description gives "Sale", which is not blank, so a
                    // view is built; two nulls give "" and the method returns null.
                    if (!JsonUtil.isBlank((adData.title == null ? "" : adData.title) + (adData.description == null ? "" : adData.description))) {
                        final View adView = LayoutInflater.from(context).inflate(this.layoutId, null);
                        final TextView textView = (TextView) adView.findViewById(R.id.title);
                        final TextView textView2 = (TextView) adView.findViewById(R.id.description);
                        final Button button = (Button) adView.findViewById(R.id.cta);
                        ((ImageView) adView.findViewById(R.id.image)).setVisibility(8);
                        // The static image is hidden (8 is View.GONE) and image_group is shown (0
                        // is View.VISIBLE) to host the AdImageView.
                        final LinearLayout linearLayout = (LinearLayout) adView.findViewById(R.id.image_group);
                        linearLayout.setVisibility(0);
                        textView.setText(adData.title);
                        textView2.setText(adData.description);
                        button.setText(adData.callToAction);
                        final AdImageView adImageView = new AdImageView(context);
                        // Width and height use the same dimension, so the image slot is square.
                        final int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.vk_listener_container_min_size);
                        linearLayout.addView(adImageView, new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize));
                        // Title, description, button and image are collected for registration with
                        // the binder.
                        final ArrayList list = new ArrayList();
                        list.add(textView);
                        list.add(textView2);
                        list.add(button);
                        list.add(adImageView);
                        final NativeAd nativeAd = this.loader;
                        // The view is bound to the loader first, and the binder is read
                        // afterwards. With no binder nothing is registered, but the view is still
                        // built and returned.
                        AdViewBinder.bind(adView, nativeAd);
                        final NativeAdBinder binder = nativeAd.binder;
                        if (binder != null) {
                            binder.registerView(adView, list, nativeAd.adChoicesPosition, null);
                        }
                        // The root layout wraps the ad view inside vk_banner_container; that root,
                        // not the inner view, is returned.
                        view = LayoutInflater.from(context).inflate(this.rootLayoutId, null);
                        ((LinearLayout) view.findViewById(R.id.vk_banner_container)).addView(adView);
                    }
                }
                catch (final Throwable t) {
                    WhatsAppHelper.getInstance().getClass();
                    WhatsAppHelper.logException(t);
                }
            }
            // Null whenever the loader is gone, the text is blank or an exception was logged.
            return view;
        }
    }
}
