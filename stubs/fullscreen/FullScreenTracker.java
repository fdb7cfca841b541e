// Stand-in for the ad mediation SDK's full-screen ad tracker: it only records whether a
// full-screen ad is showing.
package fullscreen;

import android.content.Context;

public final class FullScreenTracker {
    private static final FullScreenTracker INSTANCE = new FullScreenTracker();
    public boolean showing;

    public static FullScreenTracker getInstance() {
        return INSTANCE;
    }

    public void onFullScreenShown(Context context) {
        showing = true;
    }

    public void onFullScreenDismissed(Context context) {
        showing = false;
    }
}
