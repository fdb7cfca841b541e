package ads.banner;

import android.content.Context;

import ads.model.AdError;
import ads.model.LoadedAd;
import app.image.Logger;
import app.ui.listener.ContextHandler;

/**
 * Told how an interstitial request of one kind ended: a failure drops its record so that a later
 * request may try again.
 */
public final class AdRecordLoader implements ContextHandler {
    public final AdMode mode;
    public final InterstitialAdManager.AdRecord record;

    public AdRecordLoader(AdMode mode, InterstitialAdManager.AdRecord record) {
        this.mode = mode;
        this.record = record;
    }

    @Override
    public void process(Context context, LoadedAd ad) {
        Logger.log("FullAd", "loaded, type = " + mode);
    }

    @Override
    public void register(AdError adError) {
        Logger.log("FullAd", "load failed: " + adError + ", type = " + mode);
        if (InterstitialAdManager.loadedAds.get(mode) == record) {
            InterstitialAdManager.loadedAds.remove(mode);
        }
    }

    @Override
    public void prepare(Context context, LoadedAd ad) {
    }

    @Override
    public void release(Context context) {
    }
}
