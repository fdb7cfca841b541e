/*
 * Checks by package name, through AppUtils, whether Gmail or the stock Android email app is
 * installed and enabled. The shared instance holds no state, since both checks are static.
 */
package feedback;

import android.content.Context;

import zaltavik.ui.AppUtils;

/**
 * Which mail apps the feedback mail can be handed to.
 */
public final class FeedbackHelper {
    private static final FeedbackHelper INSTANCE = new FeedbackHelper();

    public static FeedbackHelper getInstance() {
        return INSTANCE;
    }

    public static boolean isGmailInstalled(Context context) {
        return AppUtils.isAppEnabled(context, "com.google.android.gm");
    }

    public static boolean isEmailInstalled(Context context) {
        return AppUtils.isAppEnabled(context, "com.android.email");
    }
}
