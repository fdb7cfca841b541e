// Stand-in for the set-up hook of an outside SDK that the receive screen calls before an AI
// result is fetched, which can't be had here: there is nothing to set up.
package setup;

import android.content.Context;

public final class FeatureSetup {
    public static void init(Context context) {
    }
}
