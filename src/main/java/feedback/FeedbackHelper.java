package feedback;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Which mail apps the feedback mail can be handed to.
 */
public final class FeedbackHelper {
    private static final FeedbackHelper INSTANCE = new FeedbackHelper();

    public static FeedbackHelper getInstance() {
        return INSTANCE;
    }

    public static boolean isGmailInstalled(Context context) {
        return isInstalled(context, "com.google.android.gm");
    }

    public static boolean isEmailInstalled(Context context) {
        return isInstalled(context, "com.android.email");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
