@file:JvmName("AnalyticsExt")

package app.analytics

import android.content.Context
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName

/** Logs one event with a "type" parameter, as Analytics.logEvent does. */
fun Context.logEvent(event: EventName, type: String) = Analytics.logEvent(this, event, type)
