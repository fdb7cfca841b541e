/*
 * Plain holder with no logic: a ConnectivityManager taken from the application context when
 * constructed, an observer slot, and optional available and lost callbacks for other code to set.
 */
package zaltavik.ui

import android.content.Context
import android.net.ConnectivityManager
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication

class NetworkMonitor {
    @JvmField
    val connectivityManager =
        StickerApplication.appContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    @JvmField
    var callback: NetworkObserver? = null

    @JvmField
    var onAvailable: (() -> Unit)? = null
    @JvmField
    var onLost: (() -> Unit)? = null

}
