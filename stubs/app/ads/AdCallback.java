// Stand-in for the ad SDKs' error report and mediation listener, which can't be had here: the
// stand-in ad SDK reports every load as this "no fill" error.
package app.ads;

import android.content.Context;
import android.view.View;

import ads.model.AdError;
import ads.model.LoadedAd;
import app.media.AdFailure;

public class AdCallback implements AdFailure {
    public final int code;
    public final String message;

    public AdCallback(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public interface MediationListener {
        void onAdLoaded(Context context, View view, LoadedAd ad);

        void onAdLoadFailed(Context context, AdError error);

        void onAdClicked(Context context, LoadedAd ad);

        void onAdImpression(Context context);

        void onAdClosed(Context context);
    }

    public static String formatId(String id) {
        return String.valueOf(id);
    }
}
