// Stand-in for a start-up hook of an outside SDK that the gallery and the font panel call once the
// signature check has passed, which can't be had here: it keeps the screen it was given.
package startup;

import android.app.Activity;

public final class AppInitializer {
    public static Activity activity;

    public static void init(Activity activity) {
        AppInitializer.activity = activity;
    }
}
