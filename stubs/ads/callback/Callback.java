// Stand-in for the ad SDK's show and hide callbacks, which can't be had here: told the activity
// the ad was shown or hidden on.
package ads.callback;

import android.app.Activity;

public interface Callback {
    void call(Activity activity);
}
