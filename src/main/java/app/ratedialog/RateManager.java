/*
 * Builds a RateConfig from the activity and later shows the rating dialog with it. The constructor
 * marks the config right-to-left for four language codes and points storeUrl at the store details
 * page for this package. showRateDialog skips excluded locales; otherwise it builds a fresh
 * controller, StarState and dialog, then attaches the cancel, submit and dismiss listeners.
 */
package app.ratedialog;

import android.content.Context;
import android.content.res.Configuration;

import app.stars.StarCheckView;

import app.rateconfig.RateConfig;

import app.ratelistener.RateListener;

import app.stars.StarState;
import app.stars.StarState.StarStateCallback;

import java.util.ArrayList;
import java.util.Locale;

public final class RateManager {
    public final RateConfig config;

    public RateManager(androidx.appcompat.app.AppCompatActivity activity) {
        RateConfig rateConfig = new RateConfig();
        rateConfig.rtl = false;
        rateConfig.directToStore = false;
        rateConfig.storeUrl = "";
        rateConfig.storePackage = "com.android.vending";
        rateConfig.cancelOnTouchOutside = false;
        this.config = rateConfig;
        boolean isRtl;
        // A failure while reading the locale falls back to left-to-right instead of aborting
        // construction.
        try {
            String lowerCase = activity.getResources().getConfiguration().locale.getLanguage().toLowerCase();
            // The code is lowercased before comparing; Java reports Hebrew as "iw", so a Hebrew
            // locale matches.
            isRtl = lowerCase.equals("ar") || lowerCase.equals("iw") || lowerCase.equals("fa") || lowerCase.equals("ur");
        } catch (Throwable th) {
            th.printStackTrace();
            isRtl = false;
        }
        rateConfig.rtl = isRtl;
        int flags = activity.getApplicationInfo().flags;
        rateConfig.getClass();
        rateConfig.directToStore = false;
        rateConfig.storeUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        rateConfig.storePackage = "com.android.vending";
        activity.getResources().getString(2131951880);
    }

    public final void showRateDialog(Context context, RateListener listener) {
        RateDialogController rateDialogManager = new RateDialogController();
        rateDialogManager.rating = 0;
        RateConfig config = this.config;
        try {
            config.getClass();
            // Both the default locale and the context's configuration locale must pass the check;
            // a null configuration counts as passing.
            if (!RateDialogState.isExcludedLocale(Locale.getDefault())) {
                Configuration configuration = context.getResources().getConfiguration();
                if (configuration == null || !RateDialogState.isExcludedLocale(configuration.locale)) {
                    listener.onEvent("Show");
                    StarState starState = new StarState();
                    ArrayList<StarCheckView> list = new ArrayList<>();
                    starState.callback = new StarStateCallback(starState);
                    // -1 means no star is selected, which lets the delayed DeferredTask check the
                    // stars.
                    starState.checkedIndex = -1;
                    starState.stars = list;
                    rateDialogManager.dialog = rateDialogManager.createRateDialog(context, config, starState);
                    rateDialogManager.dialog.setCanceledOnTouchOutside(config.cancelOnTouchOutside);
                    rateDialogManager.dialog.setOnCancelListener(new RateCancelListener(listener));
                    // rateButton is assigned inside createRateDialog, so this line must come after
                    // it.
                    rateDialogManager.rateButton.setOnClickListener(new RateSubmitClickListener(rateDialogManager, context, config, listener));
                    rateDialogManager.dialog.setOnDismissListener(new RateEmptyDismissListener());
                }
            }
        } catch (Exception e) {
            listener.onError(e);
            e.printStackTrace();
        }
    }
}
