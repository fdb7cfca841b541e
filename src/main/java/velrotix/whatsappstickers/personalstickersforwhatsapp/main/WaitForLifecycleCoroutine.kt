/*
 * Suspends until the activity reaches RESUMED and only then runs the code that shows the consent
 * form.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main

import androidx.lifecycle.whenResumed

internal class WaitForLifecycleCoroutine(private val activity: MainActivity) {
    suspend fun invokeSuspend() {
        activity.lifecycle.whenResumed {
            ShowConsentFormCoroutine(activity).invokeSuspend()
        }
    }
}
