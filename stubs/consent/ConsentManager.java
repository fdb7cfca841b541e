// Stand-in for the consent SDK (Google's UMP, not served here): until the user has answered, the
// consent information says a form is required and the form is a plain dialog; the answer is kept,
// so later starts ask no more.
package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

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

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }

    public void init(Activity activity, ConsentCallback callback) {
        this.callback = callback;
        if (prefs(activity).getBoolean("answered", false)) {
            callback.onDismissed();
            return;
        }
        consentInformation = "required";
        consentForm = new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("Ads may use data of this device.")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    prefs(activity).edit().putBoolean("answered", true).apply();
                    if (this.callback != null) {
                        this.callback.onDismissed();
                    }
                })
                .create();
        callback.onFormLoaded();
    }

    public void showConsentForm(Activity activity) {
        if (consentForm != null) {
            ((AlertDialog) consentForm).show();
        }
    }
}
