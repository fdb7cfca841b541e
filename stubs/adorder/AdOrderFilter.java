// Stand-in for the ad SDK's per-source frequency filter, which can't be had here: every source of
// a load order is let through.
package adorder;

import android.content.Context;

public final class AdOrderFilter {
    public static boolean isAllowed(Context context, String configKey, String adKey) {
        return true;
    }
}
