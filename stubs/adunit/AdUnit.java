// Stand-in for an ad shown by the ad SDK, which can't be had here: there is never one, so these
// calls have nothing to act on.
package adunit;

import android.app.Activity;

public class AdUnit {
    public void destroy(Activity activity) {
    }

    public void resume() {
    }

    public void pause() {
    }
}
