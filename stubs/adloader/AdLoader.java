// Stand-in for the ad SDK's banner and native loader, which can't be had here: every load ends
// with no fill, reported to the request's listener as the SDK reports a failed load.
package adloader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.model.AdError;
import adunit.AdUnit;
import adunit.BannerUnit;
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
    public Object showCallback;
    public AdLoaderHandler handler;

    public void load(Activity activity, AdRequest request, boolean autoShow) {
        this.activity = activity;
        this.adRequest = request;
        if (request != null && request.listener != null) {
            request.listener.register(new AdError("no fill"));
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
