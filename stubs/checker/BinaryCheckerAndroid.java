// Stand-in for an outside binary-check SDK that can't be had here: init takes the context the app
// hands it and runs no check of its own.
package checker;

import android.content.Context;

public final class BinaryCheckerAndroid {
    public static Context context;

    public static void init(Context context) {
        BinaryCheckerAndroid.context = context.getApplicationContext();
    }
}
