// Stand-in for the consent SDK (Google's UMP, not served here): there is no consent service, so
// init reports that the consent information can't be had, as the SDK does offline.
package consent;

import android.app.Activity;

public final class ConsentManager {
    public static ConsentManager instance;
    public Object consentInformation;
    public Object consentForm;
    public ConsentCallback callback;

    public static synchronized ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public void init(Activity activity, ConsentCallback callback) {
        this.callback = callback;
        callback.onError("consent service unavailable");
    }

    public void showConsentForm(Activity activity) {
        if (callback != null) {
            callback.onDismissed();
        }
    }
}
