// Stand-in for the ad SDK's loaded rewarded ad; the loader stand-in never fills one, so none is
// ready and none shows.
package rewarded;

import android.app.Activity;

public final class RewardedAd {
    public boolean isReady() {
        return false;
    }

    public boolean show(Activity activity) {
        return false;
    }
}
