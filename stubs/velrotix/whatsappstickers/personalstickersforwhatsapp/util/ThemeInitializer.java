// Stand-in for a start-up hook of an outside SDK that the pro screen calls, which can't be had
// here: it keeps the screen it was given and does nothing else.
package velrotix.whatsappstickers.personalstickersforwhatsapp.util;

import android.app.Activity;

public final class ThemeInitializer {
    public static Activity activity;

    public static void init(Activity activity) {
        ThemeInitializer.activity = activity;
    }
}
