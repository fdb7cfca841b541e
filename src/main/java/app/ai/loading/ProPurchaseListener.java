/*
 * Preference listener on the pro screen: when the 'isPro' key changes and the user is now pro, it
 * logs a success event with the entry type, logs the paid plan, then finishes the activity with
 * RESULT_OK.
 */
package app.ai.loading;

import android.content.SharedPreferences;

import app.analytics.Analytics;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.ProActivity;

import zaltavik.ui.PreferenceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProPurchaseListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ProActivity proActivity;

    public ProPurchaseListener(ProActivity activity) {
        this.proActivity = activity;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        ProActivity activity = this.proActivity;
        Intrinsics.checkNotNullParameter(activity, "");
        // Changes to other keys, or an 'isPro' change that leaves the user non-pro, are ignored.
        if (Intrinsics.areEqual(str, "isPro") && PreferenceUtils.isProUser()) {
            int i = ProActivity.DEFAULT_TYPE;
            Analytics.logEvent(activity.appContext, EventName.EnterPro_Success, activity.getEnterType());
            // Plan label: selected plan 3 gives 'Year_Freetrial', 2 gives 'Year', and any other
            // value keeps 'Month'; for example, plan 1 logs 'Month'.
            String plan = "Month";
            if (activity.getSelectedPlan() == 3) {
                plan = "Year_Freetrial";
            } else if (activity.getSelectedPlan() == 2) {
                plan = "Year";
            }
            Analytics.logEvent(activity.appContext, EventName.ProPay_Success, plan);
            // -1 is Activity.RESULT_OK, so the screen that started this one sees the purchase as
            // successful.
            activity.setResult(-1);
            activity.finish();
        }
    }
}
