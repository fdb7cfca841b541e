// Stand-in for the ad SDK's loader types, which can't be had here: the listener an interstitial
// is shown with.
package ads.core;

public final class AdLoader {
    public interface AdListener {
        void onAdTypeCheck();
    }
}
