package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;

/**
 * The app's event log: events go to Firebase Analytics, plain messages to the Crashlytics log.
 */
public final class Analytics {

    public static void logEvent(Context context, EventName event, Bundle params) {
        FirebaseAnalytics.getInstance(context).logEvent(event.name(), params);
    }

    /** One event with a single "type" parameter, such as ("HomeClick", "Create"). */
    public static void logEvent(Context context, EventName event, String type) {
        Bundle params = new Bundle();
        params.putString("type", type);
        logEvent(context, event, params);
    }

    public static void log(Context context, String message) {
        logMessage(message);
    }

    public static void logMessage(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void onInstallOrUpgrade(Context context) {
        logEvent(context, EventName.NewUser, new Bundle());
    }
}
