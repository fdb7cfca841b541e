// Stand-in for a loaded interstitial of the ad SDK, which can't be had here: none ever loads, so it
// is never ready and has nothing to show.
package ads.content;

import android.app.Activity;

import ads.core.AdLoader;

public final class AdContent {
    public boolean isReady() {
        return false;
    }

    public void show(Activity activity, AdLoader.AdListener listener) {
        listener.onAdTypeCheck();
    }
}
