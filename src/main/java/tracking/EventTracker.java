package tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Logs what users do (an event named after a screen or a message, such as "首页点击" / "列表项")
 * to Firebase Analytics, and errors the app meets to the Crashlytics log.
 */
public final class EventTracker {
    private final Context context;

    private EventTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static EventTracker getInstance(Context context) {
        return new EventTracker(context);
    }

    public void track(String event, String label) {
        Bundle params = new Bundle();
        params.putString("label", label);
        FirebaseAnalytics.getInstance(context).logEvent("track", params);
        FirebaseCrashlytics.getInstance().log(event + " " + label);
    }

    public static void track(Context context, String message) {
        getInstance(context).track("event", message);
    }

    public static void trackError(Context context, String message) {
        FirebaseCrashlytics.getInstance().log("error " + message);
    }
}
