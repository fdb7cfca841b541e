/*
 * Opens links from ads through Android intents. It also batches ad revenue, reported through a
 * Bundle, into a running float total kept in the sp_tai_chi preferences. Once that total reaches
 * 0.01 it is sent to Firebase Analytics as the Total_Ads_Revenue_001 event and restarts at zero.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import debug.DebugFlags;
import lang.Checks;
import revenue.CipherFactory;

public final class IntentUtils {
    public static boolean openLink(String url, String packageName, Intent intent, Bundle bundle, Context context) {
        Intent launchIntent;
        try {
            // A caller-supplied intent is used as-is, and the flag, package and extras are added
            // to it directly.
            if (intent != null) {
                launchIntent = intent;
            } else {
                launchIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            }
            if (!(context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK, required when starting from a non-activity context
                launchIntent.addFlags(268435456);
            }
            if (packageName != null) {
                // Restricts the intent to that package; with null, the system may choose any
                // handler.
                launchIntent.setPackage(packageName);
            }
            if (bundle != null) {
                launchIntent.putExtras(bundle);
            }
            context.startActivity(launchIntent);
            return true;
        } catch (Throwable t) {
            ErrorLogger.log(null, new StringBuilder("IntentUtils: Unable to open link - "), t);
            return false;
        }
    }

    public static final void reportAdRevenue(Context context, Bundle bundle) {
        Checks.checkParameterNotNull(context, "context");
        float value = (float) bundle.getDouble("value");
        // Preferences are opened lazily, once, and shared through the static CipherFactory.prefs.
        if (CipherFactory.prefs == null) {
            CipherFactory.prefs = context.getSharedPreferences("sp_tai_chi", 0);
        }
        SharedPreferences sharedPreferences = CipherFactory.prefs;
        Checks.checkNotNull(sharedPreferences);
        // Example: 0.004 cached plus 0.003 reported gives 0.007, which is stored; a later 0.005
        // brings the total to 0.012 and triggers the event.
        float cached = sharedPreferences.getFloat("taichiTroasCache", 0.0f);
        float total = cached + value;
        StringBuilder sb = new StringBuilder("TaiChiHelper admobStatistic last=");
        sb.append(cached);
        sb.append(" curr=");
        sb.append(value);
        sb.append(" all=");
        sb.append(total);
        String log = sb.toString();
        if (DebugFlags.enabled) {
            androidx.activity.result.AdLog.log(log);
        }
        double totalValue = total;
        // The threshold is checked on the float total widened to double.
        if (totalValue >= 0.01d) {
            Bundle eventBundle = new Bundle();
            eventBundle.putDouble("value", totalValue);
            eventBundle.putString("currency", "USD");
            FirebaseAnalytics.getInstance(context).a(eventBundle, "Total_Ads_Revenue_001");
            StringBuilder eventMessage = new StringBuilder("sendEvent--Total_Ads_Revenue_001 | ");
            eventMessage.append(eventBundle);
            String eventLog = eventMessage.toString();
            if (DebugFlags.enabled) {
                androidx.activity.result.AdLog.log(eventLog);
            }
            CipherFactory.saveCache(context, 0.0f);
            return;
        }
        CipherFactory.saveCache(context, total);
    }
}
