package app.analytics

import android.os.Bundle
import android.util.Log

/**
 * [AnalyticsLogger] implementation used when Firebase Analytics is not available:
 * events are not forwarded, only a debug message is written.
 */
class CrashlyticsAnalyticsLogger() : AnalyticsLogger {
    override fun logEvent(event: Bundle) {
        // The debug message is built and written only when the tag is loggable at DEBUG level, and
        // the event is always discarded.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(
                TAG,
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
    }
}
