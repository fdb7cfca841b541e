// Stand-in for the ad SDK's banner ad preload, which can't be had here: there is never an ad to
// load, so nothing is requested.
package banner;

import android.app.Activity;

public final class AdBannerLoader {
    public static void loadBanner(Activity activity) {
    }
}
