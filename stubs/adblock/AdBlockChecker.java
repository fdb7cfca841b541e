// Stand-in for the ad-block detector of the ad SDK, which can't be had here: it sees no blocker.
package adblock;

import android.content.Context;

public final class AdBlockChecker {
    public static boolean check(Context context) {
        return false;
    }
}
