// Stand-in for the ad SDK's full-screen ad preload, which can't be had here: there is never an ad to
// load, so nothing is requested.
package ads;

import android.app.Activity;

public final class AdLoader {
    public static void loadAd(Activity activity) {
    }
}
