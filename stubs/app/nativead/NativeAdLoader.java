// Stand-in for the ad SDK's native ad preload, which can't be had here: there is never an ad to
// load, so nothing is requested.
package app.nativead;

import android.content.Context;

public final class NativeAdLoader {
    public static void load(Context context) {
    }
}
