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

    /** A tap on a control of the old pack screens, named by the caller. */
    public static void logClick(Context context, String type) {
        Bundle params = new Bundle();
        params.putString("type", type);
        FirebaseAnalytics.getInstance(context).logEvent("click", params);
    }

    /** The outcome of an action on the old pack screens, such as a pack added to WhatsApp. */
    public static void logResult(Context context, String type) {
        Bundle params = new Bundle();
        params.putString("type", type);
        FirebaseAnalytics.getInstance(context).logEvent("result", params);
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
