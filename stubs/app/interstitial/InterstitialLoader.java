// Stand-in for the ad SDK's interstitial ad preload, which can't be had here: there is never an ad to
// load, so nothing is requested.
package app.interstitial;

import android.app.Activity;

public final class InterstitialLoader {
    public static void load(Activity activity) {
    }
}
