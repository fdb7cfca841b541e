package zaltavik.ui

import android.content.Context
import android.net.ConnectivityManager
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication

class NetworkMonitor {
    /**
     * Looked up once, at construction, from the application context, so no Activity context is
     * held here.
     */
    val connectivityManager =
        StickerApplication.appContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var callback: NetworkObserver? = null

    var onAvailable: (() -> Unit)? = null
    var onLost: (() -> Unit)? = null

}
