// Stand-in for the ad SDK's banner and native loader, which can't be had here: every load ends
// with no fill, reported to the request's listener (or the banner's) as the SDK reports a failed
// load.
package adloader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.callback.Callback;
import ads.model.AdError;
import adunit.AdUnit;
import adunit.BannerUnit;
import app.ui.listener.ViewBindingHandler;
import request.AdRequest;

public final class AdLoader {
    public Activity activity;
    public AdRequest adRequest;
    public AdUnit adCallback;
    public Adapter adapter;
    public Object pendingAd;
    public Object requestedAd;
    public BannerUnit currentAd;
    public BannerUnit nextAd;
    public Object loadCallback;
    public Callback showCallback;
    public Callback hideCallback;
    public AdLoaderHandler handler;
    public InnerCallback innerCallback;
    public ViewBindingHandler bannerListener;
    public AdRequest requestList;
    public boolean clickLimit;
    public String tag;
    public int state;

    public void load(Activity activity, AdRequest request, boolean autoShow) {
        this.activity = activity;
        this.adRequest = request;
        if (request != null && request.listener != null) {
            request.listener.register(new AdError("no fill"));
        }
    }

    public AdLoader createLoader() {
        return this;
    }

    public void load(AdLoader loader) {
        loader.onError(new AdError("no fill"));
    }

    public void onError(AdError error) {
        if (bannerListener != null) {
            bannerListener.register(error);
        }
    }

    /** The SDK's hook into a loader's results. */
    public static final class InnerCallback {
        public final AdLoader loader;

        public InnerCallback(AdLoader loader) {
            this.loader = loader;
        }
    }

    /** The source adapter of a shown ad, told when it is closed. */
    public interface Adapter {
        void onAdClosed(Activity activity);
    }

    public static final class AdLoaderHandler extends Handler {
        public final AdLoader loader;

        public AdLoaderHandler(AdLoader loader) {
            super(Looper.getMainLooper());
            this.loader = loader;
        }
    }
}
