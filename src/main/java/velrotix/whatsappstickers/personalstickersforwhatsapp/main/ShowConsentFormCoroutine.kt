/*
 * Shows the consent form that ConsentManager holds and sends every outcome back through the
 * callback stored on the manager. If the form is missing, or showing it throws, onError is called
 * instead, and that error path clears the consent state.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main

import consent.ConsentCallback
import consent.ConsentFormDismissListener
import consent.ConsentManager
import toolkit.Logger

internal class ShowConsentFormCoroutine(private val activity: MainActivity) {
    fun invokeSuspend() {
        val manager = ConsentManager.getInstance()
        val applicationContext = activity.applicationContext
        try {
            if (manager.consentForm != null) {
                val callback: ConsentCallback? = manager.callback
                // onFormShow is called before show, so the callback hears about the form before it
                // appears.
                callback?.onFormShow()
                manager.consentForm!!.show(
                    activity,
                    ConsentFormDismissListener(manager, applicationContext)
                )
            } else {
                val callback = manager.callback
                callback?.onError("consentForm is null")
            }
        } catch (th: Throwable) {
            Logger.getInstance().logError(th)
            val callback = manager.callback
            if (callback != null) {
                val sb = StringBuilder()
                sb.append("showConsentForm exception ")
                sb.append(th.message)
                callback.onError(sb.toString())
            }
        }
    }
}
